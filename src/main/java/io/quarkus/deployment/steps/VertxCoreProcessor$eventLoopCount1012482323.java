/*
 * Computes the event-loop thread count from the Vert.x config root through a fresh recorder and
 * stores what calculateEventLoopThreads returns under "proxykey47".
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that stores the supplier of the number of IO threads as "proxykey47".
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* VertxCoreRecorder */ = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
            results[2] /* vertxConfiguration */ = io.quarkus.runtime.generated.Config.VertxConfiguration;

            // ApplicationImpl runs this after VertxCoreProcessor$build_1776260624, though it reads
            // nothing from the context; it needs only the config root.
            context.putValue("proxykey47", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[0] /* VertxCoreRecorder */).calculateEventLoopThreads(((io.quarkus.vertx.core.runtime.config.VertxConfiguration) results[2] /* vertxConfiguration */)));
        }
    }
}
