/*
 * Registers a session factory supplier and a session supplier for the name "<default>" at startup:
 * deploy sets the step name, then deploy_0 stores both suppliers in the StartupContext under
 * separate keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmCdiProcessor$generateDataSourceBeans_560149093 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[0] = new HibernateOrmRecorder();
        HibernateOrmRecorder recorder = (HibernateOrmRecorder) values[0];
        // Both suppliers come from the one recorder made on the line above.
        context.putValue("proxykey88", recorder.sessionFactorySupplier("<default>"));
        context.putValue("proxykey89", recorder.sessionSupplier("<default>"));
    }
}
