/*
 * Stores what VertxCoreRecorder.detector() returns under "proxykey3" in the shared context.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that stores the detector of Vert.x event-loop threads as "proxykey3".
 */
public class VertxCoreProcessor$ioThreadDetector_1463825589 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        results[0] /* VertxCoreRecorder */ = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // ApplicationImpl runs this task first during static init, so the key is set before every
        // other static task.
        context.putValue("proxykey3", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[0]).detector());
    }
}
