/*
 * Runs two fixed lists of startup tasks against one shared StartupContext: the first during class
 * initialization, the second in doStart. Tasks pass values to each other only through keys in that
 * context, and each list runs in the order written. A task that reads a key must stay after the
 * one that stores it, for example SyntheticBeansProcessor$initStatic1190120725 after
 * HibernateOrmProcessor$build627231927 for "proxykey87".
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;

/**
 * The application that a Quarkus build would generate: the static-init start-up tasks run when the
 * class is loaded, the runtime-init ones in {@link #doStart}, each after the tasks whose context keys
 * it reads; {@link #doStop} runs the shutdown tasks that they registered.
 */
public class ApplicationImpl extends Application {

    /**
     * Static, so values stored during class initialization are still present when doStart runs its
     * tasks on the same context.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        // If a static task throws, the rest are skipped and class initialization fails with an
        // ExceptionInInitializerError, leaving ApplicationImpl unusable afterwards.
        run(new VertxCoreProcessor$ioThreadDetector_1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new PanacheHibernateResourceProcessor$build113192693(),
                new PanacheJpaCommonResourceProcessor$buildNamedQueryMap1089774281(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans_560149093(),
                new HibernateOrmProcessor$build627231927(),
                new HibernateOrmProcessor$build1373687952(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean_674002890(),
                new AgroalProcessor$generateDataSourceSupportBean_1786202856(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources_686947423(),
                new JaxrsClientReactiveProcessor$registerInvocationCallbacks_765181560(),
                new JaxrsClientReactiveProcessor$setupClientProxies_1043015507());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // The arguments are stored on the context before any runtime task runs.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // ThreadPoolSetup must come first: its executor "proxykey59" feeds
        // VertxCoreProcessor$build_1776260624, whose "proxykey61" is in turn read by
        // SyntheticBeansProcessor$initRuntime_975230615.
        run(new ThreadPoolSetup$createExecutor_2117483448(),
                new BannerProcessor$recordBanner921118789(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit_1298511324(),
                new MutinyProcessor$runtimeInit1313183820(),
                new VertxCoreProcessor$build_1776260624(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxProcessor$build609260703(),
                new HttpSecurityProcessor$initBasicAuth_1881575400(),
                new OidcBuildStep$setup_635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new NarayanaJtaProcessor$build_75739834(),
                new AgroalProcessor$generateDataSourceBeans_109901991(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new HibernateOrmProcessor$setupPersistenceProvider1531751146(),
                new HibernateOrmProcessor$startPersistenceUnits1868654632(),
                new VertxHttpProcessor$cors_1355075351(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$preinitializeRouter_1141331088(),
                new SmallRyeMetricsProcessor$registerBaseAndVendorMetrics349750083(),
                new SmallRyeMetricsProcessor$createRoute_1606649290(),
                new ReactiveRoutesProcessor$addAdditionalRoutes1263278936(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown_1209845420(),
                new VertxHttpProcessor$openSocket1866188241());
        // Reached only if every runtime task returned normally; getName supplies the application
        // name.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.7.6.Final",
                "agroal, cdi, hibernate-orm, hibernate-orm-panache, jdbc-postgresql, narayana-jta, oidc, "
                        + "reactive-routes, rest-client-reactive-jackson, security, smallrye-health, "
                        + "smallrye-metrics, vertx",
                ProfileManager.getActiveProfile(), false, false);
    }

    @Override
    protected void doStop() {
        // Closes the shared context; tasks such as NarayanaJtaProcessor$build_75739834 and
        // ThreadPoolSetup$createExecutor_2117483448 passed the ShutdownContext stored in it to
        // their recorders.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "process-graphql-service";
    }

    /**
     * Runs the tasks one by one on the calling thread in argument order; an exception stops the
     * loop and propagates to the caller.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }
}
