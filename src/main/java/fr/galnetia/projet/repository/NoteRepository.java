/*
 * Spring Data JPA repository for Note entities keyed by Long, with only the inherited CRUD
 * methods.
 */
package fr.galnetia.projet.repository;

import fr.galnetia.projet.model.Note;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NoteRepository extends JpaRepository<Note, Long> {
}
