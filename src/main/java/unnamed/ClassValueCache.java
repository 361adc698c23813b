/*
 * Lazily computes one value per Class with the given factory and keeps it in a concurrent map, so
 * later lookups for the same class return the stored value.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * 类值缓存。
 */
public final class ClassValueCache extends ClassValueSource {

   public final Function1<Class<?>, Object> factory;
   public final ConcurrentHashMap<Class<?>, Object> cache;

   public ClassValueCache(Function1<? super Class<?>, ?> factory) {
      this.factory = (Function1)factory;
      this.cache = new ConcurrentHashMap<Class<?>, Object>();
   }

   @Override
   public Object get(Class<?> key) {
      ConcurrentHashMap<Class<?>, Object> store = this.cache;
      Object value = store.get(key);
      if (value == null) {
         Object newValue = factory.invoke(key);
         // If two threads race, both may run the factory, but putIfAbsent keeps the first stored
         // value and both callers return it; a null factory result makes ConcurrentHashMap throw
         // NullPointerException.
         Object existing = store.putIfAbsent(key, newValue);
         value = existing != null ? existing : newValue;
      }
      return value;
   }
}
