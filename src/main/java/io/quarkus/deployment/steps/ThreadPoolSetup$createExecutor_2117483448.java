/*
 * Builds the worker executor from the thread-pool config root, a Vert.x thread factory, an
 * execution-context handler and the shutdown context, for launch mode NORMAL. It is stored under
 * "proxykey59", which VertxCoreProcessor$build_1776260624 reads as its ExecutorService.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that builds the worker thread pool on Vert.x threads and stores it as "proxykey59".
 */
public class ThreadPoolSetup$createExecutor_2117483448 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[2] /* threadPoolConfig */ = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
            results[0] /* ExecutorRecorder */ = new io.quarkus.runtime.ExecutorRecorder(((io.quarkus.runtime.ThreadPoolConfig) results[2] /* threadPoolConfig */));
            results[1] /* VertxCoreRecorder */ = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();

            // Both LaunchMode.valueOf("NORMAL") calls give the same enum constant; the thread
            // factory and context handler come from the Vert.x recorder in results[1], not from
            // the executor recorder.
            context.putValue("proxykey59", ((io.quarkus.runtime.ExecutorRecorder) results[0] /* ExecutorRecorder */).setupRunTime(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (io.quarkus.runtime.LaunchMode.valueOf("NORMAL")), ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[1] /* VertxCoreRecorder */).createThreadFactory((io.quarkus.runtime.LaunchMode.valueOf("NORMAL"))), ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[1] /* VertxCoreRecorder */).executionContextHandler()));
        }
    }
}
