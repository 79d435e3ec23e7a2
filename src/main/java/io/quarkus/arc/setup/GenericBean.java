/*
 * Implements ArC's InjectableBean contract by reflection: each bean holds its type closure, scope,
 * qualifiers and a creator function, and the container calls get, create and destroy on it. Class
 * beans are built by construct, which picks a constructor, fills @Inject fields superclass first
 * and then runs @PostConstruct. Constructor and producer parameters go through invoke, which
 * resolves each argument from MicroProfile Config or from the container via resolve. The factories
 * of and synthetic decide how an instance is made, while get decides whether one is made per call,
 * cached by a context, or reached through one generated proxy.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.DefaultBean;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.runtime.ArcRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Scope;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * One bean of the container, standing in for the bean classes that ArC generates at build time: the
 * instance comes from a class's {@code @Inject} constructor, fields and {@code @PostConstruct} methods,
 * from a producer method, or from a synthetic bean's supplier. A request-scoped bean is handed out as a
 * client proxy, a subclass that calls the instance of the current request.
 */
public class GenericBean<T> implements InjectableBean<T> {

    // InstanceImpl.of is package-private: ArC's generated beans reach it from that package
    private static final Method INSTANCE_OF = instanceOf();

    /**
     * Also steers destroy: only a class bean built by of carries exactly its class name here.
     */
    private final String id;
    private final Class<?> beanClass;
    /**
     * Insertion-ordered. get proxies the first element, which for a class bean is the bean class
     * and for a producer its return type.
     */
    private final Set<Type> types;
    private final Class<? extends Annotation> scope;
    private final Set<Annotation> qualifiers;
    private boolean defaultBean;
    private final Function<CreationalContext<T>, T> creator;
    /**
     * Created lazily by get and then reused, one per request-scoped bean.
     */
    private volatile T proxy;

    GenericBean(String id, Class<?> beanClass, Type type, Annotation[] annotations,
            Function<CreationalContext<T>, T> creator) {
        this.id = id;
        this.beanClass = beanClass;
        this.types = new LinkedHashSet<>();
        // Interface types reach no superclass, so collectTypes would leave Object out for them;
        // for class types it is already present and this add does nothing.
        collectTypes(type, types);
        types.add(Object.class);
        this.scope = Arrays.stream(annotations).map(Annotation::annotationType)
                .filter(a -> a.isAnnotationPresent(Scope.class) || a.isAnnotationPresent(NormalScope.class))
                .findFirst().orElse(Dependent.class);
        this.qualifiers = qualifiers(annotations);
        this.defaultBean = Arrays.stream(annotations).anyMatch(a -> a instanceof DefaultBean);
        this.creator = creator;
    }

    /** A class bean, followed by one bean for each of its producer methods. */
    public static Set<GenericBean<?>> of(Class<?> beanClass) {
        Set<GenericBean<?>> beans = new LinkedHashSet<>();
        // Kept in a local so that producer lambdas can fetch their target instance through the
        // container instead of building a new one.
        GenericBean<?> declaring = new GenericBean<>(beanClass.getName(), beanClass, beanClass,
                beanClass.getAnnotations(), ctx -> construct(beanClass));
        beans.add(declaring);
        for (Method method : beanClass.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Produces.class)) {
                method.setAccessible(true);
                // Producer beans take scope and qualifiers from the method's annotations and their
                // types from its generic return type. They keep the declaring class as bean class,
                // so their identifier differs from the class name and destroy runs no @PreDestroy
                // on what they produce. A static producer is called with a null target.
                beans.add(new GenericBean<>(beanClass.getName() + "#" + method.getName(), beanClass,
                        method.getGenericReturnType(), method.getAnnotations(),
                        ctx -> invoke(method, Modifier.isStatic(method.getModifiers()) ? null
                                : Arc.container().instance(declaring).get())));
            }
        }
        return beans;
    }

    /** A synthetic bean of the given scope and types, whose instance the named recorded supplier gives. */
    public static GenericBean<Object> synthetic(String key, Annotation scope, boolean defaultBean, Type... types) {
        // Passing Object.class starts the type set as just Object, and the requested types follow.
        // types needs at least one element, whose raw class becomes the bean class. The supplier
        // is looked up by key on each create, so it must be in ArcRecorder.supplierMap by then.
        GenericBean<Object> bean = new GenericBean<>(key, raw(types[0]), Object.class, new Annotation[] { scope },
                ctx -> ArcRecorder.supplierMap.get(key).get());
        bean.types.addAll(Arrays.asList(types));
        bean.defaultBean = defaultBean;
        return bean;
    }

    static void collectTypes(Type type, Set<Type> into) {
        if (type == null || !into.add(type)) {
            return;
        }
        Class<?> raw = raw(type);
        collectTypes(raw.getGenericSuperclass(), into);
        for (Type i : raw.getGenericInterfaces()) {
            collectTypes(i, into);
        }
    }

    private static Method instanceOf() {
        try {
            Method of = Class.forName("io.quarkus.arc.impl.InstanceImpl").getDeclaredMethod("of", Type.class, Set.class);
            of.setAccessible(true);
            return of;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Class<?> raw(Type type) {
        // Accepts only a Class or a ParameterizedType; any other Type fails the cast.
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    static Set<Annotation> qualifiers(Annotation[] annotations) {
        Set<Annotation> found = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).collect(Collectors.toSet());
        // allMatch is true on an empty set, so a bean with no qualifiers, or only @Any or a
        // qualifier named Named, also gets ArC's default qualifiers. For example, {@Named("x")}
        // becomes Named, Default and Any, while a custom qualifier alone gives that qualifier plus
        // Any.
        if (found.stream().allMatch(a -> a instanceof Any || a.annotationType().getSimpleName().equals("Named"))) {
            found.addAll(Qualifiers.DEFAULT_QUALIFIERS);
        }
        found.add(Any.Literal.INSTANCE);
        return found;
    }

    @SuppressWarnings("unchecked")
    static <T> T construct(Class<T> type) {
        // as in ArC, a lone constructor is used without @Inject
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        // With several constructors, the @Inject one is taken, else the no-argument one; with
        // neither, orElseThrow throws NoSuchElementException. The chosen constructor may be
        // private, since invoke makes it accessible.
        Constructor<?> constructor = constructors.length == 1 ? constructors[0]
                : Arrays.stream(constructors).filter(c -> c.isAnnotationPresent(Inject.class)).findFirst()
                        .orElseGet(() -> Arrays.stream(constructors).filter(c -> c.getParameterCount() == 0)
                                .findFirst().orElseThrow());
        T instance = (T) invoke(constructor, null);
        try {
            // Fields are set superclass first, and only those carrying @Inject. An @Inject field
            // that also has @ConfigProperty takes its value from config instead of the container.
            for (Class<?> c : hierarchy(type)) {
                for (Field field : c.getDeclaredFields()) {
                    ConfigProperty property = field.getAnnotation(ConfigProperty.class);
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, property != null ? configValue(property, field.getGenericType())
                                : resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Runs after every field is set, so @PostConstruct methods can use the injected values.
        callback(instance, PostConstruct.class);
        return instance;
    }

    /** Calls the instance's methods that carry {@code annotation}, superclass methods first. */
    static void callback(Object instance, Class<? extends Annotation> annotation) {
        for (Class<?> c : hierarchy(instance.getClass())) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    invoke(method, instance);
                }
            }
        }
    }

    /** The class and its superclasses below Object, superclass first. */
    static Deque<Class<?>> hierarchy(Class<?> type) {
        Deque<Class<?>> hierarchy = new ArrayDeque<>();
        // push adds at the head, so for C extends B the deque yields B, then C. The loop needs a
        // class, since it follows getSuperclass until it reaches Object.
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            hierarchy.push(c);
        }
        return hierarchy;
    }

    static Object invoke(Executable executable, Object target) {
        Type[] types = executable.getGenericParameterTypes();
        Annotation[][] annotations = executable.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < args.length; i++) {
            ConfigProperty property = (ConfigProperty) Arrays.stream(annotations[i])
                    .filter(a -> a instanceof ConfigProperty).findFirst().orElse(null);
            // Each parameter is resolved on its own: @ConfigProperty parameters read config, and
            // all others become container lookups with the parameter's qualifiers.
            args[i] = property != null ? configValue(property, types[i]) : resolve(types[i], annotations[i]);
        }
        executable.setAccessible(true);
        try {
            return executable instanceof Method ? ((Method) executable).invoke(target, args)
                    : ((Constructor<?>) executable).newInstance(args);
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the target pass through unchanged, so callers see them as
            // thrown. Checked exceptions and errors are wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object resolve(Type type, Annotation[] annotations) {
        Annotation[] qualifiers = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).toArray(Annotation[]::new);
        Class<?> raw = raw(type);
        // Instance and Provider must be parameterized. The element type and the qualifiers go to
        // InstanceImpl.of, so the beans behind the handle are looked up when it is used, not at
        // injection.
        if (raw == Instance.class || raw == Provider.class) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                return INSTANCE_OF.invoke(null, element, new HashSet<>(Arrays.asList(qualifiers)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (raw == Event.class) {
            // Only the raw class of the event's type argument reaches select, so any type
            // arguments of the event type are dropped.
            return Arc.container().beanManager().getEvent()
                    .select(raw(((ParameterizedType) type).getActualTypeArguments()[0]), qualifiers);
        }
        // Only qualifier annotations are passed on; with none, ArC looks up the @Default bean of
        // the type.
        return Arc.container().instance(type, qualifiers).get();
    }

    static Object configValue(ConfigProperty property, Type type) {
        SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        boolean optional = raw(type) == Optional.class;
        // For Optional<X> the lookup uses X. Other types are looked up as themselves, with
        // boolean, int and long boxed by box.
        Class<?> valueType = optional ? raw(((ParameterizedType) type).getActualTypeArguments()[0]) : raw(type);
        Optional<?> value = config.getOptionalValue(property.name(), box(valueType));
        // The annotation's default applies only when nothing is configured and the default differs
        // from the UNCONFIGURED_VALUE sentinel. Example: name "a" with defaultValue "5" on an int
        // and no "a" set converts "5" to the Integer 5. Without a default the result is null, or
        // an empty Optional for an Optional type.
        if (value.isEmpty() && !property.defaultValue().equals(ConfigProperty.UNCONFIGURED_VALUE)) {
            value = Optional.of(config.convert(property.defaultValue(), box(valueType)));
        }
        return optional ? value : value.orElse(null);
    }

    static Class<?> box(Class<?> type) {
        return type == boolean.class ? Boolean.class : type == int.class ? Integer.class
                : type == long.class ? Long.class : type;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public boolean isDefaultBean() {
        return defaultBean;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return creator.apply(creationalContext);
    }

    @Override
    public void destroy(T instance, CreationalContext<T> creationalContext) {
        // a class bean's @PreDestroy methods, e.g. the request-scoped session holder closing its sessions
        if (id.equals(beanClass.getName())) {
            callback(instance, PreDestroy.class);
        }
        // Releases the dependent objects recorded in the creational context, for every kind of
        // bean, after any callbacks have run.
        creationalContext.release();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(CreationalContext<T> creationalContext) {
        if (scope == Dependent.class) {
            return create(creationalContext);
        }
        if (scope == RequestScoped.class) {
            // Built once per bean. Later calls return the same proxy, and the per-request instance
            // is chosen only when a method is called on it.
            if (proxy == null) {
                Class<?> type = raw(types.iterator().next());
                DynamicType.Builder<?> builder = type.isInterface() ? new ByteBuddy().subclass(Object.class).implement(type)
                        : new ByteBuddy().subclass(type);
                // Every method not declared by Object is intercepted, so toString, hashCode and
                // equals run on the proxy itself. An intercepted call fetches or creates the
                // instance in the active request context, forwards to it and rethrows the target's
                // own exception. The generated class's first declared constructor is called
                // through invoke, so any parameters it takes are resolved as beans.
                proxy = (T) invoke(builder.method(ElementMatchers.not(ElementMatchers.isDeclaredBy(Object.class)))
                        .intercept(InvocationHandlerAdapter.of((p, method, args) -> {
                            Object target = Arc.container().requestContext().get(this, new CreationalContextImpl<>(this));
                            try {
                                method.setAccessible(true);
                                return method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }))
                        .make().load(beanClass.getClassLoader(), ClassLoadingStrategy.Default.INJECTION).getLoaded()
                        .getDeclaredConstructors()[0], null);
            }
            return proxy;
        }
        // Other scopes, such as Singleton or ApplicationScoped, go to the active context, which
        // creates the instance through create on first use and then returns the stored one.
        return Arc.container().getActiveContext(scope).get(this, creationalContext);
    }

    @Override
    public String toString() {
        return "GenericBean[" + id + "]";
    }
}
