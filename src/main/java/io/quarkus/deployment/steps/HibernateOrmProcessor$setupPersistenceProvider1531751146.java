/*
 * Runs one Hibernate ORM recorder call, passing the runtime Hibernate config root and an empty
 * map; nothing is stored in the shared context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;

/** Startup task that registers the runtime persistence provider with the runtime Hibernate settings. */
public class HibernateOrmProcessor$setupPersistenceProvider1531751146 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.setupPersistenceProvider");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // The recorder is made per call; reading Config.HibernateOrmRuntimeConfig on the next line
        // initializes Config, filling every config root, if no earlier task has.
        results[0] = new HibernateOrmRecorder();
        ((HibernateOrmRecorder) results[0]).setupPersistenceProvider(Config.HibernateOrmRuntimeConfig,
                Collections.emptyMap());
    }
}
