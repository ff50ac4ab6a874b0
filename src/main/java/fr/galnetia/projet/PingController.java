/*
 * Answers GET /test with the plain string "ok" as the response body, a quick check that request
 * routing reaches the controllers.
 */
package fr.galnetia.projet;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Contrôleur de test de routage
 */
 
@RestController
@RequestMapping("/test")
public class PingController
{

    @GetMapping
    public String ping()
    {
        return "ok";
    }
}
