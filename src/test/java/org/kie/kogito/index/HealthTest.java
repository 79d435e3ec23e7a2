/*
 * Checks the SmallRye Health routes. Readiness is read from the in-JVM program and from separate
 * JVMs given an unreachable datasource URL, with and without the datasource check excluded. Each
 * other health route must answer UP as JSON.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class HealthTest {

    /**
     * Points the datasource at port 1 on localhost, where the test expects no database, so the
     * datasource check fails.
     */
    static final String WRONG_PORT = "-Dquarkus.datasource.jdbc.url=jdbc:postgresql://localhost:1/test";
    static final String NO_SCHEMA = "-Dquarkus.hibernate-orm.database.generation=none"; // else start-up needs the database

    @Test
    void readinessFollowsTheDatabaseUnlessExcluded() throws Exception {
        TestSupport.start();
        HttpResponse<String> up = TestSupport.send(TestSupport.request("/q/health/ready"));
        assertEquals(200, up.statusCode(), up.body());
        assertTrue(up.body().contains("\"name\": \"Database connections health check\""), up.body());

        // The broken settings go to separate JVMs on ports of their own, so the shared in-JVM
        // program keeps its working database.
        HttpResponse<String> down = ready(8291, WRONG_PORT, NO_SCHEMA);
        assertEquals(503, down.statusCode(), down.body());
        assertTrue(down.body().contains("\"status\": \"DOWN\""), down.body());
        assertTrue(down.body().contains("\"default\": \"Unable to execute the validation check"), down.body());

        // With health-exclude, readiness leaves out the datasource check, so the same unreachable
        // database still answers 200 with no "default" entry.
        HttpResponse<String> excluded = ready(8292, WRONG_PORT, NO_SCHEMA, "-Dquarkus.datasource.health-exclude=true");
        assertEquals(200, excluded.statusCode(), excluded.body());
        assertFalse(excluded.body().contains("default"), excluded.body());
    }

    @Test
    void otherRoutesAnswerWithSmallRyeJson() throws Exception {
        TestSupport.start();
        // The empty suffix is the combined /q/health route; each route must answer 200 with
        // pretty-printed JSON whose status is UP and which has a checks array.
        for (String path : new String[] { "", "/live", "/group", "/well", "/started" }) {
            HttpResponse<String> response = TestSupport.send(TestSupport.request("/q/health" + path));
            assertEquals(200, response.statusCode(), path);
            assertEquals("application/json; charset=UTF-8", response.headers().firstValue("content-type").orElse(""));
            assertTrue(response.body().contains("\"status\": \"UP\",\n    \"checks\": ["), response.body());
        }
    }

    /**
     * startJvm waits only for the liveness route, so readiness can be read even when the database
     * is unreachable; the JVM is destroyed in finally, even when the request fails.
     */
    private static HttpResponse<String> ready(int port, String... settings) throws Exception {
        Process program = TestSupport.startJvm(port, settings);
        try {
            return TestSupport.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/q/health/ready")));
        } finally {
            program.destroy();
        }
    }
}
