package io.quarkus.deployment.steps;

/**
 * Startup task that hands the suppliers of the runtime-init synthetic beans to the container, keyed
 * by the context keys they were stored under.
 */
public class SyntheticBeansProcessor$initRuntime_975230615 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* ArcRecorder */ = new io.quarkus.arc.runtime.ArcRecorder();
            results[1] /* suppliers */ = new java.util.HashMap();

            for (String key : new String[] { "proxykey45", "proxykey53", "proxykey61", "proxykey79", "proxykey81" }) {
                ((java.util.Map) results[1] /* suppliers */).put(key, context.getValue(key));
            }
            ((io.quarkus.arc.runtime.ArcRecorder) results[0] /* ArcRecorder */).initRuntimeSupplierBeans(((java.util.Map) results[1] /* suppliers */));
        }
    }
}
