/*
 * Drives course contents, homework submissions and password reset through the API with the
 * role-based accounts of ApiTestBase. Courses, devoirs and users are saved straight through
 * repositories so request bodies can refer to their generated ids. Submissions are checked per
 * owner as well as per role: a student account sees only rendus whose utilisateur login is its own
 * name. The reset flow runs without any account and is verified by reloading the user from the
 * repository.
 */
package fr.galnetia.projet.controller;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import fr.galnetia.projet.ApiTestBase;
import fr.galnetia.projet.model.Utilisateur;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Contenus de cours, rendus de devoirs et réinitialisation du mot de passe, sous /api.
 */
class ContenuRenduResetTest extends ApiTestBase {

    /**
     * Only the encoded password is stored, so the new password is checked through the encoder's
     * matches rather than by comparing strings.
     */
    @Autowired
    private PasswordEncoder passwordEncoder;

    @Test
    void enseignantGereLesContenus() throws Exception {
        long coursId = enregistrerCours().getId();
        long id = creer("enseignant", "/api/contenus", "{\"contenu\":\"Chapitre 1\",\"cours\":{\"id\":" + coursId + "}}");
        // The long id is cast to int because JsonPath reads numbers of this size as Integer, which
        // a Long would never equal.
        mvc.perform(get("/api/contenus").with(compte("enseignant")))
            .andExpect(jsonPath("$[*].id", hasItem((int) id)));
        mvc.perform(get("/api/contenus/" + id).with(compte("enseignant")))
            .andExpect(jsonPath("$.contenu").value("Chapitre 1"));
        mvc.perform(delete("/api/contenus/" + id).with(compte("enseignant"))).andExpect(status().isOk());
        // Listing again after the delete confirms the row is gone, not only that the delete
        // answered 200.
        mvc.perform(get("/api/contenus").with(compte("enseignant")))
            .andExpect(jsonPath("$[*].id", not(hasItem((int) id))));
    }

    @Test
    void etudiantRendUnDevoir() throws Exception {
        long devoirId = enregistrerDevoir();
        // The user's login must equal the Basic account name, since submissions are tied to the
        // connected account through that login.
        long etudiantId = enregistrerUtilisateur("etudiant", "rendu@ecole.fr");
        long id = creer("etudiant", "/api/rendus", rendu(devoirId, etudiantId));
        // Only the contenu value contains copie, so the replace changes that field and leaves the
        // devoir and utilisateur ids untouched.
        mvc.perform(json(put("/api/rendus/" + id), rendu(devoirId, etudiantId).replace("copie", "copie corrigée"))
                .with(compte("etudiant")))
            .andExpect(status().isOk());
        // The login in the response shows the utilisateur is loaded in full from the bare id sent
        // in the body.
        mvc.perform(get("/api/rendus/" + id).with(compte("etudiant")))
            .andExpect(jsonPath("$.contenu").value("copie corrigée"))
            .andExpect(jsonPath("$.utilisateur.login").value("etudiant"));
        mvc.perform(delete("/api/rendus/" + id).with(compte("etudiant"))).andExpect(status().isOk());
    }

    @Test
    void anonymeReinitialiseSonMotDePasse() throws Exception {
        long id = enregistrerUtilisateur("oubli", "oubli@ecole.fr");
        // No account is attached: the reset endpoints must accept anonymous callers.
        String reponse = mvc.perform(json(post("/api/reset/request"), "{\"email\":\"oubli@ecole.fr\"}"))
            .andExpect(status().isOk())
            .andReturn().getResponse().getContentAsString();
        // The token returned by the request step is what confirm uses to find the user; a wrong
        // one fails, as tested below.
        String token = JsonPath.read(reponse, "$.token");
        mvc.perform(json(post("/api/reset/confirm"), "{\"token\":\"" + token + "\",\"nouveauMotDePasse\":\"secret\"}"))
            .andExpect(status().isOk());
        Utilisateur utilisateur = utilisateurRepository.findById(id).orElseThrow();
        assertTrue(passwordEncoder.matches("secret", utilisateur.getMotDePasse()));
        // The token must be cleared once the new password is set.
        assertNull(utilisateur.getTokenReinitialisation());
    }

    @Test
    void roleSansDroitRefuse() throws Exception {
        long coursId = enregistrerCours().getId();
        mvc.perform(json(post("/api/contenus"), "{\"contenu\":\"x\",\"cours\":{\"id\":" + coursId + "}}")
                .with(compte("etudiant")))
            .andExpect(status().isForbidden());
        mvc.perform(get("/api/contenus").with(compte("etudiant"))).andExpect(status().isForbidden());
        // The devoir and user are saved before the request, so the refusal comes from the
        // enseignant role rather than from missing data.
        mvc.perform(json(post("/api/rendus"), rendu(enregistrerDevoir(), enregistrerUtilisateur("etudiant", "e@ecole.fr")))
                .with(compte("enseignant")))
            .andExpect(status().isForbidden());
    }

    @Test
    void etudiantNAccedeQuASesRendus() throws Exception {
        long devoirId = enregistrerDevoir();
        long etudiantId = enregistrerUtilisateur("etudiant", "moi@ecole.fr");
        creer("etudiant", "/api/rendus", rendu(devoirId, etudiantId));
        // The student account may create a rendu for another user; ownership is enforced on
        // listing, reading, updating and deleting.
        long autreRendu = creer("etudiant", "/api/rendus", rendu(devoirId, enregistrerUtilisateur("autre", "autre@ecole.fr")));
        mvc.perform(get("/api/rendus").with(compte("etudiant")))
            .andExpect(jsonPath("$[*].utilisateur.login", hasItem("etudiant")))
            .andExpect(jsonPath("$[*].utilisateur.login", not(hasItem("autre"))));
        mvc.perform(get("/api/rendus/" + autreRendu).with(compte("etudiant"))).andExpect(status().isForbidden());
        mvc.perform(json(put("/api/rendus/" + autreRendu), rendu(devoirId, etudiantId)).with(compte("etudiant")))
            .andExpect(status().isForbidden());
        mvc.perform(delete("/api/rendus/" + autreRendu).with(compte("etudiant"))).andExpect(status().isForbidden());
        // The teacher can still read that rendu, which proves it exists and that the student's 403
        // came from ownership.
        mvc.perform(get("/api/rendus/" + autreRendu).with(compte("enseignant")))
            .andExpect(jsonPath("$.utilisateur.login").value("autre"));
    }

    @Test
    void reinitialisationRefuseEmailInconnuEtMauvaisToken() {
        // An unknown email or bad token is not turned into an HTTP status here: mvc.perform
        // throws, and the service's message is carried by the cause of the thrown exception.
        Exception email = assertThrows(Exception.class,
            () -> mvc.perform(json(post("/api/reset/request"), "{\"email\":\"inconnu@ecole.fr\"}")));
        assertEquals("Utilisateur introuvable", email.getCause().getMessage());
        Exception token = assertThrows(Exception.class,
            () -> mvc.perform(json(post("/api/reset/confirm"), "{\"token\":\"faux\",\"nouveauMotDePasse\":\"x\"}")));
        assertEquals("Token invalide", token.getCause().getMessage());
    }
}
