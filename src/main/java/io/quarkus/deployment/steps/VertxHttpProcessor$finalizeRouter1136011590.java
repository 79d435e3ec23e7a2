/*
 * Completes the main HTTP router at startup. It creates a graceful-shutdown handler, mounts the
 * router under "proxykey147" into the one under "proxykey75" at "/q/", wraps three handlers from
 * the context in prioritised filters and passes all of it to finalizeRouter. The
 * preinitializeRouter task writes "proxykey75" and "proxykey76" and the initializeRouter task
 * writes "proxykey147", so both must run before this one. Values move between tasks only through
 * the StartupContext, and the recorder made here stays local to this call.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter1136011590 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // In the fifteen slots, slot 0 is the recorder, slots 2 to 9 hold the filters and their
        // list, and slots 10 to 14 hold config values.
        deploy_0(context, new Object[15]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        {
            results[13] /* httpBuildTimeConfig */ = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            results[14] /* HttpConfiguration_2 */ = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            // Each task builds its own recorder from the same static config objects, and the
            // runtime HTTP config is wrapped in a RuntimeValue for the constructor.
            results[0] /* VertxHttpRecorder */ = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[13] /* httpBuildTimeConfig */), new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) results[14] /* HttpConfiguration_2 */)));

            /**
              * Handler that handles graceful shutdown
              */
            context.putValue("proxykey151", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).createGracefulShutdownHandler());

            /**
              * Mounts the framework router under /q/.
              */
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).mountFrameworkRouter(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey75")), ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey147")), "/q/");

            /**
              * Filters with their priorities, passed on to finalizeRouter
              */
            results[8] /* filters */ = new java.util.ArrayList(3);

            // The first filter wraps the handler under "proxykey35" at priority 200. The three
            // filters go into the list in the order 200, 100, 300, so list order does not follow
            // priority.
            results[2] /* filter */ = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[2] /* filter */).setHandler(((io.vertx.core.Handler) context.getValue("proxykey35")));
            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[2] /* filter */).setPriority(200);
            // Slots 2 and 3 refer to one filter object, and the second slot is the reference that
            // is added to the list.
            results[3] /* filter */ = ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[2] /* filter */);

            // The second filter wraps the handler under "proxykey36" at priority 100, the lowest
            // of the three.
            results[4] /* filter */ = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4] /* filter */).setHandler(((io.vertx.core.Handler) context.getValue("proxykey36")));
            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4] /* filter */).setPriority(100);
            results[5] /* filter */ = ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4] /* filter */);

            // The third filter wraps the handler under "proxykey26" at priority 300, the highest
            // of the three.
            results[6] /* filter */ = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[6] /* filter */).setHandler(((io.vertx.core.Handler) context.getValue("proxykey26")));
            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[6] /* filter */).setPriority(300);
            results[7] /* filter */ = ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[6] /* filter */);

            ((java.util.Collection) results[8] /* filters */).add(results[3] /* filter */);
            ((java.util.Collection) results[8] /* filters */).add(results[5] /* filter */);
            ((java.util.Collection) results[8] /* filters */).add(results[7] /* filter */);
            // The filled three-element list is the filters argument of finalizeRouter.
            results[9] /* filters */ = ((java.util.List) results[8] /* filters */);

            results[10] /* liveReloadConfig */ = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
            // Optional.empty() fills one finalizeRouter parameter with no value.
            results[11] /* empty */ = (java.util.Optional.empty());
            // The finalizeRouter call below reads the graceful-shutdown handler back from
            // "proxykey151", which was stored above, and casts it to GracefulShutdownFilter. If
            // createGracefulShutdownHandler returned another type, that cast would throw
            // ClassCastException. The call also gets root path "/", launch mode NORMAL and the
            // Executor under "proxykey59".
            results[12] /* shutdownConfig */ = io.quarkus.runtime.generated.Config.ShutdownConfig;
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).finalizeRouter(((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey138")), ((java.util.function.Consumer) context.getValue("proxykey142")), ((java.util.List) results[9] /* filters */), ((java.util.function.Supplier) context.getValue("proxykey61")), ((io.quarkus.runtime.LiveReloadConfig) results[10] /* liveReloadConfig */), ((java.util.Optional) results[11] /* empty */), ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey75")), ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey76")), "/", (io.quarkus.runtime.LaunchMode.valueOf("NORMAL")), false, null, ((io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey151")), ((io.quarkus.runtime.shutdown.ShutdownConfig) results[12] /* shutdownConfig */), ((java.util.concurrent.Executor) context.getValue("proxykey59")));
        }
    }
}
