package fr.galnetia.projet.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Entité représentant une note attribuée à un devoir rendu par un utilisateur.
 * Contient la valeur de la note, la date d'attribution et le rendu de devoir associé.
 * Utilise JPA pour la persistance et Lombok pour la génération automatique des accesseurs et méthodes utilitaires.
 */
@Entity
@Table(name = "note")
@Data
public class Note {

    /**
     * Identifiant unique de la note
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Valeur de la note
     */
    private BigDecimal valeur;

    /**
     * Date et heure à laquelle la note a été attribuée
     */
    @Column(name = "date_attribution", nullable = false)
    private LocalDateTime dateAttribution;

    /**
     * Rendu de devoir auquel cette note est associée
     */
    @ManyToOne
    @JoinColumn(name = "rendu_devoir_id", nullable = false)
    private RenduDevoir renduDevoir;
}
