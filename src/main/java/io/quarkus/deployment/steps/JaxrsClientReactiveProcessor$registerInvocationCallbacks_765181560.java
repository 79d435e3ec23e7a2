/*
 * Creates a JaxrsClientReactiveRecorder and hands it a new, empty GenericTypeMapping through
 * setGenericTypeMapping. Nothing is put into the StartupContext, so that call is the step's only
 * effect.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.jboss.resteasy.reactive.common.core.GenericTypeMapping;

public class JaxrsClientReactiveProcessor$registerInvocationCallbacks_765181560 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor.registerInvocationCallbacks");
        
        Object[] results = new Object[4];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder JaxrsClientReactiveRecorder
        results[0] = new JaxrsClientReactiveRecorder();
        
        // org.jboss.resteasy.reactive.common.core.GenericTypeMapping GenericTypeMapping
        results[2] = new GenericTypeMapping();
        
        // Slot 3 refers to the same mapping as slot 2; the cast changes only the static type
        // before it is read back.
        results[3] = ((GenericTypeMapping) results[2]);
        
        GenericTypeMapping genericTypeMapping = (GenericTypeMapping) results[3];
        ((JaxrsClientReactiveRecorder) results[0]).setGenericTypeMapping(genericTypeMapping);
    }
}
