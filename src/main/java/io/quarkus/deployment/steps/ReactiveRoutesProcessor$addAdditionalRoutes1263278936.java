package io.quarkus.deployment.steps;

/**
 * Startup task that builds the two GraphQL routes on "/graphql": the websocket one (handler
 * "proxykey127", route "proxykey129") and the HTTP one with the body handler "proxykey73" (handler
 * "proxykey130", route "proxykey131").
 */
public class ReactiveRoutesProcessor$addAdditionalRoutes1263278936 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ReactiveRoutesProcessor.addAdditionalRoutes");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* VertxWebRecorder */ = new io.quarkus.vertx.web.runtime.VertxWebRecorder();
            results[1] /* matcher */ = new io.quarkus.vertx.web.runtime.RouteMatcher("/graphql", null, new String[0], new String[0], new String[0], 0);
            results[2] /* matcher */ = new io.quarkus.vertx.web.runtime.RouteMatcher("/graphql", null, new String[0], new String[0], new String[] { "GET", "POST" }, 0);

            context.putValue("proxykey127", ((io.quarkus.vertx.web.runtime.VertxWebRecorder) results[0] /* VertxWebRecorder */).createHandler("org.kie.kogito.index.graphql.GraphQLWebSocketRouteHandler"));
            // no body handler on the websocket route: it would let the (blocking) upgrade request end before
            // the handler runs, and Vert.x cannot upgrade an ended request
            context.putValue("proxykey129", ((io.quarkus.vertx.web.runtime.VertxWebRecorder) results[0] /* VertxWebRecorder */).createRouteFunction(((io.quarkus.vertx.web.runtime.RouteMatcher) results[1] /* matcher */), null));
            context.putValue("proxykey130", ((io.quarkus.vertx.web.runtime.VertxWebRecorder) results[0] /* VertxWebRecorder */).createHandler("org.kie.kogito.index.graphql.GraphQLRouteHandler"));
            context.putValue("proxykey131", ((io.quarkus.vertx.web.runtime.VertxWebRecorder) results[0] /* VertxWebRecorder */).createRouteFunction(((io.quarkus.vertx.web.runtime.RouteMatcher) results[2] /* matcher */), ((io.vertx.core.Handler) context.getValue("proxykey73"))));
        }
    }
}
