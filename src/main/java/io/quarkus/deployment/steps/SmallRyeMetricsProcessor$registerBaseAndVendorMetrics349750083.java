/*
 * Builds one metrics recorder and registers base metrics, then vendor metrics, on it.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that registers the base and vendor metrics (memory, threads, class loading...).
 */
public class SmallRyeMetricsProcessor$registerBaseAndVendorMetrics349750083 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.registerBaseAndVendorMetrics");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            // The recorder takes no config, and the task reads and stores nothing in the shared
            // context.
            results[0] /* SmallRyeMetricsRecorder */ = new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder();

            ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder) results[0] /* SmallRyeMetricsRecorder */).registerBaseMetrics();
            ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder) results[0] /* SmallRyeMetricsRecorder */).registerVendorMetrics();
        }
    }
}
