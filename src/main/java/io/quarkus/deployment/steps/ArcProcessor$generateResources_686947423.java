package io.quarkus.deployment.steps;

/**
 * Startup task that starts the ArC container and stores the bean container as "proxykey138", after
 * its listeners have run: the permission set-up ("proxykey38") and the persistence unit's metadata
 * ("proxykey86").
 */
public class ArcProcessor$generateResources_686947423 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        try {
            results[0] /* ArcRecorder */ = new io.quarkus.arc.runtime.ArcRecorder();
            results[1] /* container */ = ((io.quarkus.arc.runtime.ArcRecorder) results[0] /* ArcRecorder */).getContainer(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
            results[2] /* listeners */ = new java.util.ArrayList(2);

            ((java.util.Collection) results[2] /* listeners */).add(context.getValue("proxykey38"));
            ((java.util.Collection) results[2] /* listeners */).add(context.getValue("proxykey86"));
            context.putValue("proxykey138", ((io.quarkus.arc.runtime.ArcRecorder) results[0] /* ArcRecorder */).initBeanContainer(((io.quarkus.arc.ArcContainer) results[1] /* container */), ((java.util.List) results[2] /* listeners */)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
