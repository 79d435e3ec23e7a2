/*
 * Builds an OidcRecorder, passes it the OIDC config and the supplier stored under "proxykey61",
 * and publishes the token cache it returns under "proxykey79".
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        
        Object[] results = new Object[3];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.oidc.runtime.OidcRecorder OidcRecorder
        results[0] = new OidcRecorder();
        
        // io.quarkus.oidc.runtime.OidcConfig OidcConfig
        results[2] = Config.OidcConfig;
        
        OidcConfig oidcConfig = (OidcConfig) results[2];
        // An earlier step must have stored this supplier; a value of another type under
        // "proxykey61" fails the raw Supplier cast with ClassCastException.
        Supplier vertxSupplier = (Supplier) context.getValue("proxykey61");
        Object tokenCache = ((OidcRecorder) results[0]).setupTokenCache(oidcConfig, vertxSupplier);
        // Steps that read "proxykey79" depend on this step having run first.
        context.putValue("proxykey79", tokenCache);
    }
}
