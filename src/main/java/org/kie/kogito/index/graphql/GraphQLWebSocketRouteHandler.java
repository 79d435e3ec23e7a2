package org.kie.kogito.index.graphql;

import io.quarkus.vertx.web.runtime.RouteHandler;
import io.vertx.ext.web.RoutingContext;

// TEMP placeholder: to be replaced by the GraphQL handler
public class GraphQLWebSocketRouteHandler extends RouteHandler {

    @Override
    public void invoke(RoutingContext context) {
        context.next();
    }
}
