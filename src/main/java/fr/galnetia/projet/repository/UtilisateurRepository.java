/*
 * Spring Data JPA repository for Utilisateur entities. It adds three lookups whose queries are
 * derived from their method names, and each returns an empty Optional when nothing matches.
 */
package fr.galnetia.projet.repository;

import fr.galnetia.projet.model.Utilisateur;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UtilisateurRepository extends JpaRepository<Utilisateur, Long> {
    Optional<Utilisateur> findByEmail(String email);
    Optional<Utilisateur> findByTokenReinitialisation(String token);
	Optional<Utilisateur> findByLogin(String login);
}
