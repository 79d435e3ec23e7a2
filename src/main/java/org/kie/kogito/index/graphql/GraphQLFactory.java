package org.kie.kogito.index.graphql;

import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;
import io.quarkus.hibernate.orm.panache.runtime.JpaOperations;
import io.quarkus.runtime.ExecutorRecorder;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.kie.kogito.index.postgresql.model.JobEntity;
import org.kie.kogito.index.postgresql.model.ProcessInstanceEntity;
import org.kie.kogito.index.postgresql.model.UserTaskInstanceEntity;

/** The GraphQL engine of both /graphql routes: the schema file, with each query listing its entity through Panache. */
final class GraphQLFactory {

    static final GraphQL GRAPHQL = build();

    private GraphQLFactory() {
    }

    private static GraphQL build() {
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring().type("Query", type -> type
                .dataFetcher("ProcessInstances", lister(ProcessInstanceEntity.class))
                .dataFetcher("UserTaskInstances", lister(UserTaskInstanceEntity.class))
                .dataFetcher("Jobs", lister(JobEntity.class))).build();
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(new InputStreamReader(
                GraphQLFactory.class.getResourceAsStream("/graphql/schema.graphqls"), StandardCharsets.UTF_8)), wiring)).build();
    }

    /**
     * Lists on a worker thread, in a request context of its own (the Session's): websocket messages run
     * their queries on the event loop, where neither blocking nor a request context is available.
     */
    private static DataFetcher<CompletableFuture<List<?>>> lister(Class<?> entity) {
        return env -> CompletableFuture.supplyAsync(() -> {
            ManagedContext requestContext = Arc.container().requestContext();
            requestContext.activate();
            try {
                return JpaOperations.INSTANCE.listAll(entity);
            } finally {
                requestContext.terminate();
            }
        }, ExecutorRecorder.getCurrent());
    }
}
