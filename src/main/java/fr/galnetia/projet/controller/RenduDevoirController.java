package fr.galnetia.projet.controller;

import fr.galnetia.projet.model.RenduDevoir;
import fr.galnetia.projet.services.RenduDevoirService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Contrôleur pour les rendus de devoirs.
 */
@RestController
@RequestMapping("/api/rendus")
public class RenduDevoirController {

    @Autowired
    private RenduDevoirService renduDevoirService;
    public RenduDevoirController(RenduDevoirService renduDevoirService) {
        this.renduDevoirService = renduDevoirService;
    }

    /**
     * Récupère un rendu de devoir par son ID.
     * @param id
     * @return RenduDevoir
     */
    @GetMapping("/{id}")
    public RenduDevoir getById(@PathVariable Long id) {
        return renduDevoirService.findById(id);
    }

    /**
     * Crée un nouveau rendu de devoir.
     * @param rendu
     * @return RenduDevoir créé
     */
    @PostMapping
    public RenduDevoir create(@RequestBody RenduDevoir rendu) {
        return renduDevoirService.save(rendu);
    }

    /**
     * Met à jour un rendu de devoir existant.
     * @param id
     * @param rendu
     * @return RenduDevoir mis à jour
     */
    @PutMapping("/{id}")
    public RenduDevoir update(@PathVariable Long id, @RequestBody RenduDevoir rendu) {
        rendu.setId(id);
        return renduDevoirService.save(rendu);
    }

    /**
     * Supprime un rendu de devoir par son ID.
     * @param id
     */
    @DeleteMapping("/{id}")
    public void delete(@PathVariable Long id) {
        renduDevoirService.deleteById(id);
    }

    /**
     * Récupère tous les rendus de devoirs.
     * @return List<RenduDevoir>
     */
    @GetMapping
    public List<RenduDevoir> getAllRendus() {
        return renduDevoirService.getAllRendus();
    }
}
