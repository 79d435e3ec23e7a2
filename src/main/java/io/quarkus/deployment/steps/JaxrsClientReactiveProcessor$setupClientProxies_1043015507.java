package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Registers the JSON readers and writers in one Serialisers instance, then sets up client proxies
 * with empty maps.
 */
public class JaxrsClientReactiveProcessor$setupClientProxies_1043015507 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        
        Object[] results = new Object[16];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder JaxrsClientReactiveRecorder
        results[0] = new JaxrsClientReactiveRecorder();
        
        JaxrsClientReactiveRecorder recorder = (JaxrsClientReactiveRecorder) results[0];
        
        // Stored under "proxykey150" and read back before each registration, so all six
        // registrations go into this one instance.
        Serialisers serialisers = recorder.createSerializers();
        context.putValue("proxykey150", serialisers);
        
        // "proxykey138" must hold a BeanContainer; any other type fails the cast with
        // ClassCastException.
        Object beanContainer = context.getValue("proxykey138");
        // io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter ClientJacksonMessageBodyWriter
        org.jboss.resteasy.reactive.spi.BeanFactory writerFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter", (BeanContainer) beanContainer);
        // The factory is stored and then read back under the same key, so the writer below
        // receives exactly this factory.
        context.putValue("proxykey154", writerFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceWriter ResourceWriter
        results[2] = new ResourceWriter();
        
        ResourceWriter resourceWriter = (ResourceWriter) results[2];
        // Collections.singletonList is immutable, so later code cannot add media types to this
        // list.
        resourceWriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        BeanFactory storedWriterFactory = (BeanFactory) context.getValue("proxykey154");
        resourceWriter.setFactory(storedWriterFactory);
        // All three writers are registered with builtin false, while the three readers below use
        // builtin true.
        resourceWriter.setBuiltin(false);
        // All six readers and writers share priority 5000.
        resourceWriter.setPriority(5000);
        results[3] = resourceWriter;
        
        Serialisers serialisers2 = (Serialisers) context.getValue("proxykey150");
        ResourceWriter resourceWriter5 = (ResourceWriter) results[3];
        // Keyed by the class name "java.lang.Object". JsonArray and JsonObject get their own
        // writers registered separately below.
        recorder.registerWriter(serialisers2, "java.lang.Object", resourceWriter5);
        
        Object beanContainer2 = context.getValue("proxykey138");
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter VertxJsonArrayBasicMessageBodyWriter
        org.jboss.resteasy.reactive.spi.BeanFactory writerFactory2 = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter", (BeanContainer) beanContainer2);
        context.putValue("proxykey155", writerFactory2);
        
        // org.jboss.resteasy.reactive.common.model.ResourceWriter ResourceWriter
        results[4] = new ResourceWriter();
        
        ResourceWriter resourceWriter6 = (ResourceWriter) results[4];
        resourceWriter6.setMediaTypeStrings(Collections.singletonList("application/json"));
        BeanFactory storedWriterFactory2 = (BeanFactory) context.getValue("proxykey155");
        resourceWriter6.setFactory(storedWriterFactory2);
        resourceWriter6.setBuiltin(false);
        resourceWriter6.setPriority(5000);
        results[5] = resourceWriter6;
        
        Serialisers serialisers7 = (Serialisers) context.getValue("proxykey150");
        ResourceWriter resourceWriter11 = (ResourceWriter) results[5];
        recorder.registerWriter(serialisers7, "io.vertx.core.json.JsonArray", resourceWriter11);
        
        Object beanContainer3 = context.getValue("proxykey138");
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter VertxJsonObjectBasicMessageBodyWriter
        org.jboss.resteasy.reactive.spi.BeanFactory writerFactory3 = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter", (BeanContainer) beanContainer3);
        context.putValue("proxykey156", writerFactory3);
        
        // org.jboss.resteasy.reactive.common.model.ResourceWriter ResourceWriter
        results[6] = new ResourceWriter();
        
        ResourceWriter resourceWriter12 = (ResourceWriter) results[6];
        resourceWriter12.setMediaTypeStrings(Collections.singletonList("application/json"));
        BeanFactory storedWriterFactory3 = (BeanFactory) context.getValue("proxykey156");
        resourceWriter12.setFactory(storedWriterFactory3);
        resourceWriter12.setBuiltin(false);
        resourceWriter12.setPriority(5000);
        results[7] = resourceWriter12;
        
        Serialisers serialisers13 = (Serialisers) context.getValue("proxykey150");
        ResourceWriter resourceWriter17 = (ResourceWriter) results[7];
        recorder.registerWriter(serialisers13, "io.vertx.core.json.JsonObject", resourceWriter17);
        
        Object beanContainer4 = context.getValue("proxykey138");
        // org.jboss.resteasy.reactive.server.jackson.JacksonBasicMessageBodyReader JacksonBasicMessageBodyReader
        org.jboss.resteasy.reactive.spi.BeanFactory readerFactory = recorder.factory("org.jboss.resteasy.reactive.server.jackson.JacksonBasicMessageBodyReader", (BeanContainer) beanContainer4);
        context.putValue("proxykey157", readerFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader
        results[8] = new ResourceReader();
        
        ResourceReader resourceReader = (ResourceReader) results[8];
        resourceReader.setMediaTypeStrings(Collections.singletonList("application/json"));
        BeanFactory storedReaderFactory = (BeanFactory) context.getValue("proxykey157");
        resourceReader.setFactory(storedReaderFactory);
        // Readers are flagged builtin, unlike the writers above.
        resourceReader.setBuiltin(true);
        resourceReader.setPriority(5000);
        results[9] = resourceReader;
        
        Serialisers serialisers20 = (Serialisers) context.getValue("proxykey150");
        ResourceReader resourceReader5 = (ResourceReader) results[9];
        // Registration mirrors the writers: Object first, then JsonArray, then JsonObject.
        recorder.registerReader(serialisers20, "java.lang.Object", resourceReader5);
        
        Object beanContainer5 = context.getValue("proxykey138");
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader VertxJsonArrayBasicMessageBodyReader
        org.jboss.resteasy.reactive.spi.BeanFactory readerFactory2 = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader", (BeanContainer) beanContainer5);
        context.putValue("proxykey158", readerFactory2);
        
        // org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader
        results[10] = new ResourceReader();
        
        ResourceReader resourceReader6 = (ResourceReader) results[10];
        resourceReader6.setMediaTypeStrings(Collections.singletonList("application/json"));
        BeanFactory storedReaderFactory2 = (BeanFactory) context.getValue("proxykey158");
        resourceReader6.setFactory(storedReaderFactory2);
        resourceReader6.setBuiltin(true);
        resourceReader6.setPriority(5000);
        results[11] = resourceReader6;
        
        Serialisers serialisers24 = (Serialisers) context.getValue("proxykey150");
        ResourceReader resourceReader11 = (ResourceReader) results[11];
        recorder.registerReader(serialisers24, "io.vertx.core.json.JsonArray", resourceReader11);
        
        Object beanContainer6 = context.getValue("proxykey138");
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader VertxJsonObjectBasicMessageBodyReader
        org.jboss.resteasy.reactive.spi.BeanFactory readerFactory3 = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader", (BeanContainer) beanContainer6);
        context.putValue("proxykey159", readerFactory3);
        
        // org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader
        results[12] = new ResourceReader();
        
        ResourceReader resourceReader12 = (ResourceReader) results[12];
        resourceReader12.setMediaTypeStrings(Collections.singletonList("application/json"));
        BeanFactory storedReaderFactory3 = (BeanFactory) context.getValue("proxykey159");
        resourceReader12.setFactory(storedReaderFactory3);
        resourceReader12.setBuiltin(true);
        resourceReader12.setPriority(5000);
        results[13] = resourceReader12;
        
        Serialisers serialisers28 = (Serialisers) context.getValue("proxykey150");
        ResourceReader resourceReader17 = (ResourceReader) results[13];
        recorder.registerReader(serialisers28, "io.vertx.core.json.JsonObject", resourceReader17);
        
        // java.util.HashMap HashMap
        results[14] = new HashMap<>();
        
        results[15] = ((HashMap) results[14]);
        
        HashMap hashMap = (HashMap) results[15];
        // Both maps are empty. The second is immutable, so any put on it throws
        // UnsupportedOperationException.
        recorder.setupClientProxies(hashMap, (Map) Collections.emptyMap());
    }
}
