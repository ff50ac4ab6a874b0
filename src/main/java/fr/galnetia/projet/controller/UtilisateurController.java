package fr.galnetia.projet.controller;

import fr.galnetia.projet.model.Utilisateur;
import fr.galnetia.projet.services.UtilisateurService;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Contrôleur pour les utilisateurs.
 */
@RestController
@RequestMapping("/api/utilisateurs")
public class UtilisateurController {

    private final UtilisateurService utilisateurService;

    public UtilisateurController(UtilisateurService utilisateurService) {
        this.utilisateurService = utilisateurService;
    }

    /**
     * Récupère tous les utilisateurs.
     * @return List<Utilisateur>
     */
    @GetMapping
    public List<Utilisateur> getAll() {
        return utilisateurService.findAll();
    }

    /**
     * Récupère un utilisateur par son ID.
     * @param id
     * @return Utilisateur
     */
    @GetMapping("/{id}")
    public Utilisateur getById(@PathVariable Long id) {
        return utilisateurService.findById(id);
    }

    /**
     * Crée un nouvel utilisateur.
     * @param utilisateur
     * @return Utilisateur créé
     */
    @PostMapping
    public Utilisateur create(@RequestBody Utilisateur utilisateur) {
        return utilisateurService.save(utilisateur);
    }

    /**
     * Met à jour un utilisateur existant.
     * @param id
     * @param utilisateur
     * @return Utilisateur mis à jour
     */
    @PutMapping("/{id}")
    public Utilisateur update(@PathVariable Long id, @RequestBody Utilisateur utilisateur) {
        utilisateur.setId(id);
        return utilisateurService.save(utilisateur);
    }

    /**
     * Supprime un utilisateur par son ID.
     * @param id
     */
    @DeleteMapping("/{id}")
    public void delete(@PathVariable Long id) {
        utilisateurService.deleteById(id);
    }
}
