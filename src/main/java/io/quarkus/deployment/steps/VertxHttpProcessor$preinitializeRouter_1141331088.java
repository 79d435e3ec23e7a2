/*
 * Creates the main router and its Mutiny wrapper and stores them under "proxykey75" and
 * "proxykey76". The initializeRouter and finalizeRouter tasks read these keys, so this task must
 * run before both.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[2] /* httpBuildTimeConfig */ = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            results[3] /* HttpConfiguration_2 */ = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            results[0] /* VertxHttpRecorder */ = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[2] /* httpBuildTimeConfig */), new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) results[3] /* HttpConfiguration_2 */)));

            context.putValue("proxykey75", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).initializeRouter(((java.util.function.Supplier) context.getValue("proxykey61"))));
            // createMutinyRouter reads the router back from "proxykey75", so the putValue above
            // must come first, or the key would not yet hold this router.
            context.putValue("proxykey76", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).createMutinyRouter(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey75"))));
        }
    }
}
