package org.kie.kogito.index.graphql;

import io.quarkus.vertx.web.runtime.RouteHandler;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.graphql.GraphQLHandler;

/** GraphQL over HTTP on /graphql: GET or POST with a JSON body {"query": ...}. */
public class GraphQLRouteHandler extends RouteHandler {

    private final GraphQLHandler handler = GraphQLHandler.create(GraphQLFactory.GRAPHQL);

    @Override
    public void invoke(RoutingContext context) {
        handler.handle(context);
    }
}
