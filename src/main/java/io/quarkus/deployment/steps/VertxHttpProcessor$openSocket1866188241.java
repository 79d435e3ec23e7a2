/*
 * Starts the HTTP server. It builds a recorder, lists one WebSocket subprotocol, "graphql-ws", and
 * calls startServer with the Supplier under "proxykey61", the ShutdownContext stored under its
 * class name, launch mode NORMAL, the Supplier under "proxykey47" and fixed boolean flags. Any
 * Throwable from this is rethrown unchanged through rethrow$.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket1866188241 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        // Catching Throwable lets checked exceptions from startServer leave deploy_0, which
        // declares none.
        try {
            results[4] /* httpBuildTimeConfig */ = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            results[5] /* HttpConfiguration_2 */ = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            results[0] /* VertxHttpRecorder */ = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[4] /* httpBuildTimeConfig */), new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) results[5] /* HttpConfiguration_2 */)));

            results[2] /* webSocketSubProtocols */ = new java.util.ArrayList(1);

            ((java.util.Collection) results[2] /* webSocketSubProtocols */).add(("graphql-ws"));
            results[3] /* webSocketSubProtocols */ = ((java.util.List) results[2] /* webSocketSubProtocols */);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0] /* VertxHttpRecorder */).startServer(((java.util.function.Supplier) context.getValue("proxykey61")), ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (io.quarkus.runtime.LaunchMode.valueOf("NORMAL")), false, true, ((java.util.function.Supplier) context.getValue("proxykey47")), ((java.util.List) results[3] /* webSocketSubProtocols */), false);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns, and the throw keyword only marks this branch as ending for
            // the compiler.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
