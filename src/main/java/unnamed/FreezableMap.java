/*
 * A LinkedHashMap whose clear, put, putAll and remove first call checkMutable, and whose equals
 * and hashCode treat byte array values by content. Two maps holding equal arrays therefore compare
 * equal and hash alike. EMPTY_MAP is one shared instance, frozen in the static block. put and
 * putAll reject null keys and values through getClass.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link LinkedHashMap} that rejects changes once it has been made immutable, and that compares
 * byte array values by content.
 */
public final class FreezableMap<K, V> extends LinkedHashMap<K, V> {
  public static final FreezableMap EMPTY_MAP = new FreezableMap();
  /**
   * Read only by checkMutable; because it is public, any caller can freeze or unfreeze the map.
   * The copy constructor leaves it at its default of false.
   */
  public boolean mutable;

  static {
    EMPTY_MAP.mutable = false;
  }

  /** Creates a mutable, empty {@code FreezableMap}. */
  public FreezableMap() {
    this.mutable = true;
  }

  /** Returns the hash used to compare keys/values, delegating to hashCode where possible. */
  public static int keyHash(Object key) {
    if (key instanceof byte[]) {
      byte[] keyByteArray = (byte[]) key;
      Charset charset = ProtoInternal.UTF_8;
      // Content hash seeded with the length and using signed bytes: {1, 2} gives 2, then 2*31+1 =
      // 63, then 63*31+2 = 1955. A result of 0, such as for an empty array, is returned as 1.
      int hash = keyByteArray.length;
      for (int i = 0; i < keyByteArray.length; i++) {
        hash = hash * 31 + keyByteArray[i];
      }
      if (hash == 0) {
        return 1;
      }
      return hash;
    } else if (key instanceof com.google.protobuf.Internal.EnumLite) {
      Failures.unsupportedOperation();
      return 0;
    } else {
      return key.hashCode();
    }
  }

  /** Fails if the map is immutable. */
  public void checkMutable() {
    if (!mutable) {
      Failures.unsupportedOperation();
    }
  }

  @Override
  public void clear() {
    checkMutable();
    super.clear();
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    // When empty, returns Collections.emptySet, which does not follow entries added later, unlike
    // the live view from super.
    return isEmpty() ? Collections.<Map.Entry<K, V>>emptySet() : super.entrySet();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Map)) {
      return false;
    }
    if (this == o) {
      return true;
    }
    @SuppressWarnings("unchecked") // Handle different generics.
    Map<K, V> m = (Map<K, V>) o;
    if (size() != m.size()) {
      return false;
    }
    for (Map.Entry<K, V> entry : entrySet()) {
      if (!m.containsKey(entry.getKey())) {
        return false;
      }
      Object value = entry.getValue();
      Object otherValue = m.get(entry.getKey());
      if (value instanceof byte[] && otherValue instanceof byte[]) {
        if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
          return false;
        }
      } else if (!value.equals(otherValue)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Sums key^value per entry, so the result does not depend on insertion order and matches for
    // maps that equals treats as equal by array content.
    for (Map.Entry<K, V> entry : entrySet()) {
      int hashCodeA = keyHash(entry.getKey());
      int hashCodeB = keyHash(entry.getValue());
      result += hashCodeA ^ hashCodeB;
    }
    return result;
  }

  @Override
  public V put(K key, V value) {
    checkMutable();
    Charset charset = ProtoInternal.UTF_8;
    key.getClass();
    value.getClass();
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> m) {
    checkMutable();
    for (K key : m.keySet()) {
      Charset charset = ProtoInternal.UTF_8;
      key.getClass();
      // Every key and value is null-checked before super.putAll, so a null anywhere throws before
      // any entry is added.
      m.get(key).getClass();
    }
    super.putAll(m);
  }

  @Override
  public V remove(Object key) {
    checkMutable();
    return super.remove(key);
  }

  /** Creates a copy of the given map; the copy is not marked mutable. */
  public FreezableMap(Map<? extends K, ? extends V> map) {
    super(map);
  }
}
