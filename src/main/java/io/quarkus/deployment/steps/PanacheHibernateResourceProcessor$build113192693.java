/*
 * Tells the Panache recorder which persistence unit owns each entity class, using a map from fully
 * qualified class name to unit name. Four entity classes are listed, all mapped to the unit name
 * "<default>".
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.runtime.PanacheHibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class PanacheHibernateResourceProcessor$build113192693 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PanacheHibernateResourceProcessor.build");
        
        Object[] results = new Object[4];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.hibernate.orm.panache.runtime.PanacheHibernateOrmRecorder PanacheHibernateOrmRecorder
        results[0] = new PanacheHibernateOrmRecorder();
        
        // java.util.HashMap HashMap
        results[2] = new HashMap<>();
        
        HashMap entityToPersistenceUnit = (HashMap) results[2];
        // Keys are class names as strings, not Class objects. A class missing from this map has no
        // entry for the recorder to find, and a repeated key would replace the earlier unit name.
        entityToPersistenceUnit.put("org.kie.kogito.index.postgresql.model.JobEntity", "<default>");
        entityToPersistenceUnit.put("org.kie.kogito.index.postgresql.model.ProcessInstanceEntity", "<default>");
        entityToPersistenceUnit.put("org.kie.kogito.index.postgresql.model.UserTaskInstanceEntity", "<default>");
        entityToPersistenceUnit.put("org.kie.kogito.persistence.postgresql.model.CacheEntity", "<default>");
        // Slot 3 refers to the same map as the local variable, so the recorder receives this exact
        // instance with its four entries.
        results[3] = entityToPersistenceUnit;
        
        ((PanacheHibernateOrmRecorder) results[0]).setEntityToPersistenceUnit((HashMap) results[3]);
    }
}
