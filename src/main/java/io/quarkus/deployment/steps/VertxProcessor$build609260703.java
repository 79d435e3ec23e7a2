/*
 * Runs the Vert.x recorder's configure and start steps at startup. A VertxRecorder is configured
 * with the Supplier under "proxykey61", launch mode NORMAL, the ShutdownContext and two empty
 * maps. Then forceStart is called with the same Supplier, and its result is stored under
 * "proxykey109".
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* recorder */ = new io.quarkus.vertx.runtime.VertxRecorder();

            // Both maps stay empty, so configureVertx receives no named configurations and no
            // options consumers.
            results[2] /* vertxConfigurationsMap */ = new java.util.HashMap();
            results[3] /* vertxConfigurationsMap */ = ((java.util.Map) results[2] /* vertxConfigurationsMap */);
            results[4] /* optionsConsumers */ = new java.util.HashMap();
            results[5] /* optionsConsumers */ = ((java.util.Map) results[4] /* optionsConsumers */);
            ((io.quarkus.vertx.runtime.VertxRecorder) results[0] /* recorder */).configureVertx(((java.util.function.Supplier) context.getValue("proxykey61")), ((java.util.Map) results[3] /* vertxConfigurationsMap */), (io.quarkus.runtime.LaunchMode.valueOf("NORMAL")), ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), ((java.util.Map) results[5] /* optionsConsumers */));
            // forceStart runs only after configureVertx has returned, within this one task.
            context.putValue("proxykey109", ((io.quarkus.vertx.runtime.VertxRecorder) results[0] /* recorder */).forceStart(((java.util.function.Supplier) context.getValue("proxykey61"))));
        }
    }
}
