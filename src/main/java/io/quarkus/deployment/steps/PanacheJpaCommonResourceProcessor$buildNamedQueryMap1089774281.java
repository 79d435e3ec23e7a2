/*
 * Builds the map the Panache recorder uses for named queries: twelve class names, each paired with
 * its own new HashSet, all of them empty. Each set is stored twice in the results array, first as
 * a HashSet and then recast as a Set in the next slot, and the map takes the odd-numbered slot of
 * each pair. The filled map is then passed once to setNamedQueryMap; nothing is put in the
 * StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.common.runtime.PanacheHibernateRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.HashSet;

public class PanacheJpaCommonResourceProcessor$buildNamedQueryMap1089774281 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PanacheJpaCommonResourceProcessor.buildNamedQueryMap");
        
        // Twenty-eight slots cover indexes 0 to 27: the recorder at 0, twelve set pairs at 2 to
        // 25, the map at 26 and its alias at 27.
        Object[] results = new Object[28];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.hibernate.orm.panache.common.runtime.PanacheHibernateRecorder PanacheHibernateRecorder
        results[0] = new PanacheHibernateRecorder();
        
        // java.util.HashMap HashMap
        results[26] = new HashMap<>();
        
        // java.util.HashSet HashSet
        results[2] = new HashSet<>();
        
        // java.util.Set Set
        results[3] = ((HashSet) results[2]);
        
        // java.util.HashSet HashSet
        results[4] = new HashSet<>();
        
        // java.util.Set Set
        results[5] = ((HashSet) results[4]);
        
        // java.util.HashSet HashSet
        results[6] = new HashSet<>();
        
        // java.util.Set Set
        results[7] = ((HashSet) results[6]);
        
        // java.util.HashSet HashSet
        results[8] = new HashSet<>();
        
        // java.util.Set Set
        results[9] = ((HashSet) results[8]);
        
        // java.util.HashSet HashSet
        results[10] = new HashSet<>();
        
        // java.util.Set Set
        results[11] = ((HashSet) results[10]);
        
        // java.util.HashSet HashSet
        results[12] = new HashSet<>();
        
        // java.util.Set Set
        results[13] = ((HashSet) results[12]);
        
        // java.util.HashSet HashSet
        results[14] = new HashSet<>();
        
        // java.util.Set Set
        results[15] = ((HashSet) results[14]);
        
        // java.util.HashSet HashSet
        results[16] = new HashSet<>();
        
        // java.util.Set Set
        results[17] = ((HashSet) results[16]);
        
        // java.util.HashSet HashSet
        results[18] = new HashSet<>();
        
        // java.util.Set Set
        results[19] = ((HashSet) results[18]);
        
        // java.util.HashSet HashSet
        results[20] = new HashSet<>();
        
        // java.util.Set Set
        results[21] = ((HashSet) results[20]);
        
        // java.util.HashSet HashSet
        results[22] = new HashSet<>();
        
        // java.util.Set Set
        results[23] = ((HashSet) results[22]);
        
        // java.util.HashSet HashSet
        results[24] = new HashSet<>();
        
        // java.util.Set Set
        results[25] = ((HashSet) results[24]);
        
        // Slot 26 is created before the sets but filled only now, after all twelve sets exist.
        HashMap namedQueryMap = (HashMap) results[26];
        // Each key gets its own set, so no set is shared between keys, and since nothing is added
        // to any set, every value is empty; for example, the NodeInstanceEntity key maps to the
        // set created in slot 2 and read here through slot 3.
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.NodeInstanceEntity", results[3]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.JobEntity", results[5]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.ProcessInstanceEntity", results[7]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.UserTaskInstanceEntity", results[9]);
        namedQueryMap.put("org.kie.kogito.persistence.postgresql.model.CacheEntity", results[11]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.AbstractEntity", results[13]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.AttachmentEntity", results[15]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.CommentEntity", results[17]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.MilestoneEntity", results[19]);
        // Panache base classes appear as keys alongside the entity classes, each with its own
        // empty set, as with PanacheEntity in slot 25 below.
        namedQueryMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", results[21]);
        namedQueryMap.put("org.kie.kogito.index.postgresql.model.ProcessInstanceErrorEntity", results[23]);
        namedQueryMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", results[25]);
        // Slot 27 refers to the same map as slot 26, so the recorder receives the instance filled
        // above with all twelve entries.
        results[27] = namedQueryMap;
        
        ((PanacheHibernateRecorder) results[0]).setNamedQueryMap((HashMap) results[27]);
    }
}
