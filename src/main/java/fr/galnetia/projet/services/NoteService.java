package fr.galnetia.projet.services;

import fr.galnetia.projet.model.Note;
import fr.galnetia.projet.repository.NoteRepository;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.access.prepost.PreFilter;
import org.springframework.stereotype.Service;

@Service
public class NoteService {
	private final NoteRepository NoteRepository;

    public NoteService(NoteRepository NoteRepository) {
        this.NoteRepository = NoteRepository;
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public List<Note> findAll() {
        return NoteRepository.findAll();
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public Note findById(Long id) {
        return NoteRepository.findById(id)
            .orElseThrow(() -> new RuntimeException("Note non trouvée"));
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public Note save(Note note) {
        return NoteRepository.save(note);
    }

    @PreAuthorize("hasRole('ENSEIGNANT')")
    public void deleteById(Long id) {
        NoteRepository.deleteById(id);
    }
    
    @PreAuthorize("hasRole('ENSEIGNANT')")
    @PreFilter("filterObject.valeur <= 20")
    public List<Note> saveAll(List<Note> notes) {
        return NoteRepository.saveAll(notes);
    }
}
