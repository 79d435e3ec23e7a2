/*
 * Creates a second router and registers health and metrics endpoints on it at startup. The router
 * that initializeRouter returns is stored under "proxykey147". Six health paths and two metrics
 * paths are then added to it, each as a BasicRoute paired with a handler and registered as
 * BLOCKING. Two more routes go to the router under "proxykey75", which the preinitializeRouter
 * task must already have stored; for those, both route and handler come from the context as a
 * Function and a Handler. The finalizeRouter task later reads "proxykey147" to mount this router.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // In the 32 slots, slot 0 is the recorder, slots 2 to 29 hold routes and handlers, and
        // slots 30 and 31 hold the two configs.
        deploy_0(context, new Object[32]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[30] /* httpBuildTimeConfig */ = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            results[31] /* HttpConfiguration_2 */ = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            // The recorder is built the same way as in the other HTTP tasks, from the same two
            // static config objects.
            results[0] /* VertxHttpRecorder */ = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[30] /* httpBuildTimeConfig */), new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) results[31] /* HttpConfiguration_2 */)));

            // The router is stored in the context at once, because every addRoute call below reads
            // it back from the context under this key instead of holding it locally.
            context.putValue("proxykey147", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).initializeRouter(((java.util.function.Supplier) context.getValue("proxykey61"))));

            /**
              * Health endpoints, each with its own handler
              */
            results[2] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[2] /* route */).setPath("/health");
            // Each route and each handler sits in two slots that refer to one object, and the
            // second slot is the one passed to addRoute.
            results[3] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[2] /* route */);

            // /health gets a new SmallRyeHealthHandler, and none of the six health paths share a
            // handler instance.
            results[4] /* handler */ = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();

            // HandlerType.valueOf("BLOCKING") in the next call looks up the enum constant by name
            // and would throw IllegalArgumentException if no constant had that name.
            results[5] /* handler */ = ((io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) results[4] /* handler */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[3] /* route */), ((io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) results[5] /* handler */), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            results[6] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[6] /* route */).setPath("/health/live");
            results[7] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[6] /* route */);

            // /health/live uses a SmallRyeLivenessHandler on the same router under "proxykey147".
            results[8] /* handler */ = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();

            results[9] /* handler */ = ((io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) results[8] /* handler */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[7] /* route */), ((io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) results[9] /* handler */), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            results[10] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[10] /* route */).setPath("/health/ready");
            results[11] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[10] /* route */);

            // /health/ready uses a SmallRyeReadinessHandler.
            results[12] /* handler */ = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();

            results[13] /* handler */ = ((io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) results[12] /* handler */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[11] /* route */), ((io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) results[13] /* handler */), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            results[14] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[14] /* route */).setPath("/health/group");
            results[15] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[14] /* route */);

            results[16] /* handler */ = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();

            results[17] /* handler */ = ((io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) results[16] /* handler */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[15] /* route */), ((io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) results[17] /* handler */), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            results[18] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[18] /* route */).setPath("/health/well");
            results[19] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[18] /* route */);

            // /health/well uses a SmallRyeWellnessHandler.
            results[20] /* handler */ = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();

            results[21] /* handler */ = ((io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) results[20] /* handler */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[19] /* route */), ((io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) results[21] /* handler */), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            results[22] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[22] /* route */).setPath("/health/started");
            results[23] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[22] /* route */);

            // /health/started uses a SmallRyeStartupHandler, the last of the six health routes on
            // this router.
            results[24] /* handler */ = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();

            // After the /health/started route is added, the next two calls switch to the router
            // under "proxykey75". They use the addRoute overload that takes a Function instead of
            // a BasicRoute: the Functions come from "proxykey129" and "proxykey131", and the
            // handlers from "proxykey127" and "proxykey130".
            results[25] /* handler */ = ((io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) results[24] /* handler */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[23] /* route */), ((io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) results[25] /* handler */), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey75")), ((java.util.function.Function) context.getValue("proxykey129")), ((io.vertx.core.Handler) context.getValue("proxykey127")), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey75")), ((java.util.function.Function) context.getValue("proxykey131")), ((io.vertx.core.Handler) context.getValue("proxykey130")), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            /**
              * Metrics endpoints
              */
            results[26] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[26] /* route */).setPath("/metrics/*");
            results[27] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[26] /* route */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[27] /* route */), ((io.vertx.core.Handler) context.getValue("proxykey144")), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));

            // The bare "/metrics" path gets its own route, with the handler under "proxykey145", a
            // different key from the wildcard route's.
            results[28] /* route */ = new io.quarkus.vertx.http.runtime.BasicRoute();

            ((io.quarkus.vertx.http.runtime.BasicRoute) results[28] /* route */).setPath("/metrics");
            // Both metrics routes are registered as BLOCKING, like the health routes.
            results[29] /* route */ = ((io.quarkus.vertx.http.runtime.BasicRoute) results[28] /* route */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).addRoute(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), ((io.quarkus.vertx.http.runtime.BasicRoute) results[29] /* route */), ((io.vertx.core.Handler) context.getValue("proxykey145")), (io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")));
        }
    }
}
