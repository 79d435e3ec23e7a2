/*
 * Makes a MilestoneEntity act as a Hibernate proxy: each overridden accessor, setter and Object
 * method passes its Method handle and arguments to
 * ProxyConfiguration.InterceptorDispatcher.intercept, which forwards them to the interceptor held
 * in $$_hibernate_interceptor. $$_hibernate_set_interceptor must run before the proxy is used;
 * until then the dispatcher returns the stub value each call passes as its fourth argument. The
 * Method handles are resolved once in the static block, and any throwable from the interceptor
 * reaches the caller through rethrow unchanged.
 */
package org.kie.kogito.index.postgresql.model;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class MilestoneEntity$HibernateProxy$s9lMiO3p extends MilestoneEntity
      implements HibernateProxy, ProxyConfiguration {
   /**
    * The only per-instance state. It stays null until $$_hibernate_set_interceptor runs and is
    * read on every intercepted call, so the behaviour of all methods depends on it.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * These handles tell the interceptor which method was invoked; each is assigned exactly once in
    * the static block at the end of the class.
    */
   private static final Method getNameMethod;
   private static final Method getStatusMethod;
   private static final Method toStringMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method equalsMethod;
   private static final Method setStatusMethod;
   private static final Method setIdMethod;
   private static final Method setNameMethod;
   private static final Method writeReplaceMethod;
   private static final Method cloneMethod;
   private static final Method getIdMethod;
   private static final Method hashCodeMethod;

   public String toString() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         // rethrow never returns normally, so the leading throw only satisfies the compiler's
         // return rules; the original throwable, checked or not, reaches the caller.
         throw rethrow(e);
      }
   }

   protected Object clone() throws CloneNotSupportedException {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public boolean equals(Object other) {
      try {
         // With no interceptor this returns the stub false for any argument, even this proxy
         // itself; a null result from the interceptor would make booleanValue throw
         // NullPointerException.
         return ((Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public int hashCode() {
      try {
         // The stub 0 gives every proxy without an interceptor the same hash code; the cast result
         // is unboxed, so a null from the interceptor throws NullPointerException.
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

   public void setId(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getStatus() {
      try {
         return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getStatusMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setStatus(String value) {
      try {
         ProxyConfiguration.InterceptorDispatcher.intercept(this, setStatusMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public Object writeReplace() {
      try {
         // HibernateProxy extends Serializable, and Java serialization calls writeReplace, so
         // serializing this proxy writes whatever object the interceptor returns here.
         return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public LazyInitializer getHibernateLazyInitializer() {
      try {
         return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      // A later call replaces the interceptor for all subsequent calls on this instance.
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Runs once at class load; if a lookup fails, the JVM wraps the exception in
      // ExceptionInInitializerError and the class cannot be used.
      try {
         getNameMethod = MilestoneEntity.class.getMethod("getName");
         getStatusMethod = MilestoneEntity.class.getMethod("getStatus");
         toStringMethod = Object.class.getMethod("toString");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         equalsMethod = MilestoneEntity.class.getMethod("equals", Object.class);
         setStatusMethod = MilestoneEntity.class.getMethod("setStatus", String.class);
         setIdMethod = MilestoneEntity.class.getMethod("setId", String.class);
         setNameMethod = MilestoneEntity.class.getMethod("setName", String.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         // getDeclaredMethod is needed because clone is protected on Object, and getMethod finds
         // only public methods.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getIdMethod = MilestoneEntity.class.getMethod("getId");
         hashCodeMethod = MilestoneEntity.class.getMethod("hashCode");
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }
}
