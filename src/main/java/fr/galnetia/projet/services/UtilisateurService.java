/*
 * Handles user accounts, combining role-guarded CRUD with a password reset flow. genererTokenReset
 * stores a random UUID on the user found by email and returns it. reinitialiserMotDePasse later
 * finds the user by that token, saves the encoded new password and clears the token, so the two
 * must be called in that order. The reset methods and findByLogin carry no security annotation.
 */
package fr.galnetia.projet.services;

import fr.galnetia.projet.model.Utilisateur;
import fr.galnetia.projet.repository.UtilisateurRepository;

import jakarta.transaction.Transactional;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.springframework.security.access.prepost.PostAuthorize;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class UtilisateurService {
	private final UtilisateurRepository utilisateurRepository;
	private final PasswordEncoder passwordEncoder;
    public UtilisateurService(UtilisateurRepository utilisateurRepository, PasswordEncoder passwordEncoder) {
        this.utilisateurRepository = utilisateurRepository;
        this.passwordEncoder = passwordEncoder;
    }
    
    @PreAuthorize("hasAnyRole('ADMIN', 'ENSEIGNANT', 'ETUDIANT')")
    public List<Utilisateur> findAll() {
        return utilisateurRepository.findAll();
    }
    
    /**
     * The account is loaded first, then returned only to its own login or to an ADMIN.
     */
    @PostAuthorize("returnObject.login == authentication.name or hasRole('ADMIN')")
    @PreAuthorize("hasAnyRole('ADMIN', 'ENSEIGNANT', 'ETUDIANT')")
    public Utilisateur findById(Long id) {
        return utilisateurRepository.findById(id).orElseThrow(() -> new RuntimeException("Utilisateur non trouvé"));
    }
    
    @PreAuthorize("hasRole('ADMIN')")
    public Utilisateur save(Utilisateur utilisateur) {
        return utilisateurRepository.save(utilisateur);
    }
    
    @PreAuthorize("hasRole('ADMIN')")
    @Transactional
    public void deleteById(Long id) {
        utilisateurRepository.deleteById(id);
    }
    
    public String genererTokenReset(String email) {
        Utilisateur utilisateur = utilisateurRepository.findByEmail(email)
            .orElseThrow(() -> new RuntimeException("Utilisateur introuvable"));
        // Generating again overwrites any earlier token, so only the newest one stays usable.
        String token = UUID.randomUUID().toString();
        utilisateur.setTokenReinitialisation(token);
        utilisateurRepository.save(utilisateur);
        return token;
    }
    
    public void reinitialiserMotDePasse(String token, String nouveauMotDePasse) {
        Utilisateur utilisateur = utilisateurRepository.findByTokenReinitialisation(token)
            .orElseThrow(() -> new RuntimeException("Token invalide"));
        // The password is stored only in the form produced by the injected PasswordEncoder.
        utilisateur.setMotDePasse(passwordEncoder.encode(nouveauMotDePasse));
        // Clearing the token makes a second reset with the same value fail with "Token invalide".
        utilisateur.setTokenReinitialisation(null);
        utilisateurRepository.save(utilisateur);
    }

	/**
	 * Returns the Optional unchanged, leaving the absent case to the caller.
	 */
	public Optional<Utilisateur> findByLogin(String login) {
		return utilisateurRepository.findByLogin(login);
	}
}
