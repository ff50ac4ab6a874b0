/*
 * Spring Data JPA repository for Cours entities keyed by Long, with only the inherited CRUD
 * methods.
 */
package fr.galnetia.projet.repository;

import fr.galnetia.projet.model.Cours;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CoursRepository extends JpaRepository<Cours, Long> {
}
