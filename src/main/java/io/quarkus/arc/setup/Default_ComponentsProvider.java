/*
 * Builds the full bean list that the ArC container starts from, with every entry a GenericBean and
 * no instance created here. Public fields of the generated Config become singletons. A fixed set
 * of synthetic beans fetch their instances from recorded suppliers by key when first created. One
 * bean supplies an ObjectMapperCustomizer, and each class in BEAN_CLASSES adds its own bean plus
 * one per producer method. Creation is left to the container, so suppliers and config values only
 * have to exist when a bean is first resolved, not when getComponents runs.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder;
import io.quarkus.hibernate.orm.runtime.TransactionSessions;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer;
import io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.UserInfoCache;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.DefaultTokenStateManager;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;
import io.smallrye.metrics.MetricRegistries;
import io.vertx.core.Vertx;
import io.smallrye.metrics.MetricsRequestHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.inject.literal.SingletonLiteral;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.jboss.resteasy.reactive.server.jackson.JacksonBasicMessageBodyReader;

/**
 * Lists the application's beans, as the provider that ArC generates at build time does: the config
 * roots, the framework bean classes that the start-up tasks and handlers look up, and the synthetic
 * beans whose suppliers the start-up tasks record.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    static final Class<?>[] BEAN_CLASSES = {
            // HTTP security, on every request
            HttpAuthenticator.class, HttpAuthorizer.class, PathMatchingHttpSecurityPolicy.class, CurrentVertxRequest.class,
            AuthorizationController.class, IdentityProviderManagerCreator.class, SecurityIdentityAssociation.class,
            // OIDC (OidcBuildStep.additionalBeans; its producers stay out until something injects their types)
            OidcAuthenticationMechanism.class, OidcIdentityProvider.class, DefaultTenantConfigResolver.class,
            DefaultTokenStateManager.class,
            // metrics
            MetricsRequestHandler.class, MetricRegistries.class,
            // REST client JSON (JacksonProcessor, RestClientReactiveJacksonProcessor)
            ObjectMapperProducer.class, ClientJacksonMessageBodyWriter.class, JacksonBasicMessageBodyReader.class,
            VertxJsonArrayBasicMessageBodyReader.class, VertxJsonArrayBasicMessageBodyWriter.class,
            VertxJsonObjectBasicMessageBodyReader.class, VertxJsonObjectBasicMessageBodyWriter.class,
            // datasource and transactions
            DataSources.class, PostgreSQLAgroalConnectionConfigurer.class, NarayanaJtaProducers.class,
            CDIDelegatingTransactionManager.class,
            // health (SmallRyeHealthProcessor.build, AgroalProcessor.addHealthCheck)
            SmallRyeHealthReporter.class, QuarkusAsyncHealthCheckFactory.class, LivenessHealthRegistry.class,
            ReadinessHealthRegistry.class, WellnessHealthRegistry.class, StartupHealthRegistry.class,
            DataSourceHealthCheck.class,
            // Hibernate ORM
            JPAConfig.class, TransactionSessions.class, RequestScopedSessionHolder.class,
    };

    @Override
    public Components getComponents() {
        // A plain list keeps insertion order and removes no duplicates, so a class listed twice
        // would give two beans with the same identifier.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // getFields returns the public fields, inherited ones included. Each becomes a singleton
        // whose identifier is the field name and whose types are the field's declared type, its
        // supertypes and Object. The lambda calls value(root) only on creation, so the config
        // object is read on first lookup, not now. For example, the DataSourcesRuntimeConfig field
        // that the datasource task reads becomes injectable as its own type.
        for (Field root : Config.class.getFields()) {
            beans.add(new GenericBean<>(root.getName(), root.getType(), root.getType(),
                    new Annotation[] { SingletonLiteral.INSTANCE }, ctx -> value(root)));
        }
        // synthetic beans, from the suppliers that the start-up tasks record under these context keys
        beans.add(GenericBean.synthetic("proxykey87", SingletonLiteral.INSTANCE, false, JPAConfigSupport.class));
        // ApplicationScoped is a normal scope, so GenericBean.get asks the active application
        // context. That context calls the supplier once and then returns the same instance for
        // both listed types.
        beans.add(GenericBean.synthetic("proxykey88", ApplicationScoped.Literal.INSTANCE, false, SessionFactory.class,
                EntityManagerFactory.class));
        // Also application scoped: Session and EntityManager share one instance, taken from the
        // supplier on first use.
        beans.add(GenericBean.synthetic("proxykey89", ApplicationScoped.Literal.INSTANCE, false, Session.class,
                EntityManager.class));
        beans.add(GenericBean.synthetic("proxykey51", SingletonLiteral.INSTANCE, false, DataSourcesHealthSupport.class));
        // Dependent scope makes GenericBean.get call create directly, so this supplier runs again
        // for every lookup or injection.
        beans.add(GenericBean.synthetic("proxykey52", Dependent.Literal.INSTANCE, false, DataSourceSupport.class));
        beans.add(GenericBean.synthetic("proxykey53", SingletonLiteral.INSTANCE, false, AgroalDataSource.class,
                DataSource.class));
        beans.add(GenericBean.synthetic("proxykey61", SingletonLiteral.INSTANCE, false, Vertx.class));
        // The true flag marks this as a default bean. Under ArC's resolution, any other enabled
        // HttpAuthenticationMechanism bean without that flag wins over it.
        beans.add(GenericBean.synthetic("proxykey45", SingletonLiteral.INSTANCE, true, HttpAuthenticationMechanism.class));
        // One instance is exposed under three types, and the first listed type also becomes the
        // class that getBeanClass reports.
        beans.add(GenericBean.synthetic("proxykey79", SingletonLiteral.INSTANCE, false,
                DefaultTokenIntrospectionUserInfoCache.class, TokenIntrospectionCache.class, UserInfoCache.class));
        beans.add(GenericBean.synthetic("proxykey81", SingletonLiteral.INSTANCE, false, TenantConfigBean.class));
        // the customizer that a build adds to register the Jackson modules on the class path (java.time, Optional)
        beans.add(new GenericBean<>("jacksonModulesCustomizer", ObjectMapperCustomizer.class,
                ObjectMapperCustomizer.class, new Annotation[] { SingletonLiteral.INSTANCE },
                ctx -> (ObjectMapperCustomizer) ObjectMapper::findAndRegisterModules));
        // GenericBean.of returns a LinkedHashSet, so each class bean lands in the list before the
        // producer beans it declares.
        for (Class<?> beanClass : BEAN_CLASSES) {
            beans.addAll(GenericBean.of(beanClass));
        }
        // Only the bean list is filled; the three other arguments are passed empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * Reads a static field, hence the null target. IllegalAccessException is checked, so it is
     * wrapped in an unchecked exception to fit inside the creator lambda.
     */
    private static Object value(Field root) {
        try {
            return root.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
