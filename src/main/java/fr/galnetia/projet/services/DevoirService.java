/*
 * Service for Devoir with the same shape as the course-content service. ADMIN, ENSEIGNANT or
 * ETUDIANT may list and read assignments, only ENSEIGNANT may save or delete them, and each method
 * delegates to DevoirRepository.
 */
package fr.galnetia.projet.services;

import fr.galnetia.projet.model.Devoir;
import fr.galnetia.projet.repository.DevoirRepository;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
public class DevoirService {

	    private final DevoirRepository devoirRepository;

	    public DevoirService(DevoirRepository devoirRepository) {
	        this.devoirRepository = devoirRepository;
	    }
	    @PreAuthorize("hasAnyRole('ADMIN', 'ENSEIGNANT', 'ETUDIANT')")
	    public List<Devoir> findAll() {
	        return devoirRepository.findAll();
	    }
	    @PreAuthorize("hasAnyRole('ADMIN', 'ENSEIGNANT', 'ETUDIANT')")
	    public Devoir findById(Long id) {
	        // An absent id throws a RuntimeException, so the caller gets an entity or an
	        // exception, never null.
	        return devoirRepository.findById(id)
	            .orElseThrow(() -> new RuntimeException("Devoir non trouvé"));
	    }
	    @PreAuthorize("hasRole('ENSEIGNANT')")
	    public Devoir save(Devoir devoir) {
	        return devoirRepository.save(devoir);
	    }
	    @PreAuthorize("hasRole('ENSEIGNANT')")
	    public void deleteById(Long id) {
	        devoirRepository.deleteById(id);
	    }
	}
