package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.UserInfoCache;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.metrics.MetricRegistries;
import io.smallrye.metrics.MetricsRequestHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.literal.SingletonLiteral;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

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
            // metrics
            MetricsRequestHandler.class, MetricRegistries.class,
    };

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        for (Field root : Config.class.getFields()) {
            beans.add(new GenericBean<>(root.getName(), root.getType(), root.getType(),
                    new Annotation[] { SingletonLiteral.INSTANCE }, ctx -> value(root)));
        }
        // synthetic beans, from the suppliers that the start-up tasks record under these context keys
        beans.add(GenericBean.synthetic("proxykey88", ApplicationScoped.Literal.INSTANCE, false, SessionFactory.class,
                EntityManagerFactory.class));
        beans.add(GenericBean.synthetic("proxykey89", ApplicationScoped.Literal.INSTANCE, false, Session.class,
                EntityManager.class));
        beans.add(GenericBean.synthetic("proxykey51", SingletonLiteral.INSTANCE, false, DataSourcesHealthSupport.class));
        beans.add(GenericBean.synthetic("proxykey45", SingletonLiteral.INSTANCE, true, BasicAuthenticationMechanism.class,
                HttpAuthenticationMechanism.class));
        beans.add(GenericBean.synthetic("proxykey79", SingletonLiteral.INSTANCE, false,
                DefaultTokenIntrospectionUserInfoCache.class, TokenIntrospectionCache.class, UserInfoCache.class));
        beans.add(GenericBean.synthetic("proxykey81", SingletonLiteral.INSTANCE, false, TenantConfigBean.class));
        for (Class<?> beanClass : BEAN_CLASSES) {
            beans.addAll(GenericBean.of(beanClass));
        }
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    private static Object value(Field root) {
        try {
            return root.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
