package io.quarkus.deployment.steps;

/**
 * Startup task that hands the suppliers of the static-init synthetic beans to the container, keyed
 * by the context keys they were stored under.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* ArcRecorder */ = new io.quarkus.arc.runtime.ArcRecorder();
            results[1] /* suppliers */ = new java.util.HashMap();

            // a runtime-value bean (proxykey51) gets its supplier from createSupplier
            ((java.util.Map) results[1] /* suppliers */).put("proxykey51", ((io.quarkus.arc.runtime.ArcRecorder) results[0] /* ArcRecorder */).createSupplier(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey51"))));
            for (String key : new String[] { "proxykey52", "proxykey87", "proxykey88", "proxykey89" }) {
                ((java.util.Map) results[1] /* suppliers */).put(key, context.getValue(key));
            }
            ((io.quarkus.arc.runtime.ArcRecorder) results[0] /* ArcRecorder */).initStaticSupplierBeans(((java.util.Map) results[1] /* suppliers */));
        }
    }
}
