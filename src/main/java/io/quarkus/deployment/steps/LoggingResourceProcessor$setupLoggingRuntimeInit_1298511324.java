/*
 * Wraps the console runtime config in a RuntimeValue to build a LoggingSetupRecorder, reads the
 * log runtime and build-time configs from Config, and hands everything to initializeLogging in one
 * call. Each of the three lists is a new ArrayList placed in two slots; the second slot only
 * recasts it as List before it is read back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts runtime logging with the log configs, three empty handler and formatter lists, and the
 * banner supplier stored under "proxykey40".
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit_1298511324 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        
        // Eleven slots hold indexes 0 to 10; the console config goes into the highest slot because
        // it is needed first, to build the recorder.
        Object[] results = new Object[11];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig
        results[10] = Config.ConsoleRuntimeConfig;
        
        // ConsoleRuntimeConfig goes only to the recorder's constructor, while initializeLogging
        // takes the log configs directly.
        ConsoleRuntimeConfig runtimeConfig = (ConsoleRuntimeConfig) results[10];
        // io.quarkus.runtime.logging.LoggingSetupRecorder LoggingSetupRecorder
        results[0] = new LoggingSetupRecorder(
            new RuntimeValue<>(runtimeConfig)
        );
        
        // io.quarkus.runtime.logging.LogConfig LogConfig
        results[2] = Config.LogConfig;
        
        // io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig
        results[3] = Config.LogBuildTimeConfig;
        
        // java.util.ArrayList ArrayList
        results[4] = new ArrayList<>();
        
        // java.util.List List
        results[5] = ((ArrayList) results[4]);
        
        // java.util.ArrayList ArrayList
        results[6] = new ArrayList<>();
        
        // java.util.List List
        results[7] = ((ArrayList) results[6]);
        
        // java.util.ArrayList ArrayList
        results[8] = new ArrayList<>();
        
        // java.util.List List
        results[9] = ((ArrayList) results[8]);
        
        LogConfig logConfig = (LogConfig) results[2];
        LogBuildTimeConfig logBuildTimeConfig = (LogBuildTimeConfig) results[3];
        // Three separate lists are created, so the recorder gets three distinct empty lists;
        // anything it adds to one does not appear in the others.
        List additionalHandlers = (List) results[5];
        List additionalNamedHandlers = (List) results[7];
        List possibleFormatters = (List) results[9];
        // An earlier step must already have stored the banner supplier under "proxykey40". A value
        // of another type fails this cast with ClassCastException.
        RuntimeValue bannerSupplier = (RuntimeValue) context.getValue("proxykey40");
        // The mode is looked up from the constant name "NORMAL", and valueOf throws
        // IllegalArgumentException for a name that is not an enum constant; the fixed false and
        // null arguments in the following call are passed unchanged to initializeLogging.
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        ((LoggingSetupRecorder) results[0]).initializeLogging(
            logConfig,
            logBuildTimeConfig,
            false,
            null,
            additionalHandlers,
            additionalNamedHandlers,
            possibleFormatters,
            bannerSupplier,
            mode
        );
    }
}
