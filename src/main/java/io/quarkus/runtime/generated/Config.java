/*
 * Builds one SmallRyeConfig at class initialization, with an extra source that answers a property
 * with the @ConfigItem default of the item it names. Then fills one public static field per config
 * root by walking the root's fields reflectively. ITEMS and PREFIX cache per class the fields and
 * the property prefix; fill and value turn properties into objects, while find resolves a property
 * name back to its item and default. Map keys and present Optional groups come only from the names
 * the config lists at start.
 */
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
    // NONE is what find returns for an item that exists without a default; PARENT marks a root or
    // item whose properties sit directly under the enclosing prefix.
    private static final String NONE = ConfigItem.NO_DEFAULT, PARENT = ConfigItem.PARENT;
    // config items of a class and its superclasses, PARENT maps (wildcards) last
    private static final ClassValue<List<Field>> ITEMS = new ClassValue<>() {
        // Fields are collected up to, not including, Object, subclass fields first; static, final
        // and synthetic fields are not items.
        protected List<Field> computeValue(Class<?> configClass) {
            List<Field> items = new ArrayList<>();
            for (Class<?> declaring = configClass; declaring != Object.class; declaring = declaring.getSuperclass())
                for (Field field : declaring.getDeclaredFields())
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0 && !field.isSynthetic())
                        items.add(field);
            // Made accessible once here, so fill can set private fields; ClassValue caches the
            // list per class.
            items.forEach(f -> f.setAccessible(true));
            // List.sort is stable and false orders before true, so only PARENT-named maps move to
            // the end; find returns its first match, so named items win before such a map can
            // claim a name.
            items.sort(Comparator.comparing(f -> f.getType() == Map.class && PARENT.equals(name(f))));
            return items;
        }
    };
    private static final ClassValue<String> PREFIX = new ClassValue<>() {
        // A root must carry @ConfigRoot; without it the annotation is null and root reports the
        // failure.
        protected String computeValue(Class<?> configClass) {
            ConfigRoot configRoot = configClass.getAnnotation(ConfigRoot.class);
            // In this branch known suffixes are stripped before hyphenating:
            // HibernateOrmRuntimeConfig gives hibernate-orm and TransactionManagerConfiguration
            // gives transaction-manager.
            String rootName = configRoot.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)
                    ? StringUtil.hyphenate(configClass.getSimpleName().replaceFirst("(Run[Tt]ime|BuildTime)?Config(uration)?$", ""))
                    : configRoot.name();
            return rootName.equals(PARENT) ? configRoot.prefix() : configRoot.prefix() + "." + rootName;
        }
    };
    // Static fields initialize in textual order: ITEMS and PREFIX exist before the config is
    // built, NAMES is filled right after, and the root fields below come last, since filling needs
    // all three.
    private static final SmallRyeConfig CONFIG = init();
    private static final List<String> NAMES = new ArrayList<>();
    static {
        // A one-time snapshot; Defaults lists no names, so names known only as defaults never
        // appear here.
        CONFIG.getPropertyNames().forEach(NAMES::add);
    }

    // Each root is filled as its initializer runs; an exception from any fails initialization of
    // Config. Defaults treats every public field's type as a root, so each public field must be a
    // @ConfigRoot type.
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
        // The low ordinal of Defaults means a value for a name from any source with an ordinary
        // ordinal wins over the item default.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withDefaultValue("quarkus.http.host", "0.0.0.0") // the prod default a build adds
                .withSources(new Defaults()).build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        org.eclipse.microprofile.config.Config old = resolver.getConfig(); // config, unless one was registered before
        // Nothing is released when the resolver already returns the new config.
        if (old != config)
            resolver.releaseConfig(old);
        return config;
    }

    // Any failure, a converter error included, becomes an IllegalStateException naming the root
    // class.
    private static <T> T root(Class<T> configClass) {
        try {
            return configClass.cast(fill(configClass, PREFIX.get(configClass)));
        } catch (Exception exception) {
            throw new IllegalStateException("Cannot fill config root " + configClass.getName(), exception);
        }
    }

    private static Object fill(Class<?> configClass, String prefix) throws Exception {
        Object configObject = create(configClass);
        for (Field field : ITEMS.get(configClass)) {
            String itemName = name(field);
            // A PARENT item reads at the object's own prefix, others at prefix.name, so item
            // default-timeout under prefix p reads p.default-timeout.
            Object itemValue = value(configClass, field.getGenericType(), field,
                    itemName.equals(PARENT) ? prefix : prefix + "." + itemName, itemName.equals(PARENT));
            // Null means neither value nor default, so the field keeps its initializer's value.
            if (itemValue != null)
                field.set(configObject, itemValue);
        }
        return configObject;
    }

    private static Object value(Class<?> owner, Type type, Field field, String propertyName, boolean parent) throws Exception {
        // Branches in order: group, Optional group, Map, collection, OptionalInt/Long/Double, then
        // a single value or Optional of one.
        Class<?> rawType = raw(type);
        if (group(type))
            return fill(rawType, propertyName);
        // A listed name counts only if find resolves its remainder to an item of the group, so an
        // unrelated name below the prefix leaves the Optional empty.
        if (rawType == Optional.class && group(typeArgument(type, 0))) // present when a property below it is set
            return NAMES.stream().map(n -> relativeName(n, propertyName)).anyMatch(r -> r != null && find(type, null, r, true) != null)
                    ? Optional.of(fill(raw(typeArgument(type, 0)), propertyName)) : Optional.empty();
        if (rawType == Map.class) { // keys: names below propertyName that lead to an item of the value type
            Map<String, Object> map = new HashMap<>();
            for (String name : NAMES) {
                // Quotes stay in the key: name p."a.b".url under prefix p gives key "a.b" and map
                // key a.b.
                String rest = relativeName(name, propertyName), key = rest == null ? null : firstSegment(rest);
                // For a leaf value type only one segment fits: p.k gives key k, p.k.x is skipped.
                // In a PARENT map, a name that is already an item of the owner stays with that
                // item.
                if (key != null && !map.containsKey(key.replace("\"", ""))
                        && find(typeArgument(type, 1), null, after(rest, key), true) != null
                        && !(parent && find(owner, null, rest, false) != null)) // not an item of the enclosing object
                    map.put(key.replace("\"", ""), value(null, typeArgument(type, 1), field, propertyName + "." + key, false));
            }
            return map;
        }
        boolean optional = rawType == Optional.class;
        Type elementType = optional ? typeArgument(type, 0) : type;
        if (Collection.class.isAssignableFrom(raw(elementType))) {
            // Set types get a HashSet, all other collections an ArrayList.
            IntFunction collectionFactory = Set.class.isAssignableFrom(raw(elementType)) ? HashSet::new : ArrayList::new;
            Converter elementConverter = converter(raw(typeArgument(elementType, 0)), field);
            // Empty both when unset and when the value yields no elements; the raw-value check
            // below tells the two apart.
            Optional values = CONFIG.getOptionalValues(propertyName, elementConverter, collectionFactory);
            if (!optional && values.isEmpty() && CONFIG.getConfigValue(propertyName).getValue() != null)
                return CONFIG.getValues(propertyName, elementConverter, collectionFactory); // set but empty: throws, as in Quarkus
            return optional ? values : values.orElseGet(() -> collectionFactory.apply(0));
        }
        // OptionalInt, OptionalLong and OptionalDouble are read as their boxed type and wrapped
        // below.
        Class<?> valueClass = rawType == OptionalInt.class ? Integer.class
                : rawType == OptionalLong.class ? Long.class : rawType == OptionalDouble.class ? Double.class : raw(elementType);
        Optional<?> configValue = CONFIG.getOptionalValue(propertyName, converter(valueClass, field));
        // empty or of is found by reflection; unwrap turns Integer into int, so an OptionalInt
        // item with value 5 becomes OptionalInt.of(5).
        if (valueClass != raw(elementType)) // OptionalInt/Long/Double
            return configValue.isEmpty() ? rawType.getMethod("empty").invoke(null)
                    : rawType.getMethod("of", MethodType.methodType(valueClass).unwrap().returnType()).invoke(null, configValue.get());
        if (!optional && configValue.isEmpty() && CONFIG.getConfigValue(propertyName).getValue() != null)
            return CONFIG.getValue(propertyName, converter(valueClass, field)); // set but empty: throws, as in Quarkus
        return optional ? configValue : configValue.orElse(null); // null (unset): keep the field's initial value
    }

    private static Object create(Class<?> type) throws Exception {
        // Used for config objects and @ConvertWith classes; both need a no-argument constructor,
        // which may be private.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Converter converter(Class<?> valueClass, Field field) throws Exception {
        // Precedence: @ConvertWith, then the hyphenating enum converter unless @DefaultConverter
        // is present, then the config's converter for the boxed type, Integer for an int field.
        ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
        if (convertWith != null)
            return (Converter) create(convertWith.value());
        if (valueClass.isEnum() && !field.isAnnotationPresent(DefaultConverter.class))
            return new HyphenateEnumConverter(valueClass);
        return CONFIG.requireConverter(MethodType.methodType(valueClass).wrap().returnType());
    }

    // default of the item that `rest` names below type `type` (itemDefault: the item's default): null = none, NONE = no default
    private static String find(Type type, String itemDefault, String rest, boolean maps) {
        // Example: an int item port without an explicit default; rest port matches it, the
        // recursion reaches the int with empty rest and itemDefault "0", so "0" is returned.
        Class<?> rawType = raw(type);
        if (rawType == Optional.class && group(typeArgument(type, 0)))
            return find(typeArgument(type, 0), itemDefault, rest, true);
        // Any first segment is taken as a key; the remainder must name an item of the value type,
        // and an empty rest never matches.
        if (rawType == Map.class)
            return firstSegment(rest) == null ? null : find(typeArgument(type, 1), itemDefault, after(rest, firstSegment(rest)), true);
        // A leaf is the named item only when nothing of the name is left.
        if (!group(type))
            return rest.isEmpty() ? (itemDefault == null ? NONE : itemDefault) : null;
        for (Field field : ITEMS.get(rawType)) {
            String itemName = name(field), found = null;
            // A PARENT item is searched with the same rest; PARENT maps are skipped when maps is
            // false, as in Defaults' first pass and value's owner check.
            if (itemName.equals(PARENT) && (maps || field.getType() != Map.class))
                found = find(field.getGenericType(), defaultValue(field), rest, maps);
            else if (rest.equals(itemName) || rest.startsWith(itemName + "."))
                found = find(field.getGenericType(), defaultValue(field), after(rest, itemName), true);
            if (found != null)
                return found;
        }
        return null;
    }

    private static String name(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        // Field defaultTimeout without @ConfigItem reads as default-timeout; ELEMENT_NAME keeps
        // the field name, and any other name, PARENT included, is used as written.
        return name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name;
    }

    private static String defaultValue(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        // Without an explicit default, boolean fields give "false" and other primitives "0"; other
        // types give null, which find turns into NONE.
        return item != null && !item.defaultValue().equals(NONE) ? item.defaultValue()
                : field.getType() == boolean.class ? "false" : field.getType().isPrimitive() ? "0" : null;
    }

    private static boolean group(Type type) {
        return raw(type).isAnnotationPresent(ConfigGroup.class) || raw(type).isAnnotationPresent(ConfigRoot.class);
    }

    private static Class<?> raw(Type type) {
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    private static Type typeArgument(Type type, int index) {
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }

    private static String firstSegment(String name) { // first segment of a name; a quoted one may hold dots
        // Quoted: end is past the closing quote, so "a.b".c gives "a.b"; unquoted: up to the first
        // dot, so a.b gives a; no dot or an unclosed quote takes the whole name.
        int end = name.startsWith("\"") ? name.indexOf('"', 1) + 1 : name.indexOf('.');
        return name.isEmpty() ? null : end <= 0 ? name : name.substring(0, end);
    }

    private static String after(String name, String head) {
        // Skips head and the dot after it: after("a.b.c", "a") is b.c, after("a", "a") is empty.
        return name.length() > head.length() ? name.substring(head.length() + 1) : "";
    }

    private static String relativeName(String name, String prefix) { // name relative to prefix, null when not prefix or below it
        // relativeName("x.y.z", "x.y") is z, ("x.y", "x.y") is empty, ("x.yz", "x.y") is null,
        // since only whole segments count.
        return name.equals(prefix) ? "" : name.startsWith(prefix + ".") ? name.substring(prefix.length() + 1) : null;
    }

    // lowest-priority source of the @ConfigItem defaults, as a generated config has
    private static final class Defaults implements ConfigSource {
        public Set<String> getPropertyNames() {
            return Set.of();
        }

        public String getValue(String name) {
            // The first pass skips PARENT maps, so an item reachable by name beats a map key
            // matching the same name; maps are tried only if no root gave a default.
            for (boolean maps : new boolean[] { false, true })
                for (Field root : Config.class.getFields()) {
                    String rest = relativeName(name, PREFIX.get(root.getType()));
                    String itemDefault = rest == null ? null : find(root.getType(), null, rest, maps);
                    // NONE and null both mean this source gives no value.
                    if (itemDefault != null && !itemDefault.equals(NONE))
                        return itemDefault;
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
