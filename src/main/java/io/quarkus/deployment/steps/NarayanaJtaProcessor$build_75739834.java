/*
 * One recorder receives every call, in a fixed order: shutdown hook first, then properties, status
 * manager, node name, timeout and config; the config root is read once and shared by the last
 * three calls.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that configures Narayana: shutdown of the reaper, the default properties (the
 * build's defaults without system properties), no transaction status manager, node name, timeout
 * and object store.
 */
public class NarayanaJtaProcessor$build_75739834 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[0] /* NarayanaJtaRecorder */ = new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder();
            results[1] /* TransactionManagerConfiguration */ = io.quarkus.runtime.generated.Config.TransactionManagerConfiguration;
            results[2] /* defaultProperties */ = com.arjuna.common.util.propertyservice.PropertiesFactory.getDefaultProperties();

            io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder recorder = (io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder) results[0];
            io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration config = (io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration) results[1];
            // The shutdown context is looked up under its class name and handed over before any
            // configuration call.
            recorder.handleShutdown(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
            ((java.util.Properties) results[2]).keySet().removeAll(System.getProperties().keySet());
            // The key-set view passed to removeAll changes the Properties itself: with defaults a
            // and b and a system property a, only b reaches setDefaultProperties.
            recorder.setDefaultProperties(((java.util.Properties) results[2]));
            recorder.disableTransactionStatusManager();
            // setNodeName, setDefaultTimeout and setConfig all get the same config instance read
            // into results[1].
            recorder.setNodeName(config);
            recorder.setDefaultTimeout(config);
            recorder.setConfig(config);
        }
    }
}
