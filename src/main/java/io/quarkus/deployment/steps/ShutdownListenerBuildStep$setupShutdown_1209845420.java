/*
 * Puts the single listener stored under "proxykey151" in a one-element list and hands it to a
 * shutdown recorder built from the shutdown config root.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that registers the graceful shutdown handler "proxykey151" as the shutdown listener.
 */
public class ShutdownListenerBuildStep$setupShutdown_1209845420 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            // The config goes into results[1] before the recorder in results[0] is built, because
            // the recorder's constructor takes it; slot numbers do not follow creation order.
            results[1] /* shutdownConfig */ = io.quarkus.runtime.generated.Config.ShutdownConfig;
            results[0] /* ShutdownRecorder */ = new io.quarkus.runtime.shutdown.ShutdownRecorder(((io.quarkus.runtime.shutdown.ShutdownConfig) results[1] /* shutdownConfig */));
            // Capacity 1 matches the one listener added next.
            results[2] /* listeners */ = new java.util.ArrayList(1);

            ((java.util.Collection) results[2] /* listeners */).add(context.getValue("proxykey151"));
            ((io.quarkus.runtime.shutdown.ShutdownRecorder) results[0] /* ShutdownRecorder */).setListeners(((java.util.List) results[2] /* listeners */));
        }
    }
}
