package fr.galnetia.projet.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Data;

/**
 * Entité représentant un utilisateur de la plateforme.
 * Contient son login, son email, son mot de passe encodé et son éventuel token de réinitialisation.
 * Utilise JPA pour la persistance et Lombok pour la génération automatique des accesseurs et méthodes utilitaires.
 */
@Entity
@Table(name = "utilisateur")
@Data
public class Utilisateur {

    /**
     * Identifiant unique de l'utilisateur
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Login de l'utilisateur, comparé au nom du compte connecté
     */
    private String login;

    /**
     * Adresse email de l'utilisateur
     */
    private String email;

    /**
     * Mot de passe encodé en BCrypt
     */
    private String motDePasse;

    /**
     * Token de réinitialisation du mot de passe, vide hors demande en cours
     */
    private String tokenReinitialisation;
}
