package io.quarkus.deployment.steps;

/**
 * Startup task that configures Vert.x over the worker pool "proxykey59" and stores its supplier as
 * "proxykey61".
 */
public class VertxCoreProcessor$build_1776260624 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* VertxCoreRecorder */ = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
            results[2] /* vertxConfiguration */ = io.quarkus.runtime.generated.Config.VertxConfiguration;
            // No options customizers are registered.
            results[3] /* customizers */ = new java.util.ArrayList();

            context.putValue("proxykey61", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[0] /* VertxCoreRecorder */).configureVertx(((io.quarkus.vertx.core.runtime.config.VertxConfiguration) results[2] /* vertxConfiguration */), (io.quarkus.runtime.LaunchMode.valueOf("NORMAL")), ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), ((java.util.List) results[3] /* customizers */), ((java.util.concurrent.ExecutorService) context.getValue("proxykey59"))));
        }
    }
}
