package fr.galnetia.projet;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 * Classe principale de l'api.
 */
@SpringBootApplication
public class ArchiwebApiApplication extends SpringBootServletInitializer
{
    /**
     * Configure l'application pour le déploiement.
     * @param builder
     * @return SpringApplicationBuilder
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder)
    {
        return builder.sources(ArchiwebApiApplication.class);
    }

    /**
     * Lance l'application.
     * @param args
     */
    public static void main(String[] args)
    {
        SpringApplication.run(ArchiwebApiApplication.class, args);
    }
}
