/*
 * Tests the GraphQL routes against rows it inserts once, all in one transaction. Three Panache
 * entities go in through persist() and two plain JPA entities through the Session, all keyed by
 * one random ID. The HTTP and websocket tests query those rows and check that an unknown field
 * comes back as a validation error in the body rather than as a failing status. Other tests check
 * the Hibernate proxy classes returned by getReference and Panache's refusal of an undeclared
 * named query.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.*;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;
import io.quarkus.hibernate.orm.panache.runtime.JpaOperations;
import io.quarkus.panache.common.exception.PanacheQueryException;

import java.net.URI;
import java.net.http.*;
import java.util.UUID;
import java.util.concurrent.*;

import javax.transaction.TransactionManager;

import org.hibernate.Session;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.kie.kogito.index.postgresql.model.*;

class GraphQLTest {

    /**
     * Random on each run, so each row id, the prefix p, j or t followed by ID, is new, and the
     * body checks cannot match rows left by earlier runs.
     */
    static final String ID = UUID.randomUUID().toString();

    @BeforeAll
    static void insertRows() throws Exception {
        // The program must be running before the container and its TransactionManager can be
        // looked up.
        TestSupport.start();
        TransactionManager transactionManager = Arc.container().instance(TransactionManager.class).get();
        transactionManager.begin();
        ProcessInstanceEntity process = new ProcessInstanceEntity();
        JobEntity job = new JobEntity();
        UserTaskInstanceEntity task = new UserTaskInstanceEntity();
        process.id = "p" + ID;
        job.id = "j" + ID;
        task.id = "t" + ID;
        process.persist();
        job.persist();
        task.persist();
        // MilestoneEntity and NodeInstanceEntity have no persist() of their own, so they go
        // through the Session, inside the same transaction that the commit below ends.
        MilestoneEntity milestone = new MilestoneEntity();
        milestone.setId(ID);
        milestone.setName("milestone");
        NodeInstanceEntity node = new NodeInstanceEntity();
        node.setId(ID);
        node.setName("node");
        Session session = Arc.container().instance(Session.class).get();
        session.persist(milestone);
        session.persist(node);
        transactionManager.commit();
    }

    /**
     * Puts the query into the JSON body by plain concatenation, so the query must contain no
     * double quote or backslash.
     */
    static HttpResponse<String> query(String query) throws Exception {
        return TestSupport.send(TestSupport.request("/graphql").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"query\":\"" + query + "\"}")));
    }

    @Test
    void queriesListStoredRowsAndAnswerUnknownFieldsWithErrors() throws Exception {
        // One request asks for all three lists, and each inserted id must appear as an exact
        // {"id":...} object in the body.
        var data = query("{ ProcessInstances { id } Jobs { id } UserTaskInstances { id } }");
        assertEquals(200, data.statusCode());
        for (String id : new String[] { "p", "j", "t" }) {
            assertTrue(data.body().contains("{\"id\":\"" + id + ID + "\"}"), data.body());
        }
        // An undeclared field fails schema validation: the status stays 200, and the body starts
        // with an errors array instead of data.
        var unknown = query("{ Jobs { nope } }");
        assertEquals(200, unknown.statusCode());
        assertTrue(unknown.body().startsWith("{\"errors\":[{\"message\":\"Validation error"), unknown.body());
    }

    @Test
    void referencesAreTheFirstCommitProxiesAndLoadTheRow() {
        // The Session bean can be resolved only with an active request context; terminating it in
        // finally keeps the context from staying active after the test.
        ManagedContext requestContext = Arc.container().requestContext();
        requestContext.activate();
        try {
            Session session = Arc.container().instance(Session.class).get();
            MilestoneEntity milestone = session.getReference(MilestoneEntity.class, ID);
            // getReference returns a generated Hibernate proxy subclass, not the entity class
            // itself; the getName call after it loads the row inserted in insertRows.
            assertEquals(MilestoneEntity$HibernateProxy$s9lMiO3p.class, milestone.getClass());
            assertEquals("milestone", milestone.getName());
            NodeInstanceEntity node = session.getReference(NodeInstanceEntity.class, ID);
            assertEquals(NodeInstanceEntity$HibernateProxy$voaZOQdk.class, node.getClass());
            assertEquals("node", node.getName());
        } finally {
            requestContext.terminate();
        }
    }

    @Test
    void namedQueryCheckRejectsUndeclaredQuery() {
        // A string starting with '#' is taken as a named query; since no such query is declared,
        // Panache refuses it, and the message quotes the name without the '#'.
        var exception = assertThrows(PanacheQueryException.class,
                () -> JpaOperations.INSTANCE.find(JobEntity.class, "#Unknown"));
        assertTrue(exception.getMessage().contains("'Unknown' must be defined"), exception.getMessage());
    }

    @Test
    void websocketRunsQueriesAndAnswersInvalidOnesWithErrors() throws Exception {
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        // Connects with the graphql-ws subprotocol that the websocket route handler expects; each
        // text frame is queued, and request(1) asks the socket for the next one.
        WebSocket webSocket = HttpClient.newHttpClient().newWebSocketBuilder().subprotocols("graphql-ws")
                .buildAsync(URI.create("ws://localhost:8081/graphql"), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket socket, CharSequence text, boolean last) {
                        socket.request(1);
                        return CompletableFuture.completedFuture(messages.add(text.toString()));
                    }
                }).join();
        // connection_init must come first; then two operations, ids 1 and 2, one valid and one
        // asking for an unknown field.
        webSocket.sendText("{\"type\":\"connection_init\"}", true).join();
        webSocket.sendText("{\"id\":\"1\",\"type\":\"start\",\"payload\":{\"query\":\"{ Jobs { id } }\"}}", true).join();
        webSocket.sendText("{\"id\":\"2\",\"type\":\"start\",\"payload\":{\"query\":\"{ Jobs { nope } }\"}}", true).join();
        String all = "";
        // Polls until the collected text holds two "complete" markers, one for each operation, or
        // nine messages have been read. Because each appended message ends in a newline, the split
        // always has a trailing piece, so two markers give length 3. Example: ack, data 1,
        // complete 1, data 2, complete 2 stops after five messages. A poll that times out after 10
        // seconds appends "null".
        for (int i = 0; i < 9 && all.split("\"complete\"").length < 3; i++) {
            all += messages.poll(10, TimeUnit.SECONDS) + "\n";
        }
        assertTrue(all.contains("{\"id\":\"j" + ID + "\"}"), all);
        // The invalid operation is still answered with a data message for id 2, and its payload
        // carries the validation errors.
        assertTrue(all.contains("{\"id\":\"2\",\"type\":\"data\",\"payload\":{\"errors\":[{\"message\":\"Validation error"), all);
    }
}
