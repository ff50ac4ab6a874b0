package fr.galnetia.projet;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import fr.galnetia.projet.model.Cours;
import fr.galnetia.projet.model.Devoir;
import fr.galnetia.projet.model.Utilisateur;
import fr.galnetia.projet.repository.CoursRepository;
import fr.galnetia.projet.repository.DevoirRepository;
import fr.galnetia.projet.repository.UtilisateurRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;

/**
 * Base des tests de l'api : l'application complète, appelée par MockMvc en HTTP Basic.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    private CoursRepository coursRepository;

    @Autowired
    private DevoirRepository devoirRepository;

    @Autowired
    protected UtilisateurRepository utilisateurRepository;

    /** Authentifie la requête avec l'un des trois comptes (mot de passe : login + "pass"). */
    protected static RequestPostProcessor compte(String login) {
        return httpBasic(login, login + "pass");
    }

    /** Ajoute un corps JSON à la requête. */
    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder requete, String json) {
        return requete.contentType(MediaType.APPLICATION_JSON).content(json);
    }

    /** Crée une ressource par POST et renvoie son ID. */
    protected long creer(String login, String url, String corps) throws Exception {
        String reponse = mvc.perform(json(post(url), corps).with(compte(login)))
            .andExpect(status().isOk())
            .andReturn().getResponse().getContentAsString();
        return ((Number) JsonPath.read(reponse, "$.id")).longValue();
    }

    /** Enregistre un cours. */
    protected Cours enregistrerCours() {
        Cours cours = new Cours();
        cours.setTitre("Cours de test");
        return coursRepository.save(cours);
    }

    /** Enregistre un devoir dans un nouveau cours et renvoie son ID. */
    protected long enregistrerDevoir() {
        Devoir devoir = new Devoir();
        devoir.setTitre("Devoir de test");
        devoir.setCours(enregistrerCours());
        return devoirRepository.save(devoir).getId();
    }

    /** Enregistre un utilisateur et renvoie son ID. */
    protected long enregistrerUtilisateur(String login, String email) {
        Utilisateur utilisateur = new Utilisateur();
        utilisateur.setLogin(login);
        utilisateur.setEmail(email);
        return utilisateurRepository.save(utilisateur).getId();
    }

    /** Corps JSON d'un rendu du devoir par l'utilisateur donnés. */
    protected static String rendu(long devoirId, long utilisateurId) {
        return "{\"dateRendu\":\"2026-12-01T10:00:00\",\"contenu\":\"copie\",\"devoir\":{\"id\":" + devoirId
            + "},\"utilisateur\":{\"id\":" + utilisateurId + "}}";
    }
}
