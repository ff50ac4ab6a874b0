/*
 * Exercises users, courses, devoirs and notes through the API, each with the role allowed to
 * manage it and with roles that must be refused. Users, devoirs and notes go through a shared
 * cycle that creates, updates, reads, lists and deletes with a single account. Notes need an
 * existing rendu, created through the API by the student account before a note body refers to its
 * id. A batch test checks that notes above 20 are left out of the result.
 */
package fr.galnetia.projet.controller;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import fr.galnetia.projet.ApiTestBase;

import org.junit.jupiter.api.Test;

/**
 * Utilisateurs, cours, devoirs et notes, sous /api.
 */
class UtilisateurCoursDevoirNoteTest extends ApiTestBase {

    /**
     * Crée, modifie, lit, liste puis supprime une ressource avec le même compte.
     */
    private void cycleComplet(String login, String url, String corps, String corpsModifie, String champ, Object valeur)
            throws Exception {
        // The update comes before the read so the read checks the modified field, proving the PUT
        // was applied to the id from the path.
        long id = creer(login, url, corps);
        mvc.perform(json(put(url + "/" + id), corpsModifie).with(compte(login))).andExpect(status().isOk());
        mvc.perform(get(url + "/" + id).with(compte(login))).andExpect(jsonPath("$." + champ).value(valeur));
        // Listing before and after the delete shows the id present and then absent, so a delete
        // answering 200 without effect would fail.
        mvc.perform(get(url).with(compte(login))).andExpect(jsonPath("$[*].id", hasItem((int) id)));
        mvc.perform(delete(url + "/" + id).with(compte(login))).andExpect(status().isOk());
        mvc.perform(get(url).with(compte(login))).andExpect(jsonPath("$[*].id", not(hasItem((int) id))));
    }

    /**
     * Corps JSON d'une note du rendu donné.
     */
    private static String note(int valeur, long renduId) {
        // The valeur is an int and the rendu is referenced only by its id.
        return "{\"valeur\":" + valeur + ",\"dateAttribution\":\"2026-12-02T10:00:00\",\"renduDevoir\":{\"id\":" + renduId + "}}";
    }

    private long enregistrerRendu() throws Exception {
        // Each call makes a fresh course, devoir and etudiant user, then posts the rendu as the
        // student account, which is allowed to create it.
        return creer("etudiant", "/api/rendus", rendu(enregistrerDevoir(), enregistrerUtilisateur("etudiant", "note@ecole.fr")));
    }

    @Test
    void adminGereLesUtilisateurs() throws Exception {
        cycleComplet("admin", "/api/utilisateurs", "{\"login\":\"nouveau\",\"email\":\"n@ecole.fr\"}",
            "{\"login\":\"nouveau\",\"email\":\"change@ecole.fr\"}", "email", "change@ecole.fr");
        // Students may list users even though creating one is refused below.
        mvc.perform(get("/api/utilisateurs").with(compte("etudiant"))).andExpect(status().isOk());
    }

    @Test
    void adminGereLesCoursQueTousConsultent() throws Exception {
        long id = creer("admin", "/api/cours", "{\"titre\":\"Maths\"}");
        mvc.perform(json(put("/api/cours/" + id), "{\"titre\":\"Physique\"}").with(compte("admin")))
            .andExpect(status().isOk());
        // The admin writes and the other roles read: here the student sees the renamed title.
        mvc.perform(get("/api/cours/" + id).with(compte("etudiant"))).andExpect(jsonPath("$.titre").value("Physique"));
        mvc.perform(get("/api/cours").with(compte("enseignant"))).andExpect(jsonPath("$[*].id", hasItem((int) id)));
        mvc.perform(delete("/api/cours/" + id).with(compte("admin"))).andExpect(status().isOk());
    }

    @Test
    void enseignantGereLesDevoirs() throws Exception {
        long coursId = enregistrerCours().getId();
        cycleComplet("enseignant", "/api/devoirs", "{\"titre\":\"DM1\",\"cours\":{\"id\":" + coursId + "}}",
            "{\"titre\":\"DM2\",\"cours\":{\"id\":" + coursId + "}}", "titre", "DM2");
    }

    @Test
    void enseignantGereLesNotes() throws Exception {
        long renduId = enregistrerRendu();
        cycleComplet("enseignant", "/api/notes", note(15, renduId), note(12, renduId), "valeur", 12.0);
    }

    @Test
    void roleSansDroitRefuse() throws Exception {
        mvc.perform(json(post("/api/utilisateurs"), "{\"login\":\"x\"}").with(compte("etudiant")))
            .andExpect(status().isForbidden());
        // Both non-admin roles are refused when creating a course.
        for (String login : new String[] {"enseignant", "etudiant"}) {
            mvc.perform(json(post("/api/cours"), "{\"titre\":\"x\"}").with(compte(login)))
                .andExpect(status().isForbidden());
        }
        // Students may not even list devoirs or notes.
        mvc.perform(get("/api/devoirs").with(compte("etudiant"))).andExpect(status().isForbidden());
        mvc.perform(get("/api/notes").with(compte("etudiant"))).andExpect(status().isForbidden());
    }

    @Test
    void lotDeNotesEcarteCellesAuDessusDeVingt() throws Exception {
        long renduId = enregistrerRendu();
        // A lot of 15 and 25 comes back with one element, the 15, since 25 exceeds 20.
        mvc.perform(json(post("/api/notes/lot"), "[" + note(15, renduId) + "," + note(25, renduId) + "]")
                .with(compte("enseignant")))
            .andExpect(jsonPath("$", hasSize(1)))
            .andExpect(jsonPath("$[0].valeur").value(15));
    }
}
