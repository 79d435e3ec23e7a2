package io.quarkus.deployment.steps;

/**
 * Startup task that tells BlockingOperationControl which threads must not block (the detector
 * "proxykey3"); Hibernate's sessions ask it before every operation.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        results[0] /* BlockingOperationRecorder */ = new io.quarkus.runtime.BlockingOperationRecorder();
        results[1] /* detectors */ = new java.util.ArrayList(1);
        ((java.util.List) results[1]).add(context.getValue("proxykey3"));
        ((io.quarkus.runtime.BlockingOperationRecorder) results[0]).control((java.util.List) results[1]);
    }
}
