/*
 * Checks the program started once in this JVM: the Prometheus metrics routes, a request-scoped
 * Principal bean, and the 404 for an unrouted path. A separate JVM given an empty port setting
 * must fail to start.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;

import java.net.http.HttpResponse;
import java.security.Principal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {

    @BeforeAll
    static void start() throws Exception {
        TestSupport.start();
    }

    @Test
    void metricsEndpointServesPrometheusTextAndScopes() throws Exception {
        HttpResponse<String> all = TestSupport.send(TestSupport.request("/q/metrics"));
        assertEquals(200, all.statusCode());
        assertTrue(all.headers().firstValue("content-type").orElse("").startsWith("text/plain"));
        assertTrue(all.body().contains("# TYPE base_thread_count gauge"), all.body());
        HttpResponse<String> base = TestSupport.send(TestSupport.request("/q/metrics/base"));
        assertTrue(base.body().contains("base_memory_usedHeap_bytes"), base.body());
        // An unknown metrics scope answers 404.
        assertEquals(404, TestSupport.send(TestSupport.request("/q/metrics/nosuchscope")).statusCode());
    }

    @Test
    void requestScopedBeanOfAJdkTypeIsProxied() {
        // Principal is request-scoped here, so it resolves only while a request context is active;
        // terminating it in finally ends that context after the test.
        ManagedContext requestContext = Arc.container().requestContext();
        requestContext.activate();
        try {
            assertEquals("", Arc.container().instance(Principal.class).get().getName()); // the anonymous identity
        } finally {
            requestContext.terminate();
        }
    }

    @Test
    void settingGivenEmptyStopsTheStart() { // HTTP_PORT= must not start on a random port
        // startJvm throws IllegalStateException when the child exits before its liveness route
        // answers, and the message starts with the exit status, here 1.
        var exception = assertThrows(IllegalStateException.class, () -> TestSupport.startJvm(8293, "-Dquarkus.http.port="));
        assertTrue(exception.getMessage().startsWith("exited with 1"), exception.getMessage());
    }

    @Test
    void pathWithoutRouteAnswers404AfterTheFilters() throws Exception {
        // No route matches this path, so the request passes the HTTP filters and ends in the
        // default not-found reply.
        HttpResponse<String> response = TestSupport.send(TestSupport.request("/no/such/path"));
        assertEquals(404, response.statusCode());
        assertTrue(response.body().contains("Resource not found"), response.body());
    }
}
