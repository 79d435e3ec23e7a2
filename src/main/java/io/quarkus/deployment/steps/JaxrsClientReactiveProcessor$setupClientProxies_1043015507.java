/*
 * Registers JSON message body readers and writers on a Serialisers instance, then sets up client
 * proxies. The recorder creates the Serialisers, which is stored under "proxykey150". For each of
 * Object, JsonArray and JsonObject, the step gets a BeanFactory for a named class from the
 * BeanContainer under "proxykey138", stores it under its own key, builds a ResourceWriter or
 * ResourceReader bound to it, and registers it for that Java type. Writers are registered first,
 * then readers. Each registration pulls the Serialisers and factory back from the context instead
 * of using locals. Finally setupClientProxies receives two empty maps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;

import javax.ws.rs.Priorities;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

public class JaxrsClientReactiveProcessor$setupClientProxies_1043015507 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        
        // Sixteen slots hold indexes 0 to 15, the highest index deploy_0 writes.
        Object[] results = new Object[16];
        
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder JaxrsClientReactiveRecorder
        results[0] = new JaxrsClientReactiveRecorder();
        
        JaxrsClientReactiveRecorder recorder = (JaxrsClientReactiveRecorder) results[0];
        
        Serialisers serialisers = recorder.createSerializers();
        // The put must come before any registration, because every registerWriter and
        // registerReader call below reads the Serialisers back from "proxykey150" rather than
        // using the local variable.
        context.putValue("proxykey150", serialisers);
        
        // "proxykey138" must hold a BeanContainer; any other type fails the cast with
        // ClassCastException.
        // io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter ClientJacksonMessageBodyWriter
        BeanFactory objectWriterFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter", (BeanContainer) context.getValue("proxykey138"));
        // setFactory reads this factory back from "proxykey154" a few lines below, so the put must
        // happen first.
        context.putValue("proxykey154", objectWriterFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceWriter ResourceWriter
        results[2] = new ResourceWriter();
        
        ResourceWriter objectWriter = (ResourceWriter) results[2];
        // Each writer and reader matches only the single media type "application/json", given as a
        // one-element list.
        objectWriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        objectWriter.setFactory((BeanFactory) context.getValue("proxykey154"));
        // Writers are marked not built-in, while the three readers below are marked built-in;
        // apart from the factory, this flag is the only setting that differs between the two
        // groups.
        objectWriter.setBuiltin(false);
        // All six readers and writers share the user priority (5000).
        objectWriter.setPriority(Priorities.USER);
        results[3] = objectWriter;
        
        // The target type is passed as a class-name string, so this writer is registered for
        // java.lang.Object on the Serialisers stored under "proxykey150".
        recorder.registerWriter((Serialisers) context.getValue("proxykey150"), "java.lang.Object", (ResourceWriter) results[3]);
        
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter VertxJsonArrayBasicMessageBodyWriter
        BeanFactory jsonArrayWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter", (BeanContainer) context.getValue("proxykey138"));
        context.putValue("proxykey155", jsonArrayWriterFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceWriter ResourceWriter
        results[4] = new ResourceWriter();
        
        ResourceWriter jsonArrayWriter = (ResourceWriter) results[4];
        jsonArrayWriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        jsonArrayWriter.setFactory((BeanFactory) context.getValue("proxykey155"));
        jsonArrayWriter.setBuiltin(false);
        jsonArrayWriter.setPriority(Priorities.USER);
        results[5] = jsonArrayWriter;
        
        // This follows the same pattern as the Object writer, but it is keyed by the Vert.x
        // JsonArray class name and uses the factory stored under "proxykey155".
        recorder.registerWriter((Serialisers) context.getValue("proxykey150"), "io.vertx.core.json.JsonArray", (ResourceWriter) results[5]);
        
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter VertxJsonObjectBasicMessageBodyWriter
        BeanFactory jsonObjectWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter", (BeanContainer) context.getValue("proxykey138"));
        context.putValue("proxykey156", jsonObjectWriterFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceWriter ResourceWriter
        results[6] = new ResourceWriter();
        
        ResourceWriter jsonObjectWriter = (ResourceWriter) results[6];
        jsonObjectWriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        jsonObjectWriter.setFactory((BeanFactory) context.getValue("proxykey156"));
        jsonObjectWriter.setBuiltin(false);
        jsonObjectWriter.setPriority(Priorities.USER);
        results[7] = jsonObjectWriter;
        
        // The JsonObject writer is registered the same way, with the factory stored under
        // "proxykey156".
        recorder.registerWriter((Serialisers) context.getValue("proxykey150"), "io.vertx.core.json.JsonObject", (ResourceWriter) results[7]);
        
        // org.jboss.resteasy.reactive.server.jackson.JacksonBasicMessageBodyReader JacksonBasicMessageBodyReader
        BeanFactory objectReaderFactory = recorder.factory("org.jboss.resteasy.reactive.server.jackson.JacksonBasicMessageBodyReader", (BeanContainer) context.getValue("proxykey138"));
        context.putValue("proxykey157", objectReaderFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader
        results[8] = new ResourceReader();
        
        ResourceReader objectReader = (ResourceReader) results[8];
        objectReader.setMediaTypeStrings(Collections.singletonList("application/json"));
        objectReader.setFactory((BeanFactory) context.getValue("proxykey157"));
        objectReader.setBuiltin(true);
        objectReader.setPriority(Priorities.USER);
        results[9] = objectReader;
        
        // Readers register through registerReader on the same Serialisers, so that one instance
        // ends up with three writers and three readers, keyed by Object, JsonArray and JsonObject.
        recorder.registerReader((Serialisers) context.getValue("proxykey150"), "java.lang.Object", (ResourceReader) results[9]);
        
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader VertxJsonArrayBasicMessageBodyReader
        BeanFactory jsonArrayReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader", (BeanContainer) context.getValue("proxykey138"));
        context.putValue("proxykey158", jsonArrayReaderFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader
        results[10] = new ResourceReader();
        
        ResourceReader jsonArrayReader = (ResourceReader) results[10];
        jsonArrayReader.setMediaTypeStrings(Collections.singletonList("application/json"));
        jsonArrayReader.setFactory((BeanFactory) context.getValue("proxykey158"));
        jsonArrayReader.setBuiltin(true);
        jsonArrayReader.setPriority(Priorities.USER);
        results[11] = jsonArrayReader;
        
        // The JsonArray reader uses the factory under "proxykey158" and is registered under the
        // same class name as the JsonArray writer.
        recorder.registerReader((Serialisers) context.getValue("proxykey150"), "io.vertx.core.json.JsonArray", (ResourceReader) results[11]);
        
        // io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader VertxJsonObjectBasicMessageBodyReader
        BeanFactory jsonObjectReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader", (BeanContainer) context.getValue("proxykey138"));
        context.putValue("proxykey159", jsonObjectReaderFactory);
        
        // org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader
        results[12] = new ResourceReader();
        
        ResourceReader jsonObjectReader = (ResourceReader) results[12];
        jsonObjectReader.setMediaTypeStrings(Collections.singletonList("application/json"));
        jsonObjectReader.setFactory((BeanFactory) context.getValue("proxykey159"));
        jsonObjectReader.setBuiltin(true);
        jsonObjectReader.setPriority(Priorities.USER);
        results[13] = jsonObjectReader;
        
        // The JsonObject reader, with the factory under "proxykey159", completes the three
        // readers.
        recorder.registerReader((Serialisers) context.getValue("proxykey150"), "io.vertx.core.json.JsonObject", (ResourceReader) results[13]);
        
        // java.util.HashMap HashMap
        results[14] = new HashMap<>();
        
        // Slot 15 refers to the same map as slot 14, and no entries are ever added, so the client
        // implementation map is empty.
        results[15] = ((HashMap) results[14]);
        
        HashMap clientImplementations = (HashMap) results[15];
        // Both maps passed here are empty: the HashMap has no entries and Collections.emptyMap()
        // is immutable.
        recorder.setupClientProxies(clientImplementations, Collections.emptyMap());
    }
}
