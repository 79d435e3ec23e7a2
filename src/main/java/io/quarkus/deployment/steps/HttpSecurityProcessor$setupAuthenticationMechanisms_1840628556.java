/*
 * Builds an HttpSecurityRecorder and uses it to publish three values in the StartupContext: an
 * authentication-mechanism handler under "proxykey35", a permission-check handler under
 * "proxykey36", and a permissions result under "proxykey38". The permissions call receives a map
 * from the policy names "authenticated", "deny" and "permit" to SupplierImpl instances, each
 * filled with a newly built policy object. Every object passes through the local results array,
 * written into a slot before it is read back and cast. These context values must be stored before
 * any later step reads those keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        
        // Eighteen slots cover indexes 0 to 17; the highest used is 17, for the build-time config.
        Object[] results = new Object[18];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig
        results[17] = Config.HttpBuildTimeConfig;
        
        // The RuntimeValue is created with no HttpConfiguration inside, so this recorder gets only
        // an empty runtime-config holder alongside the build-time config.
        RuntimeValue<HttpConfiguration> configurationValue = new RuntimeValue<>();
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) results[17];
        // io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder HttpSecurityRecorder
        results[0] = new HttpSecurityRecorder(
            configurationValue,
            buildTimeConfig
        );
        
        HttpSecurityRecorder recorder = (HttpSecurityRecorder) results[0];
        
        // Both handlers come from the same recorder instance, so they are built from the same
        // configuration it was constructed with.
        Object authenticationHandler = recorder.authenticationMechanismHandler(true);
        context.putValue("proxykey35", authenticationHandler);
        
        Object permissionHandler = recorder.permissionCheckHandler();
        context.putValue("proxykey36", permissionHandler);
        
        // io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig
        results[2] = Config.HttpBuildTimeConfig;
        
        // java.util.HashMap HashMap
        results[15] = new HashMap<>();
        
        // io.quarkus.vertx.http.runtime.security.SupplierImpl SupplierImpl
        results[5] = new SupplierImpl<>();
        
        // io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy AuthenticatedHttpSecurityPolicy
        results[3] = new AuthenticatedHttpSecurityPolicy();
        
        // Slot 4 refers to the same policy object as slot 3; the cast changes only the static
        // type.
        results[4] = ((AuthenticatedHttpSecurityPolicy) results[3]);
        
        SupplierImpl authenticatedSupplier = (SupplierImpl) results[5];
        // Each supplier is given its policy before the map is built, so all three already hold
        // their policies when initPermissions receives them.
        authenticatedSupplier.setValue(results[4]);
        results[6] = authenticatedSupplier;
        
        // io.quarkus.vertx.http.runtime.security.SupplierImpl SupplierImpl
        results[9] = new SupplierImpl<>();
        
        // io.quarkus.vertx.http.runtime.security.DenySecurityPolicy DenySecurityPolicy
        results[7] = new DenySecurityPolicy();
        
        results[8] = ((DenySecurityPolicy) results[7]);
        
        SupplierImpl denySupplier = (SupplierImpl) results[9];
        denySupplier.setValue(results[8]);
        results[10] = denySupplier;
        
        // io.quarkus.vertx.http.runtime.security.SupplierImpl SupplierImpl
        results[13] = new SupplierImpl<>();
        
        // io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy PermitSecurityPolicy
        results[11] = new PermitSecurityPolicy();
        
        results[12] = ((PermitSecurityPolicy) results[11]);
        
        SupplierImpl permitSupplier = (SupplierImpl) results[13];
        permitSupplier.setValue(results[12]);
        results[14] = permitSupplier;
        
        // Keys are the literal policy names; putting the same name twice would replace the earlier
        // supplier, because a HashMap keeps one value per key.
        HashMap policySuppliers = (HashMap) results[15];
        policySuppliers.put("authenticated", results[6]);
        policySuppliers.put("deny", results[10]);
        policySuppliers.put("permit", results[14]);
        results[16] = policySuppliers;
        
        HttpBuildTimeConfig permissionsBuildTimeConfig = (HttpBuildTimeConfig) results[2];
        Map policies = (HashMap) results[16];
        // This call runs only after all three entries are in the map, so initPermissions sees the
        // complete set of named policies.
        Object permissionsListener = recorder.initPermissions(permissionsBuildTimeConfig, policies);
        context.putValue("proxykey38", permissionsListener);
    }
}
