package fr.galnetia.projet.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import lombok.Data;

/**
 * Entité représentant un contenu (texte) d'un cours.
 * Utilise JPA pour la persistance et Lombok pour la génération automatique des accesseurs et méthodes utilitaires.
 */
@Entity
@Table(name = "contenu_cours")
@Data
public class ContenuCours {

    /**
     * Identifiant unique du contenu
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Texte du contenu
     */
    private String contenu;

    /**
     * Cours auquel ce contenu appartient
     */
    @ManyToOne
    @JoinColumn(name = "cours_id", nullable = false)
    private Cours cours;
}
