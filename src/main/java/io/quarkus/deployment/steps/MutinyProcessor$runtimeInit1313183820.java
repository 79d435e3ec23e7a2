/*
 * Configures Mutiny's infrastructure with an executor and a shutdown context that earlier steps
 * placed in the StartupContext; nothing new is stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class MutinyProcessor$runtimeInit1313183820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        
        Object[] results = new Object[2];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.mutiny.runtime.MutinyInfrastructure MutinyInfrastructure
        results[0] = new MutinyInfrastructure();
        
        // Both values are fetched as Object and cast at the call. A value of the wrong type under
        // "proxykey59" or under the ShutdownContext class-name key fails there with
        // ClassCastException.
        Object executor = context.getValue("proxykey59");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((MutinyInfrastructure) results[0]).configureMutinyInfrastructure((ExecutorService) executor, (ShutdownContext) shutdownContext);
    }
}
