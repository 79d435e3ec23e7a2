/*
 * Builds an HttpSecurityRecorder from the HTTP runtime and build-time configuration, asks it for
 * the basic-auth setup result, and publishes that result in the shared StartupContext under
 * "proxykey45" for later steps to read. The results array is scratch storage for one deploy call:
 * each slot is written before it is read back and cast.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth_1881575400 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is recorded first, so it is already current while every call in deploy_0
        // runs.
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        
        // Five slots hold indexes 0 to 4, the highest index deploy_0 writes; a smaller array would
        // throw ArrayIndexOutOfBoundsException.
        Object[] results = new Object[5];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration
        results[3] = Config.HttpConfiguration_2;
        
        // io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig
        results[4] = Config.HttpBuildTimeConfig;
        
        HttpConfiguration httpConfiguration = (HttpConfiguration) results[3];
        // The RuntimeValue is built around the configuration object, so the recorder receives a
        // holder that already has a value rather than an empty one.
        RuntimeValue<HttpConfiguration> configurationValue = new RuntimeValue<>(httpConfiguration);
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) results[4];
        // io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder HttpSecurityRecorder
        results[0] = new HttpSecurityRecorder(
            configurationValue,
            buildTimeConfig
        );
        
        // io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig
        results[2] = Config.HttpBuildTimeConfig;
        
        HttpBuildTimeConfig basicAuthBuildTimeConfig = (HttpBuildTimeConfig) results[2];
        // The build-time config is read again from slot 2 and handed to setupBasicAuth, whose
        // result is kept as an untyped Object.
        Object basicAuth = ((HttpSecurityRecorder) results[0]).setupBasicAuth(basicAuthBuildTimeConfig);
        // Steps that read "proxykey45" receive this object, so this step must run before them.
        context.putValue("proxykey45", basicAuth);
    }
}
