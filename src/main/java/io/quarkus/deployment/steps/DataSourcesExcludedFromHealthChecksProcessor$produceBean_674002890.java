/*
 * Builds data-source health support at startup: deploy sets the step name on the StartupContext,
 * then deploy_0 makes a recorder, reads the data-sources build-time config and stores the
 * recorder's result in the context under a key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean_674002890 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        // deploy_0 fills slots of this array: slot 0 holds the recorder and slot 2 the config.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[0] = new DataSourcesHealthSupportRecorder();
        values[2] = Config.DataSourcesBuildTimeConfig;
        DataSourcesBuildTimeConfig config = (DataSourcesBuildTimeConfig) values[2];
        context.putValue("proxykey51",
                ((DataSourcesHealthSupportRecorder) values[0]).configureDataSourcesHealthSupport(config));
    }
}
