/*
 * Makes a NodeInstanceEntity act as a Hibernate proxy by sending every overridden call, including
 * the ZonedDateTime enter and exit accessors, through
 * ProxyConfiguration.InterceptorDispatcher.intercept to the interceptor in
 * $$_hibernate_interceptor. Each override supplies the instance, a Method handle resolved once in
 * the static block, its arguments packed into an Object array, and a stub value that the
 * dispatcher returns while no interceptor is installed. Callers must therefore install an
 * interceptor with $$_hibernate_set_interceptor before relying on any result. Failures from the
 * interceptor propagate unchanged through rethrow, so no call wraps or swallows an exception.
 */
package org.kie.kogito.index.postgresql.model;

import java.lang.reflect.Method;
import java.time.ZonedDateTime;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class NodeInstanceEntity$HibernateProxy$voaZOQdk extends NodeInstanceEntity
      implements HibernateProxy, ProxyConfiguration {
   /**
    * Null until $$_hibernate_set_interceptor is called; every override reads it at call time, so
    * swapping it changes the behaviour of an existing proxy.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Field order here does not matter; each handle only has to be assigned in the static block
    * before any instance method runs, which class initialisation guarantees.
    */
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method setTypeMethod;
   private static final Method setIdMethod;
   private static final Method getNameMethod;
   private static final Method cloneMethod;
   private static final Method getEnterMethod;
   private static final Method getExitMethod;
   private static final Method hashCodeMethod;
   private static final Method setDefinitionIdMethod;
   private static final Method setEnterMethod;
   private static final Method toStringMethod;
   private static final Method getDefinitionIdMethod;
   private static final Method equalsMethod;
   private static final Method setNameMethod;
   private static final Method writeReplaceMethod;
   private static final Method getTypeMethod;
   private static final Method setNodeIdMethod;
   private static final Method getIdMethod;
   private static final Method setExitMethod;
   private static final Method getNodeIdMethod;

   public String toString() {
      try {
         // A null stub means toString returns null without an interceptor; a non-String result
         // from the interceptor fails the cast with ClassCastException.
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         // Because rethrow never completes normally, throw is written only to satisfy the
         // compiler; checked exceptions pass through without being declared.
         throw rethrow(e);
      }
   }

   protected Object clone() throws CloneNotSupportedException {
      try {
         // The empty argument array means the interceptor alone decides the clone result;
         // CloneNotSupportedException can still arrive through rethrow.
         return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public boolean equals(Object other) {
      try {
         // The argument is wrapped as-is, null included; with no interceptor the stub false is
         // returned even when comparing the proxy to itself.
         return ((Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public int hashCode() {
      try {
         // Unboxing the Integer means a null interceptor result throws NullPointerException;
         // without an interceptor every proxy hashes to 0.
         return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getName() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setName(String value) {
      try {
         // The value is handed only to the interceptor; no inherited field of this instance is
         // written by the override.
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getId() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getType() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getNodeId() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getNodeIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setNodeId(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setNodeIdMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getDefinitionId() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getDefinitionIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setDefinitionId(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setDefinitionIdMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public ZonedDateTime getEnter() {
      try {
         // Returns the stub null while no interceptor is set; the interceptor must return a
         // ZonedDateTime or the cast fails.
         return (ZonedDateTime)ProxyConfiguration.InterceptorDispatcher.intercept(this, getEnterMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setEnter(ZonedDateTime time) {
      try {
         // The timestamp is wrapped in a one-element array unchanged, so a null time reaches the
         // interceptor as null.
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setEnterMethod, new Object[]{time}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public ZonedDateTime getExit() {
      try {
         return (ZonedDateTime)ProxyConfiguration.InterceptorDispatcher.intercept(this, getExitMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setExit(ZonedDateTime time) {
      try {
         // Same path as setEnter, with the setExit handle telling the interceptor which property
         // is meant.
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setExitMethod, new Object[]{time}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setType(String value) {
      try {
         // Like every setter here, any value the interceptor returns is discarded.
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setTypeMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setId(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public Object writeReplace() {
      try {
         // Java serialization invokes writeReplace on Serializable objects, and HibernateProxy is
         // Serializable, so the object returned here is what gets written in place of the proxy.
         return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public LazyInitializer getHibernateLazyInitializer() {
      try {
         // Routed through the interceptor like the entity methods, so the lazy initializer is
         // whatever the interceptor supplies.
         return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      // Installing the interceptor is the step every other method relies on; without it the stub
      // values above are returned.
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Runs once at class load; a failed lookup escapes through rethrow, and the JVM turns it
      // into ExceptionInInitializerError, leaving the class unusable.
      try {
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         setTypeMethod = NodeInstanceEntity.class.getMethod("setType", String.class);
         setIdMethod = NodeInstanceEntity.class.getMethod("setId", String.class);
         getNameMethod = NodeInstanceEntity.class.getMethod("getName");
         // clone is protected on Object, so getDeclaredMethod is required; getMethod sees only
         // public methods.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getEnterMethod = NodeInstanceEntity.class.getMethod("getEnter");
         getExitMethod = NodeInstanceEntity.class.getMethod("getExit");
         hashCodeMethod = NodeInstanceEntity.class.getMethod("hashCode");
         setDefinitionIdMethod = NodeInstanceEntity.class.getMethod("setDefinitionId", String.class);
         // Lookups match parameter types exactly, so the setter must take ZonedDateTime, not a
         // subtype or a different time class.
         setEnterMethod = NodeInstanceEntity.class.getMethod("setEnter", ZonedDateTime.class);
         // toString comes from Object, while equals and hashCode below are looked up on
         // NodeInstanceEntity, where getMethod returns the entity's public override or, if there
         // is none, the inherited Object method.
         toStringMethod = Object.class.getMethod("toString");
         getDefinitionIdMethod = NodeInstanceEntity.class.getMethod("getDefinitionId");
         equalsMethod = NodeInstanceEntity.class.getMethod("equals", Object.class);
         setNameMethod = NodeInstanceEntity.class.getMethod("setName", String.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getTypeMethod = NodeInstanceEntity.class.getMethod("getType");
         setNodeIdMethod = NodeInstanceEntity.class.getMethod("setNodeId", String.class);
         getIdMethod = NodeInstanceEntity.class.getMethod("getId");
         setExitMethod = NodeInstanceEntity.class.getMethod("setExit", ZonedDateTime.class);
         getNodeIdMethod = NodeInstanceEntity.class.getMethod("getNodeId");
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }
}
