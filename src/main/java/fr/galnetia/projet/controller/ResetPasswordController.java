package fr.galnetia.projet.controller;

import fr.galnetia.projet.services.UtilisateurService;

import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Contrôleur pour la gestion de la réinitialisation du mot de passe.
 * Utilise le service UtilisateurService pour générer un token et réinitialiser le mot de passe.
 * Cette version ne nécessite pas de service d'email, le token est généré et renvoyé dans la réponse.
 */
@RestController
@RequestMapping("/api/reset")
public class ResetPasswordController {

    private final UtilisateurService utilisateurService;

    public ResetPasswordController(UtilisateurService utilisateurService) {
        this.utilisateurService = utilisateurService;
    }

    /**
     * Étape 1 : demander la réinitialisation du mot de passe.
     * Génère un token et renvoie dans la réponse.
     * @param request Map contenant l'email de l'utilisateur
     * @return ResponseEntity avec le token
     */
    @PostMapping("/request")
    public ResponseEntity<?> demandeReset(@RequestBody Map<String, String> request) {
        String email = request.get("email");
        String token = utilisateurService.genererTokenReset(email);
        // Le token est renvoyé pour l'utiliser dans la confirmation
        return ResponseEntity.ok(Map.of("token", token));
    }

    /**
     * Étape 2 : confirmer le token et changer le mot de passe.
     * @param request Map contenant le token et le nouveau mot de passe
     * @return ResponseEntity avec un message de succès
     */
    @PostMapping("/confirm")
    public ResponseEntity<?> confirmationReset(@RequestBody Map<String, String> request) {
        String token = request.get("token");
        String nouveauMotDePasse = request.get("nouveauMotDePasse");

        utilisateurService.reinitialiserMotDePasse(token, nouveauMotDePasse);

        return ResponseEntity.ok(Map.of("message", "Mot de passe réinitialisé avec succès"));
    }
}
