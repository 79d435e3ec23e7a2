package io.quarkus.deployment.steps;

/**
 * Startup task that creates the default datasource and stores its supplier as "proxykey53", for the
 * DataSource bean.
 */
public class AgroalProcessor$generateDataSourceBeans_109901991 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* AgroalRecorder */ = new io.quarkus.agroal.runtime.AgroalRecorder();
            results[1] /* DataSourcesRuntimeConfig */ = io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig;

            context.putValue("proxykey53", ((io.quarkus.agroal.runtime.AgroalRecorder) results[0] /* AgroalRecorder */).agroalDataSourceSupplier("<default>", ((io.quarkus.datasource.runtime.DataSourcesRuntimeConfig) results[1])));
        }
    }
}
