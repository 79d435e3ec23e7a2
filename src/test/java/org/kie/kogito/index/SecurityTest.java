package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The permission, OIDC and CORS filters, in a JVM where /graphql needs a login and /admin/* is denied. */
class SecurityTest {

    /**
     * A port of its own, apart from the in-JVM program on 8081, because these settings apply only
     * to this JVM.
     */
    private static final int PORT = 8085;
    private static Process app;

    @BeforeAll
    static void start() throws Exception {
        app = TestSupport.startJvm(PORT, "-Dquarkus.http.auth.permission.graphql.paths=/graphql",
                "-Dquarkus.http.auth.permission.graphql.policy=authenticated",
                "-Dquarkus.http.auth.permission.admin.paths=/admin/*",
                "-Dquarkus.http.auth.permission.admin.policy=deny",
                "-Dquarkus.http.cors=true", "-Dquarkus.http.cors.origins=http://allowed.example");
    }

    @AfterAll
    static void stop() {
        app.destroy();
    }

    @Test
    void onlyValidTokensFromTheServerPassAuthentication() throws Exception {
        // Without a token, the authenticated path answers 401; with a valid one, any other status
        // shows that authentication passed, whatever the GraphQL route answers.
        assertEquals(401, status("/graphql", null));
        String token = token("");
        assertNotEquals(401, status("/graphql", token));
        // A token requested with a negative expires_in must be refused with 401 as well.
        assertEquals(401, status("/graphql", token("&expires_in=-60")));
        // same claims, signed by a key the server does not publish
        String content = token.substring(0, token.lastIndexOf('.'));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(generator.generateKeyPair().getPrivate());
        signature.update(content.getBytes(StandardCharsets.US_ASCII));
        String forged = content + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
        assertEquals(401, status("/graphql", forged));
    }

    @Test
    void deniedPathIsForbiddenWithValidToken() throws Exception {
        assertEquals(403, status("/admin/users", token("")));
    }

    @Test
    void preflightIsAllowedOnlyForConfiguredOrigin() throws Exception {
        assertEquals("http://allowed.example", preflight("http://allowed.example").orElse(null));
        // An unlisted origin gets no Access-Control-Allow-Origin header at all, so the Optional is
        // empty.
        assertTrue(preflight("http://other.example").isEmpty());
    }

    private static Optional<String> preflight(String origin) throws Exception {
        return TestSupport.send(request("/graphql").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "POST"))
                .headers().firstValue("Access-Control-Allow-Origin");
    }

    private static String token(String params) throws Exception {
        HttpResponse<String> response = TestSupport.send(HttpRequest.newBuilder(
                URI.create(TestSupport.OIDC + "/protocol/openid-connect/token?username=alice" + params)));
        // Takes the fourth piece after splitting on double quotes: for a body
        // {"access_token":"abc",...} the pieces are {, access_token, :, abc, so this relies on
        // access_token being the first field.
        return response.body().split("\"")[3];
    }

    private static int status(String path, String token) throws Exception {
        HttpRequest.Builder request = request(path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return TestSupport.send(request).statusCode();
    }

    private static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path));
    }
}
