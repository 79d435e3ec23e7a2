/*
 * Fills results[1] with the runtime banner config before results[0], because the recorder is built
 * around that config wrapped in a RuntimeValue. The recorder then turns a fixed text literal into
 * a supplier stored under a context key.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task that stores the banner supplier as "proxykey40", for the logging set-up to print.
 */
public class BannerProcessor$recordBanner921118789 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[1] /* BannerRuntimeConfig */ = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
            results[0] /* BannerRecorder */ = new io.quarkus.runtime.BannerRecorder(new io.quarkus.runtime.RuntimeValue(((io.quarkus.runtime.BannerRuntimeConfig) results[1] /* BannerRuntimeConfig */)));

            // The literal is passed unchanged; no banner is printed here, only its supplier is
            // stored.
            context.putValue("proxykey40", ((io.quarkus.runtime.BannerRecorder) results[0] /* BannerRecorder */).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
        }
    }
}
