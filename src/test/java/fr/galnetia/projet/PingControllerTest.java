/*
 * Checks that GET /test answers the body ok to an authenticated account and rejects the same
 * request when sent without credentials.
 */
package fr.galnetia.projet;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class PingControllerTest extends ApiTestBase {

    @Test
    void pingRepondOkAuxComptesEtRefuseLesAnonymes() throws Exception {
        mvc.perform(get("/test").with(compte("etudiant")))
            .andExpect(status().isOk())
            .andExpect(content().string("ok"));
        // Without compte no HTTP Basic header is attached, so this identical request must come
        // back unauthorized.
        mvc.perform(get("/test")).andExpect(status().isUnauthorized());
    }
}
