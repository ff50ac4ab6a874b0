package fr.galnetia.projet.controller;

import fr.galnetia.projet.model.Devoir;
import fr.galnetia.projet.services.DevoirService;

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
 * Contrôleur pour les devoirs.
 */
@RestController
@RequestMapping("/api/devoirs")
public class DevoirController {

    private final DevoirService devoirService;

    public DevoirController(DevoirService devoirService) {
        this.devoirService = devoirService;
    }

    /**
     * Récupère tous les devoirs.
     * @return List<Devoir>
     */
    @GetMapping
    public List<Devoir> getAll() {
        return devoirService.findAll();
    }

    /**
     * Récupère un devoir par son ID.
     * @param id
     * @return Devoir
     */
    @GetMapping("/{id}")
    public Devoir getById(@PathVariable Long id) {
        return devoirService.findById(id);
    }

    /**
     * Crée un nouveau devoir.
     * @param devoir
     * @return Devoir créé
     */
    @PostMapping
    public Devoir create(@RequestBody Devoir devoir) {
        return devoirService.save(devoir);
    }

    /**
     * Met à jour un devoir existant.
     * @param id
     * @param devoir
     * @return Devoir mis à jour
     */
    @PutMapping("/{id}")
    public Devoir update(@PathVariable Long id, @RequestBody Devoir devoir) {
        devoir.setId(id);
        return devoirService.save(devoir);
    }

    /**
     * Supprime un devoir par son ID.
     * @param id
     */
    @DeleteMapping("/{id}")
    public void delete(@PathVariable Long id) {
        devoirService.deleteById(id);
    }
}
