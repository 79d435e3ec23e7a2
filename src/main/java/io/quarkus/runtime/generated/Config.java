package io.quarkus.runtime.generated;

import java.lang.invoke.MethodType;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.IntFunction;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.ConfigSource;
import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.restclient.config.RestClientsConfig;
import io.quarkus.runtime.*;
import io.quarkus.runtime.annotations.*;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

/** The config holder a Quarkus build would generate: one field per config root, filled reflectively. */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class Config {
    private static final String NONE = ConfigItem.NO_DEFAULT, PARENT = ConfigItem.PARENT;
    // config items of a class and its superclasses, PARENT maps (wildcards) last
    private static final ClassValue<List<Field>> ITEMS = new ClassValue<>() {
        protected List<Field> computeValue(Class<?> c) {
            List<Field> l = new ArrayList<>();
            for (Class<?> k = c; k != Object.class; k = k.getSuperclass())
                for (Field f : k.getDeclaredFields())
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0 && !f.isSynthetic())
                        l.add(f);
            l.forEach(f -> f.setAccessible(true));
            l.sort(Comparator.comparing(f -> f.getType() == Map.class && PARENT.equals(name(f))));
            return l;
        }
    };
    private static final ClassValue<String> PREFIX = new ClassValue<>() {
        protected String computeValue(Class<?> c) {
            ConfigRoot r = c.getAnnotation(ConfigRoot.class);
            String n = r.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)
                    ? StringUtil.hyphenate(c.getSimpleName().replaceFirst("(Run[Tt]ime|BuildTime)?Config(uration)?$", ""))
                    : r.name();
            return n.equals(PARENT) ? r.prefix() : r.prefix() + "." + n;
        }
    };
    private static final SmallRyeConfig C = init();
    private static final List<String> NAMES = new ArrayList<>();
    static {
        C.getPropertyNames().forEach(NAMES::add);
    }

    public static HttpConfiguration HttpConfiguration_2 = root(HttpConfiguration.class);
    public static HttpBuildTimeConfig HttpBuildTimeConfig = root(HttpBuildTimeConfig.class);
    public static LiveReloadConfig LiveReloadConfig_2 = root(LiveReloadConfig.class);
    public static ShutdownConfig ShutdownConfig = root(ShutdownConfig.class);
    public static TlsConfig TlsConfig = root(TlsConfig.class);
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig = root(ConsoleRuntimeConfig.class);
    public static LogConfig LogConfig = root(LogConfig.class);
    public static LogBuildTimeConfig LogBuildTimeConfig = root(LogBuildTimeConfig.class);
    public static BannerRuntimeConfig BannerRuntimeConfig = root(BannerRuntimeConfig.class);
    public static ThreadPoolConfig ThreadPoolConfig = root(ThreadPoolConfig.class);
    public static VertxConfiguration VertxConfiguration = root(VertxConfiguration.class);
    public static OidcConfig OidcConfig = root(OidcConfig.class);
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(DataSourcesBuildTimeConfig.class);
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(DataSourcesRuntimeConfig.class);
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig = root(DataSourcesJdbcBuildTimeConfig.class);
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = root(DataSourcesJdbcRuntimeConfig.class);
    public static HibernateOrmRuntimeConfig HibernateOrmRuntimeConfig = root(HibernateOrmRuntimeConfig.class);
    public static TransactionManagerConfiguration TransactionManagerConfiguration = root(TransactionManagerConfiguration.class);
    public static SmallRyeHealthRuntimeConfig SmallRyeHealthRuntimeConfig = root(SmallRyeHealthRuntimeConfig.class);
    public static RestClientsConfig RestClientsConfig = root(RestClientsConfig.class);
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig = root(JacksonBuildTimeConfig.class);

    private static SmallRyeConfig init() {
        SmallRyeConfig c = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withDefaultValue("quarkus.http.host", "0.0.0.0") // the prod default a build adds
                .withSources(new Defaults()).build();
        QuarkusConfigFactory.setConfig(c);
        ConfigProviderResolver r = ConfigProviderResolver.instance();
        org.eclipse.microprofile.config.Config old = r.getConfig(); // c, unless one was registered before
        if (old != c)
            r.releaseConfig(old);
        return c;
    }

    private static <T> T root(Class<T> c) {
        try {
            return c.cast(fill(c, PREFIX.get(c)));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot fill config root " + c.getName(), e);
        }
    }

    private static Object fill(Class<?> c, String p) throws Exception {
        Object o = create(c);
        for (Field f : ITEMS.get(c)) {
            String n = name(f);
            Object v = value(c, f.getGenericType(), f, n.equals(PARENT) ? p : p + "." + n, n.equals(PARENT));
            if (v != null)
                f.set(o, v);
        }
        return o;
    }

    private static Object value(Class<?> owner, Type t, Field f, String q, boolean parent) throws Exception {
        Class<?> k = raw(t);
        if (group(t))
            return fill(k, q);
        if (k == Optional.class && group(arg(t, 0))) // present when a property below it is set
            return NAMES.stream().map(n -> rel(n, q)).anyMatch(r -> r != null && find(t, null, r, true) != null)
                    ? Optional.of(fill(raw(arg(t, 0)), q)) : Optional.empty();
        if (k == Map.class) { // keys: names below q that lead to an item of the value type
            Map<String, Object> m = new HashMap<>();
            for (String n : NAMES) {
                String r = rel(n, q), key = r == null ? null : seg(r);
                if (key != null && !m.containsKey(key.replace("\"", "")) && find(arg(t, 1), null, after(r, key), true) != null
                        && !(parent && find(owner, null, r, false) != null)) // not an item of the enclosing object
                    m.put(key.replace("\"", ""), value(null, arg(t, 1), f, q + "." + key, false));
            }
            return m;
        }
        boolean opt = k == Optional.class;
        Type e = opt ? arg(t, 0) : t;
        if (Collection.class.isAssignableFrom(raw(e))) {
            IntFunction nc = Set.class.isAssignableFrom(raw(e)) ? HashSet::new : ArrayList::new;
            Optional v = C.getOptionalValues(q, conv(raw(arg(e, 0)), f), nc);
            return opt ? v : v.orElseGet(() -> nc.apply(0));
        }
        Class<?> w = k == OptionalInt.class ? Integer.class
                : k == OptionalLong.class ? Long.class : k == OptionalDouble.class ? Double.class : raw(e);
        Optional<?> v = C.getOptionalValue(q, conv(w, f));
        if (w != raw(e)) // OptionalInt/Long/Double
            return v.isEmpty() ? k.getMethod("empty").invoke(null)
                    : k.getMethod("of", MethodType.methodType(w).unwrap().returnType()).invoke(null, v.get());
        return opt ? v : v.orElse(null); // null: keep the field's initial value
    }

    private static Object create(Class<?> c) throws Exception {
        Constructor<?> k = c.getDeclaredConstructor();
        k.setAccessible(true);
        return k.newInstance();
    }

    private static Converter conv(Class<?> k, Field f) throws Exception {
        ConvertWith w = f.getAnnotation(ConvertWith.class);
        if (w != null)
            return (Converter) create(w.value());
        if (k.isEnum() && !f.isAnnotationPresent(DefaultConverter.class))
            return new HyphenateEnumConverter(k);
        return C.requireConverter(MethodType.methodType(k).wrap().returnType());
    }

    // default of the item that `rest` names below type t (d: the item's default): null = none, NONE = no default
    private static String find(Type t, String d, String rest, boolean maps) {
        Class<?> k = raw(t);
        if (k == Optional.class && group(arg(t, 0)))
            return find(arg(t, 0), d, rest, true);
        if (k == Map.class)
            return seg(rest) == null ? null : find(arg(t, 1), d, after(rest, seg(rest)), true);
        if (!group(t))
            return rest.isEmpty() ? (d == null ? NONE : d) : null;
        for (Field f : ITEMS.get(k)) {
            String n = name(f), s = null;
            if (n.equals(PARENT) && (maps || f.getType() != Map.class))
                s = find(f.getGenericType(), dflt(f), rest, maps);
            else if (rest.equals(n) || rest.startsWith(n + "."))
                s = find(f.getGenericType(), dflt(f), after(rest, n), true);
            if (s != null)
                return s;
        }
        return null;
    }

    private static String name(Field f) {
        ConfigItem i = f.getAnnotation(ConfigItem.class);
        String n = i == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : i.name();
        return n.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(f.getName())
                : n.equals(ConfigItem.ELEMENT_NAME) ? f.getName() : n;
    }

    private static String dflt(Field f) {
        ConfigItem i = f.getAnnotation(ConfigItem.class);
        return i != null && !i.defaultValue().equals(NONE) ? i.defaultValue()
                : f.getType() == boolean.class ? "false" : f.getType().isPrimitive() ? "0" : null;
    }

    private static boolean group(Type t) {
        return raw(t).isAnnotationPresent(ConfigGroup.class) || raw(t).isAnnotationPresent(ConfigRoot.class);
    }

    private static Class<?> raw(Type t) {
        return (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
    }

    private static Type arg(Type t, int i) {
        return ((ParameterizedType) t).getActualTypeArguments()[i];
    }

    private static String seg(String s) { // first segment of a name; a quoted one may hold dots
        int i = s.startsWith("\"") ? s.indexOf('"', 1) + 1 : s.indexOf('.');
        return s.isEmpty() ? null : i <= 0 ? s : s.substring(0, i);
    }

    private static String after(String s, String head) {
        return s.length() > head.length() ? s.substring(head.length() + 1) : "";
    }

    private static String rel(String n, String q) { // n relative to q, null when not q or below it
        return n.equals(q) ? "" : n.startsWith(q + ".") ? n.substring(q.length() + 1) : null;
    }

    // lowest-priority source of the @ConfigItem defaults, as a generated config has
    private static final class Defaults implements ConfigSource {
        public Set<String> getPropertyNames() {
            return Set.of();
        }

        public String getValue(String name) {
            for (boolean maps : new boolean[] { false, true })
                for (Field r : Config.class.getFields()) {
                    String rest = rel(name, PREFIX.get(r.getType()));
                    String d = rest == null ? null : find(r.getType(), null, rest, maps);
                    if (d != null && !d.equals(NONE))
                        return d;
                }
            return null;
        }

        public String getName() {
            return "Config root defaults";
        }

        public int getOrdinal() {
            return Integer.MIN_VALUE + 10;
        }
    }
}
