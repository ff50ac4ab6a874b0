/*
 * Spring Data JPA repository for Devoir entities keyed by Long, with only the inherited CRUD
 * methods.
 */
package fr.galnetia.projet.repository;

import fr.galnetia.projet.model.Devoir;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DevoirRepository extends JpaRepository<Devoir, Long> {
}
