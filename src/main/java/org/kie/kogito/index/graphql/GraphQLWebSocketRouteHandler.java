package org.kie.kogito.index.graphql;

import io.quarkus.vertx.web.runtime.RouteHandler;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.graphql.ApolloWSHandler;

/**
 * GraphQL over websocket on /graphql, subprotocol "graphql-ws" (Apollo's subscriptions-transport-ws
 * messages: connection_init, start, data, error, complete). Requests that are not websocket upgrades
 * go on to the HTTP route.
 */
public class GraphQLWebSocketRouteHandler extends RouteHandler {

    private final ApolloWSHandler handler = ApolloWSHandler.create(GraphQLFactory.GRAPHQL);

    @Override
    public void invoke(RoutingContext context) {
        handler.handle(context);
    }
}
