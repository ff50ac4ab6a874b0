package fr.galnetia.projet.controller;

import fr.galnetia.projet.model.Note;
import fr.galnetia.projet.services.NoteService;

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
 * Contrôleur pour les notes.
 */
@RestController
@RequestMapping("/api/notes")
public class NoteController {

    private final NoteService noteService;

    public NoteController(NoteService noteService) {
        this.noteService = noteService;
    }

    /**
     * Récupère toutes les notes.
     * @return List<Note>
     */
    @GetMapping
    public List<Note> getAll() {
        return noteService.findAll();
    }

    /**
     * Récupère une note par son ID.
     * @param id
     * @return Note
     */
    @GetMapping("/{id}")
    public Note getById(@PathVariable Long id) {
        return noteService.findById(id);
    }

    /**
     * Crée une nouvelle note.
     * @param note
     * @return Note créée
     */
    @PostMapping
    public Note create(@RequestBody Note note) {
        return noteService.save(note);
    }

    /**
     * Crée un lot de notes : celles au-dessus de 20 sont écartées par le service.
     * @param notes
     * @return List<Note> des notes créées
     */
    @PostMapping("/lot")
    public List<Note> createLot(@RequestBody List<Note> notes) {
        return noteService.saveAll(notes);
    }

    /**
     * Met à jour une note existante.
     * @param id
     * @param note
     * @return Note mise à jour
     */
    @PutMapping("/{id}")
    public Note update(@PathVariable Long id, @RequestBody Note note) {
        note.setId(id);
        return noteService.save(note);
    }

    /**
     * Supprime une note par son ID.
     * @param id
     */
    @DeleteMapping("/{id}")
    public void delete(@PathVariable Long id) {
        noteService.deleteById(id);
    }
}
