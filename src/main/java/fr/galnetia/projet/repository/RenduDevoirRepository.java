/*
 * Spring Data JPA repository for RenduDevoir entities keyed by Long; the security expressions in
 * RenduDevoirService also call it by its bean name.
 */
package fr.galnetia.projet.repository;

import fr.galnetia.projet.model.RenduDevoir;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RenduDevoirRepository extends JpaRepository<RenduDevoir, Long> {
}
