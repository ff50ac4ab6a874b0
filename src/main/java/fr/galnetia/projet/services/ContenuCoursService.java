/*
 * Wraps ContenuCoursRepository with method security. ADMIN, ENSEIGNANT or ETUDIANT may list and
 * read course content, but only ENSEIGNANT may save or delete it. Each permitted call goes
 * straight to the repository, and a refused caller never reaches it.
 */
package fr.galnetia.projet.services;

import fr.galnetia.projet.model.ContenuCours;
import fr.galnetia.projet.repository.ContenuCoursRepository;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
public class ContenuCoursService {
	
	    private final ContenuCoursRepository contenuCoursRepository;
	
	    public ContenuCoursService(ContenuCoursRepository contenuCoursRepository) {
	        this.contenuCoursRepository = contenuCoursRepository;
	    }
	    @PreAuthorize("hasAnyRole('ADMIN', 'ENSEIGNANT', 'ETUDIANT')")
	    public List<ContenuCours> findAll() {
	        return contenuCoursRepository.findAll();
	    }
	    @PreAuthorize("hasAnyRole('ADMIN', 'ENSEIGNANT', 'ETUDIANT')")
	    public ContenuCours findById(Long id) {
	        // An unknown id raises a RuntimeException with the message below instead of returning
	        // null, so callers get either an entity or an exception.
	        return contenuCoursRepository.findById(id)
	            .orElseThrow(() -> new RuntimeException("Contenu non trouvé"));
	    }
	    @PreAuthorize("hasRole('ENSEIGNANT')")
	    public ContenuCours save(ContenuCours contenuCours) {
	        return contenuCoursRepository.save(contenuCours);
	    }
	    @PreAuthorize("hasRole('ENSEIGNANT')")
	    public void deleteById(Long id) {
	        contenuCoursRepository.deleteById(id);
	    }
}
