package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.common.runtime.PanacheHibernateRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds a map from each entity class name to its own empty set and hands it to the recorder.
 */
public class PanacheJpaCommonResourceProcessor$buildNamedQueryMap1089774281 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PanacheJpaCommonResourceProcessor.buildNamedQueryMap");
        
        // Size 28 covers index 0 for the recorder, 2–25 for twelve sets with one alias slot each
        // (12 × 2 = 24), 26 for the map and 27 for its alias. Index 1 is never written.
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
        
        // Each of the twelve keys receives a distinct empty HashSet, so adding to one set never
        // changes another. The keys must stay unique, or a later put replaces the earlier set.
        HashMap hashMap = (HashMap) results[26];
        Set set = (HashSet) results[3];
        hashMap.put("org.kie.kogito.index.postgresql.model.NodeInstanceEntity", set);
        Set set2 = (HashSet) results[5];
        hashMap.put("org.kie.kogito.index.postgresql.model.JobEntity", set2);
        Set set3 = (HashSet) results[7];
        hashMap.put("org.kie.kogito.index.postgresql.model.ProcessInstanceEntity", set3);
        Set set4 = (HashSet) results[9];
        hashMap.put("org.kie.kogito.index.postgresql.model.UserTaskInstanceEntity", set4);
        Set set5 = (HashSet) results[11];
        hashMap.put("org.kie.kogito.persistence.postgresql.model.CacheEntity", set5);
        Set set6 = (HashSet) results[13];
        hashMap.put("org.kie.kogito.index.postgresql.model.AbstractEntity", set6);
        Set set7 = (HashSet) results[15];
        hashMap.put("org.kie.kogito.index.postgresql.model.AttachmentEntity", set7);
        Set set8 = (HashSet) results[17];
        hashMap.put("org.kie.kogito.index.postgresql.model.CommentEntity", set8);
        Set set9 = (HashSet) results[19];
        hashMap.put("org.kie.kogito.index.postgresql.model.MilestoneEntity", set9);
        Set set10 = (HashSet) results[21];
        // The Panache base types PanacheEntityBase and PanacheEntity are keyed here alongside the
        // application entities.
        hashMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", set10);
        Set set11 = (HashSet) results[23];
        hashMap.put("org.kie.kogito.index.postgresql.model.ProcessInstanceErrorEntity", set11);
        Set set12 = (HashSet) results[25];
        hashMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", set12);
        results[27] = hashMap;
        
        HashMap hashMap28 = (HashMap) results[27];
        ((PanacheHibernateRecorder) results[0]).setNamedQueryMap(hashMap28);
    }
}
