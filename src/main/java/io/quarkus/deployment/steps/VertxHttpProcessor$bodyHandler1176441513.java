/*
 * Builds an HTTP recorder from the static build-time and runtime HTTP config objects and puts the
 * body handler it creates into the startup context under "proxykey73", where other tasks can read
 * it by that key.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$bodyHandler1176441513 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // The four-slot array holds this step's intermediate values: slot 0 is the recorder, and
        // slots 2 and 3 hold the two config objects.
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[2] /* httpBuildTimeConfig */ = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            results[3] /* HttpConfiguration_2 */ = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            results[0] /* VertxHttpRecorder */ = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[2] /* httpBuildTimeConfig */), new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) results[3] /* HttpConfiguration_2 */)));

            context.putValue("proxykey73", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).createBodyHandler());
        }
    }
}
