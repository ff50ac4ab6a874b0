/*
 * Builds the HTTP security for the API: a filter chain that maps URL patterns and methods to roles
 * and authenticates each request with HTTP Basic, against three fixed in-memory accounts whose
 * passwords come from configuration and are stored BCrypt-hashed. The one password encoder bean
 * serves both the account setup and the login checks, so stored hashes and submitted passwords are
 * compared the same way. Method-level checks such as @PreAuthorize are also enabled and run on
 * controller methods once the URL rules have let a request through.
 */
package fr.galnetia.projet.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Configuration de la sécurité.
 */
@Configuration
@EnableWebSecurity
@EnableMethodSecurity
public class SecurityConfig {

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
        // Rules are tried in order and the first match decides, so each GET rule must come before
        // the broader rule for its path: a GET on /api/utilisateurs/5 by ETUDIANT hits the first
        // rule and passes, while a DELETE there skips it and needs ADMIN.
        http
                .csrf(csrf -> csrf.disable())
                .authorizeHttpRequests(auth -> auth
                        // Utilisateurs
                        .requestMatchers(HttpMethod.GET, "/api/utilisateurs/**").hasAnyRole("ADMIN","ENSEIGNANT","ETUDIANT")
                        .requestMatchers("/api/utilisateurs/**").hasRole("ADMIN")

                        // Cours : GET autorisé à tous authentifiés, POST/PUT/DELETE enseignant/admin
                        .requestMatchers(HttpMethod.GET, "/api/cours/**").authenticated()
                        .requestMatchers("/api/cours/**").hasAnyRole("ADMIN", "ENSEIGNANT")

                        // Contenus
                        .requestMatchers("/api/contenus/**").hasRole("ENSEIGNANT")

                        // Devoirs et rendus
                        .requestMatchers("/api/devoirs/**").hasRole("ENSEIGNANT")
                        .requestMatchers("/api/rendus/**").hasAnyRole("ENSEIGNANT","ETUDIANT")

                        // Notes
                        .requestMatchers("/api/notes/**").hasRole("ENSEIGNANT")

                        // Reset password
                        .requestMatchers("/api/reset/**").permitAll()

                        .anyRequest().authenticated())
                .httpBasic(Customizer.withDefaults());
        return http.build();
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        // BCrypt salts each hash randomly, so encoding the same password twice gives different
        // strings that both still match it.
        return new BCryptPasswordEncoder();
    }

    /**
     * None of the three property placeholders has a default, so startup fails if one is missing;
     * hasRole("X") in the filter chain passes for an account built with roles("X") because both
     * use the ROLE_ prefix.
     */
    @Bean
    public UserDetailsService userDetailsService(@Value("${comptes.admin.mot-de-passe}") String motDePasseAdmin,
            @Value("${comptes.enseignant.mot-de-passe}") String motDePasseEnseignant,
            @Value("${comptes.etudiant.mot-de-passe}") String motDePasseEtudiant) {
        UserDetails admin = User.withUsername("admin")
                .password(passwordEncoder().encode(motDePasseAdmin))
                .roles("ADMIN")
                .build();

        UserDetails enseignant = User.withUsername("enseignant")
                .password(passwordEncoder().encode(motDePasseEnseignant))
                .roles("ENSEIGNANT")
                .build();

        UserDetails etudiant = User.withUsername("etudiant")
                .password(passwordEncoder().encode(motDePasseEtudiant))
                .roles("ETUDIANT")
                .build();

        return new InMemoryUserDetailsManager(admin, enseignant, etudiant);
    }
}
