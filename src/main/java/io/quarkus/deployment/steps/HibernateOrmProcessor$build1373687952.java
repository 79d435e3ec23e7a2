/*
 * Records, without booting Hibernate, everything needed to build one JTA persistence unit: the
 * entity class names, a scanner that reports them as model classes, the unit's settings and its
 * pre-generated proxy classes. One class list feeds the recorder, the scanner and the unit
 * descriptor, so all three agree. initMetadata turns the definition into a value stored under a
 * context key, which the container start-up task reads into its listener list, so this task must
 * run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;

import javax.persistence.SharedCacheMode;
import javax.persistence.spi.PersistenceUnitTransactionType;

import org.hibernate.MultiTenancyStrategy;
import org.hibernate.boot.archive.scan.spi.ClassDescriptor;
import org.hibernate.id.SequenceMismatchStrategy;
import org.hibernate.jpa.boot.internal.ParsedPersistenceXmlDescriptor;

/**
 * Startup task that describes the persistence unit "&lt;default&gt;" (its model classes and the settings a
 * default-configured PostgreSQL build records) and stores, as "proxykey86", the bean container listener
 * that boots it.
 */
public class HibernateOrmProcessor$build1373687952 implements StartupTask {

    /**
     * Package prefix shared by nine of the ten entity names below and by both proxy entries.
     */
    static final String MODEL = "org.kie.kogito.index.postgresql.model.";

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        results[0] = new HibernateOrmRecorder();
        HibernateOrmRecorder recorder = (HibernateOrmRecorder) results[0];
        recorder.callHibernateFeatureInit(true);
        // Adding or removing an entity means editing only this list, since enlistment, scanner
        // descriptors and the unit's classes are all derived from it.
        List<String> classes = List.of(MODEL + "AbstractEntity", MODEL + "AttachmentEntity", MODEL + "CommentEntity",
                MODEL + "JobEntity", MODEL + "MilestoneEntity", MODEL + "NodeInstanceEntity",
                MODEL + "ProcessInstanceEntity", MODEL + "ProcessInstanceErrorEntity", MODEL + "UserTaskInstanceEntity",
                "org.kie.kogito.persistence.postgresql.model.CacheEntity");
        recorder.enlistPersistenceUnit(new HashSet<>(classes));

        QuarkusScanner scanner = new QuarkusScanner();
        scanner.setPackageDescriptors(new HashSet<>());
        Set<ClassDescriptor> descriptors = new HashSet<>();
        for (String name : classes) {
            // Every name is categorized as MODEL; the scanner gets no package descriptors.
            descriptors.add(new QuarkusScanner.ClassDescriptorImpl(name, ClassDescriptor.Categorization.MODEL));
        }
        scanner.setClassDescriptors(descriptors);

        ParsedPersistenceXmlDescriptor unit = new ParsedPersistenceXmlDescriptor(null);
        unit.setName("<default>");
        // With unlisted classes excluded, only the names added on the next line belong to the
        // unit.
        unit.setExcludeUnlistedClasses(true);
        unit.addClasses(classes);
        unit.setTransactionType(PersistenceUnitTransactionType.JTA);
        Properties properties = unit.getProperties();
        properties.setProperty("hibernate.dialect", "io.quarkus.hibernate.orm.runtime.dialect.QuarkusPostgreSQL10Dialect");
        properties.setProperty("hibernate.hbm2ddl.charset_name", "UTF-8");
        properties.setProperty("hibernate.default_batch_fetch_size", "16");
        properties.setProperty("hibernate.batch_fetch_style", "PADDED");
        properties.setProperty("hibernate.query.plan_cache_max_size", "2048");
        properties.setProperty("hibernate.order_by.default_null_ordering", "none");
        // Properties is a Hashtable, so put can store enum and Boolean values where setProperty
        // takes only strings. getProperty returns null for such non-string entries, so readers
        // must use get.
        properties.put("hibernate.id.sequence.increment_size_mismatch_strategy", SequenceMismatchStrategy.NONE);
        properties.setProperty("hibernate.hbm2ddl.import_files", "");
        properties.put("hibernate.cache.use_reference_entries", Boolean.TRUE);
        properties.put("hibernate.cache.use_second_level_cache", Boolean.TRUE);
        properties.put("hibernate.cache.use_query_cache", Boolean.TRUE);
        properties.put("javax.persistence.sharedCache.mode", SharedCacheMode.ENABLE_SELECTIVE);
        properties.setProperty("hibernate.discriminator.ignore_explicit_for_joined", "false");
        // The second argument names the same "<default>" datasource that the datasource start-up
        // tasks record. Multi-tenancy is off and the remaining lists are empty.
        QuarkusPersistenceUnitDefinition definition = new QuarkusPersistenceUnitDefinition(unit,
                Optional.of("<default>"), MultiTenancyStrategy.NONE, Collections.emptyList(), false, false,
                Collections.emptyList());

        // the two proxy classes of the first commit, used for getReference and lazy associations
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        Set<String> proxyInterfaces = Set.of("org.hibernate.proxy.HibernateProxy");
        // Each entry maps an entity name to a proxy class name and the interfaces it implements;
        // those classes must exist on the class path under exactly these names.
        proxies.getProxies().put(MODEL + "MilestoneEntity", new PreGeneratedProxies.ProxyClassDetailsHolder(
                MODEL + "MilestoneEntity$HibernateProxy$s9lMiO3p", proxyInterfaces));
        proxies.getProxies().put(MODEL + "NodeInstanceEntity", new PreGeneratedProxies.ProxyClassDetailsHolder(
                MODEL + "NodeInstanceEntity$HibernateProxy$voaZOQdk", proxyInterfaces));

        // initMetadata receives the single definition, the scanner, an empty list and the proxies;
        // the task that starts the container reads its result back by this key.
        context.putValue("proxykey86", recorder.initMetadata(List.of(definition), scanner, Collections.emptyList(), proxies));
    }
}
