package io.quarkus.deployment.steps;

/**
 * Startup task that stores as "proxykey52" the supplier of the DataSourceSupport bean: the default
 * datasource, PostgreSQL, SSL support on, MicroProfile metrics present.
 */
public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* AgroalRecorder */ = new io.quarkus.agroal.runtime.AgroalRecorder();
            results[1] /* entries */ = new java.util.HashMap();
            ((java.util.Map) results[1]).put("<default>", new io.quarkus.agroal.runtime.DataSourceSupport.Entry("<default>", "postgresql", "org.postgresql.Driver", true));
            results[2] /* DataSourceSupport */ = new io.quarkus.agroal.runtime.DataSourceSupport(false, true, ((java.util.Map) results[1]));

            context.putValue("proxykey52", ((io.quarkus.agroal.runtime.AgroalRecorder) results[0] /* AgroalRecorder */).dataSourceSupportSupplier(((io.quarkus.agroal.runtime.DataSourceSupport) results[2])));
        }
    }
}
