/*
 * Spring Data JPA repository for ContenuCours entities keyed by Long, exposing only the inherited
 * CRUD methods.
 */
package fr.galnetia.projet.repository;

import fr.galnetia.projet.model.ContenuCours;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ContenuCoursRepository extends JpaRepository<ContenuCours, Long> {
}
