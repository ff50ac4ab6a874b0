package fr.galnetia.projet.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Data;

/**
 * Entité représentant un cours.
 * Utilise JPA pour la persistance et Lombok pour la génération automatique des accesseurs et méthodes utilitaires.
 */
@Entity
@Table(name = "cours")
@Data
public class Cours {

    /**
     * Identifiant unique du cours
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Titre du cours
     */
    private String titre;
}
