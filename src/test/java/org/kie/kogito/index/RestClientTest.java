/*
 * Checks that a JAX-RS client can post a Map as a JSON GraphQL request. It then reads the reply
 * both as a Vert.x JsonObject and as a plain Map, after committing one job row with a random id.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.vertx.core.json.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.transaction.TransactionManager;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.junit.jupiter.api.Test;
import org.kie.kogito.index.postgresql.model.JobEntity;

class RestClientTest {

    @Test
    void postsMapAsJsonAndReadsJsonObjectAndMap() throws Exception {
        // The program must be running before the container's TransactionManager can be looked up
        // and the row committed.
        TestSupport.start();
        TransactionManager transactionManager = Arc.container().instance(TransactionManager.class).get();
        transactionManager.begin();
        JobEntity job = new JobEntity();
        // A random suffix makes the id unique to this run, so the contains checks below can only
        // match this row.
        job.id = "rc" + UUID.randomUUID();
        job.persist();
        transactionManager.commit();
        Client client = ClientBuilder.newClient();
        try {
            WebTarget graphql = client.target("http://localhost:8081/graphql");
            // a java.time variable needs the Jackson modules
            Entity<Map<String, ?>> query = Entity.json(Map.of("query", "{ Jobs { id } }",
                    "variables", Map.of("since", LocalDate.of(2026, 1, 1))));
            // The data.Jobs array of the reply must contain the new job as an object with just its
            // id.
            JsonObject object = graphql.request(MediaType.APPLICATION_JSON).post(query, JsonObject.class);
            assertTrue(object.getJsonObject("data").getJsonArray("Jobs").contains(Map.of("id", job.id)),
                    object.encode());
            Map<?, ?> map = graphql.request(MediaType.APPLICATION_JSON).post(query, Map.class);
            assertTrue(((List<?>) ((Map<?, ?>) map.get("data")).get("Jobs")).contains(Map.of("id", job.id)));
            // Both readings of the same query must yield equal structures, compared through the
            // JsonObject's map view.
            assertEquals(object.getMap(), map);
        } finally {
            client.close();
        }
    }
}
