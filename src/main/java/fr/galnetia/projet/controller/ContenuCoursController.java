package fr.galnetia.projet.controller;

import fr.galnetia.projet.model.ContenuCours;
import fr.galnetia.projet.services.ContenuCoursService;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller pour les contenus de cours
 */
@RestController
@RequestMapping("/api/contenus")
public class ContenuCoursController {

    private final ContenuCoursService contenuCoursService;

    public ContenuCoursController(ContenuCoursService contenuCoursService) {
        this.contenuCoursService = contenuCoursService;
    }

    /**
     * Récupère tous les contenus de cours.
     * @return List<ContenuCours>
     */
    @GetMapping
    @PreAuthorize("hasAnyRole('ENSEIGNANT', 'ETUDIANT')")
    public List<ContenuCours> getAll() {
        return contenuCoursService.findAll();
    }

    /**
     * Récupère un contenu de cours par son ID.
     * @param id
     * @return ContenuCours
     */
    @GetMapping("/{id}")
    @PreAuthorize("hasAnyRole('ENSEIGNANT', 'ETUDIANT')")
    public ContenuCours getById(@PathVariable Long id) {
        return contenuCoursService.findById(id);
    }

    /**
     * Crée un nouveau contenu de cours.
     * @param contenuCours
     * @return ContenuCours créé
     */
    @PostMapping
    @PreAuthorize("hasRole('ENSEIGNANT')")
    public ContenuCours create(@RequestBody ContenuCours contenuCours) {
        return contenuCoursService.save(contenuCours);
    }

    /**
     * Supprime un contenu de cours par son ID.
     * @param id
     */
    @DeleteMapping("/{id}")
    @PreAuthorize("hasRole('ENSEIGNANT')")
    public void delete(@PathVariable Long id) {
        contenuCoursService.deleteById(id);
    }
}
