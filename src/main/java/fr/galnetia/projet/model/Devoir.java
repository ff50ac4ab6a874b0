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
 * Entité représentant un devoir donné dans un cours.
 * Utilise JPA pour la persistance et Lombok pour la génération automatique des accesseurs et méthodes utilitaires.
 */
@Entity
@Table(name = "devoir")
@Data
public class Devoir {

    /**
     * Identifiant unique du devoir
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Titre du devoir
     */
    private String titre;

    /**
     * Cours auquel ce devoir appartient
     */
    @ManyToOne
    @JoinColumn(name = "cours_id", nullable = false)
    private Cours cours;
}
