package fr.galnetia.projet.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Entité représentant le rendu d’un devoir par un utilisateur.
 * Contient les informations sur le devoir, l’utilisateur et le contenu du rendu.
 * Utilise JPA pour la persistance et Lombok pour la génération automatique des accesseurs et méthodes utilitaires.
 */
@Entity
@Table(name = "rendu_devoir")
@Data
public class RenduDevoir {

    /**
     * Identifiant unique du rendu
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Date et heure du rendu du devoir
     */
    @Column(name = "date_rendu", nullable = false)
    private LocalDateTime dateRendu;
    private String contenu;

    /**
     * Devoir associé à ce rendu
     */
    @ManyToOne
    @JoinColumn(name = "devoir_id", nullable = false)
    private Devoir devoir;

    /**
     * Utilisateur ayant soumis le rendu
     */
    @ManyToOne
    @JoinColumn(name = "utilisateur_id", nullable = false)
    private Utilisateur utilisateur;
}
