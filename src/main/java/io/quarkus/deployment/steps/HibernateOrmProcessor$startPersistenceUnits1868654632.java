/*
 * Starts all persistence units through a fresh Hibernate ORM recorder, using the bean container an
 * earlier task stored in the shared context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Startup task that starts the persistence units (schema generation included) through the JPAConfig bean. */
public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // "proxykey138" must already be stored by a task that ran before this one on the same
        // context; the cast only checks the stored type.
        results[0] = new HibernateOrmRecorder();
        ((HibernateOrmRecorder) results[0]).startAllPersistenceUnits((BeanContainer) context.getValue("proxykey138"));
    }
}
