/*
 * Builds a CORS recorder from the HTTP runtime config root and stores its corsHandler() result
 * under "proxykey26".
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that builds the CORS filter handler and stores it as "proxykey26".
 */
public class VertxHttpProcessor$cors_1355075351 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            // The config is read first because the recorder takes it as its only constructor
            // argument.
            results[1] /* HttpConfiguration_2 */ = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            results[0] /* CORSRecorder */ = new io.quarkus.vertx.http.runtime.cors.CORSRecorder(((io.quarkus.vertx.http.runtime.HttpConfiguration) results[1] /* HttpConfiguration_2 */));

            context.putValue("proxykey26", ((io.quarkus.vertx.http.runtime.cors.CORSRecorder) results[0] /* CORSRecorder */).corsHandler());
        }
    }
}
