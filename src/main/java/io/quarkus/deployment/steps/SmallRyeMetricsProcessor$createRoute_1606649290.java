package io.quarkus.deployment.steps;

/**
 * Startup task that builds the metrics handlers for "/metrics/*" and "/metrics" on the framework
 * router, stored as "proxykey144" and "proxykey145".
 */
public class SmallRyeMetricsProcessor$createRoute_1606649290 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.createRoute");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* SmallRyeMetricsRecorder */ = new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder();

            // Both handlers serve the same path prefix, under which the scope follows.
            context.putValue("proxykey144", ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder) results[0] /* SmallRyeMetricsRecorder */).handler("/q/metrics"));
            context.putValue("proxykey145", ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder) results[0] /* SmallRyeMetricsRecorder */).handler("/q/metrics"));
        }
    }
}
