package fr.galnetia.projet.controller;

import fr.galnetia.projet.model.Cours;
import fr.galnetia.projet.services.CoursService;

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
 * Contrôleur pour les cours.
 */
@RestController
@RequestMapping("/api/cours")
public class CoursController {

    private final CoursService coursService;

    public CoursController(CoursService coursService) {
        this.coursService = coursService;
    }

    /**
     * Récupère tous les cours.
     * @return List<Cours>
     */
    @GetMapping
    public List<Cours> getAll() {
        return coursService.findAll();
    }

    /**
     * Récupère un cours par son ID.
     * @param id
     * @return Cours
     */
    @GetMapping("/{id}")
    public Cours getById(@PathVariable Long id) {
        return coursService.findById(id);
    }

    /**
     * Crée un nouveau cours.
     * @param cours
     * @return Cours créé
     */
    @PostMapping
    public Cours create(@RequestBody Cours cours) {
        return coursService.save(cours);
    }

    /**
     * Met à jour un cours existant.
     * @param id
     * @param cours
     * @return Cours mis à jour
     */
    @PutMapping("/{id}")
    public Cours update(@PathVariable Long id, @RequestBody Cours cours) {
        cours.setId(id);
        return coursService.save(cours);
    }

    /**
     * Supprime un cours par son ID.
     * @param id
     */
    @DeleteMapping("/{id}")
    public void delete(@PathVariable Long id) {
        coursService.deleteById(id);
    }
}
