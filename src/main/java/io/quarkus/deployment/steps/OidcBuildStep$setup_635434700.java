/*
 * Runs OIDC setup: a new OidcRecorder receives the OIDC config, the supplier under "proxykey61"
 * and the TLS config, and its result is stored under "proxykey81". It reads the same "proxykey61"
 * entry as the token-cache step, so that value must exist before either step runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        
        Object[] results = new Object[4];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.oidc.runtime.OidcRecorder OidcRecorder
        results[0] = new OidcRecorder();
        
        // io.quarkus.oidc.runtime.OidcConfig OidcConfig
        results[2] = Config.OidcConfig;
        
        // io.quarkus.runtime.TlsConfig TlsConfig
        results[3] = Config.TlsConfig;
        
        OidcConfig oidcConfig = (OidcConfig) results[2];
        // The supplier is read from the context rather than from Config, so this step depends on
        // whichever earlier step stored "proxykey61".
        Supplier vertxSupplier = (Supplier) context.getValue("proxykey61");
        TlsConfig tlsConfig = (TlsConfig) results[3];
        Object setupResult = ((OidcRecorder) results[0]).setup(oidcConfig, vertxSupplier, tlsConfig);
        // The result is stored as an untyped Object, so readers of "proxykey81" must cast it
        // themselves.
        context.putValue("proxykey81", setupResult);
    }
}
