/*
 * Service for Cours that lets any authenticated user list and read courses and restricts saving
 * and deleting to ADMIN. The checks run before the repository call, so a refused caller never
 * touches the database.
 */
package fr.galnetia.projet.services;

import fr.galnetia.projet.model.Cours;
import fr.galnetia.projet.repository.CoursRepository;

import jakarta.transaction.Transactional;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
public class CoursService {
	 private final CoursRepository coursRepository;

	    public CoursService(CoursRepository coursRepository) {
	        this.coursRepository = coursRepository;
	    }

	    @PreAuthorize("isAuthenticated()")
	    public List<Cours> findAll() {
	        return coursRepository.findAll();
	    }
	    @PreAuthorize("isAuthenticated()")
	    public Cours findById(Long id) {
	        // A missing id raises a RuntimeException carrying the message below, so callers never
	        // receive null.
	        return coursRepository.findById(id)
	            .orElseThrow(() -> new RuntimeException("Cours non trouvé"));
	    }
	    @PreAuthorize("hasRole('ADMIN')")
	    public Cours save(Cours cours) {
	        return coursRepository.save(cours);
	    }

	    @PreAuthorize("hasRole('ADMIN')")
	    @Transactional
	    public void deleteById(Long id) {
	        // Besides the ADMIN check, the delete runs inside a jakarta transaction.
	        coursRepository.deleteById(id);
	    }
}
