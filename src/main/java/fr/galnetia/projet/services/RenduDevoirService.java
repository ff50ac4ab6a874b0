/*
 * Guards student submissions by ownership. ENSEIGNANT sees every RenduDevoir, while an ETUDIANT
 * may read, list, change or delete only rows whose utilisateur.login equals the authenticated
 * name. Read checks run after loading, and write checks run before, querying the repository inside
 * the expression.
 */
package fr.galnetia.projet.services;

import fr.galnetia.projet.model.RenduDevoir;
import fr.galnetia.projet.repository.RenduDevoirRepository;

import java.util.List;

import org.springframework.security.access.prepost.PostAuthorize;
import org.springframework.security.access.prepost.PostFilter;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
public class RenduDevoirService {
	private final RenduDevoirRepository renduDevoirRepository;

	public RenduDevoirService(RenduDevoirRepository renduDevoirRepository) {
        this.renduDevoirRepository = renduDevoirRepository;
    }

    @PreAuthorize("hasAnyRole('ENSEIGNANT', 'ETUDIANT')")
    @PostAuthorize("hasRole('ENSEIGNANT') or returnObject.utilisateur.login == authentication.name")
	public RenduDevoir findById(Long id) {
		return this.renduDevoirRepository.findById(id)
			.orElseThrow(() -> new RuntimeException("Rendu non trouvé"));
	}
	
	/**
	 * A student may save a new rendu (null id or an id not yet stored) or overwrite their own. For
	 * id 7 owned by someone else, existsById is true and the login comparison fails, so the call
	 * is refused.
	 */
	@PreAuthorize("hasRole('ETUDIANT') and (#renduDevoir.id == null or !@renduDevoirRepository.existsById(#renduDevoir.id)"
		+ " or @renduDevoirRepository.findById(#renduDevoir.id).get().utilisateur.login == authentication.name)")
	public RenduDevoir save(RenduDevoir renduDevoir) {
		return this.renduDevoirRepository.save(renduDevoir);
	}
	
	@PreAuthorize("hasRole('ETUDIANT') and (!@renduDevoirRepository.existsById(#id)"
		+ " or @renduDevoirRepository.findById(#id).get().utilisateur.login == authentication.name)")
	public void deleteById(Long id) {
		this.renduDevoirRepository.deleteById(id);
	}
	@PreAuthorize("hasAnyRole('ENSEIGNANT', 'ETUDIANT')")
	@PostFilter("hasRole('ENSEIGNANT') or filterObject.utilisateur.login == authentication.name")
	public List<RenduDevoir> getAllRendus() {
	    return renduDevoirRepository.findAll();
	}
}
