/*
 * Service for Note in which every operation, reads included, needs the ENSEIGNANT role. Single
 * saves reach the repository unchanged, so only the batch save applies the upper bound of 20.
 */
package fr.galnetia.projet.services;

import fr.galnetia.projet.model.Note;
import fr.galnetia.projet.repository.NoteRepository;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.access.prepost.PreFilter;
import org.springframework.stereotype.Service;

@Service
public class NoteService {
	private final NoteRepository noteRepository;

    public NoteService(NoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public List<Note> findAll() {
        return noteRepository.findAll();
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public Note findById(Long id) {
        return noteRepository.findById(id)
            .orElseThrow(() -> new RuntimeException("Note non trouvée"));
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public Note save(Note note) {
        return noteRepository.save(note);
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public void deleteById(Long id) {
        noteRepository.deleteById(id);
    }
    
    @PreAuthorize("hasRole('ENSEIGNANT')")
    @PreFilter("filterObject.valeur <= 20")
    public List<Note> saveAll(List<Note> notes) {
        return noteRepository.saveAll(notes);
    }
}
