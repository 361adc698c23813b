/*
 * Stores values keyed by field descriptors in a SmallSortedMap split into an array part and an
 * overflow map. clone, isInitialized and makeImmutable read both parts, while equals and hashCode
 * defer to the map. makeImmutable freezes message values held in the array part, then wraps the
 * overflow maps in unmodifiable views and marks both the map and the set immutable. EMPTY is an
 * empty set that is frozen from the start.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat.JavaType;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
   /**
    * Array entries sit at indices 0 to arrayEntryCount-1, and the rest live in the overflow map.
    */
   public final SmallSortedMap entries;
   /**
    * Set once makeImmutable has run, so later calls skip the freeze.
    */
   public boolean immutable;
   public static final FieldSet EMPTY = new FieldSet(0);

   public FieldSet() {
      this.entries = new SmallSortedMap();
   }

   /**
    * The int argument is ignored: this builds an empty set and freezes it, so the second
    * makeImmutable call returns at once because the flag is already set.
    */
   public FieldSet(int i) {
      SmallSortedMap map = new SmallSortedMap();
      this.entries = map;
      this.makeImmutable();
      this.makeImmutable();
   }

   public static int computeSize(FieldDescriptor2 descriptor, Object value) {
      descriptor.getClass();
      Util2.computeVarintSize(0 << 3);
      if (FieldType.GROUP == null) {
         ProtoContainer container = (ProtoContainer) value;
         Charset charset = Encoding.charset;
      }

      JavaType type = JavaType.INT;
      throw null;
   }

   public static boolean isEntryInitialized(Map.Entry entry) {
      ((FieldDescriptor2) entry.getKey()).getClass();
      throw null;
   }

   public static final int entrySize(Map.Entry entry) {
      FieldDescriptor2 descriptor = (FieldDescriptor2) entry.getKey();
      entry.getValue();
      descriptor.getClass();
      throw null;
   }

   @Override
   public final FieldSet clone() {
      // The copy gets its own map and starts mutable even when this set is frozen; array entries
      // are put before overflow entries.
      FieldSet copy = new FieldSet();
      SmallSortedMap map = this.entries;
      int count = map.arrayEntryCount;

      for (int index = 0; index < count; ++index) {
         MapEntryPair pair = map.getArrayEntry(index);
         copy.put((FieldDescriptor2) pair.key, pair.value);
      }

      Iterator iterator = map.overflowEntrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         copy.put((FieldDescriptor2) entry.getKey(), entry.getValue());
      }

      return copy;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and the hash both come from the entries map, so they agree; the immutable flag
      // plays no part.
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldSet)) {
         return false;
      } else {
         FieldSet otherSet = (FieldSet) other;
         SmallSortedMap map = this.entries;
         return map.equals(otherSet.entries);
      }
   }

   @Override
   public final int hashCode() {
      return this.entries.hashCode();
   }

   public final Iterator iterator() {
      // An empty set returns the shared empty iterator without asking the map for its entry set.
      return this.entries.isEmpty() ? Collections.emptyIterator() : this.entries.entrySet().iterator();
   }

   public final void makeImmutable() {
      if (!this.immutable) {
         SmallSortedMap map = this.entries;
         int count = map.arrayEntryCount;

         int index;
         // Only values in the array part are checked here, and a message value is frozen through
         // its schema before the message itself.
         for (index = 0; index < count; ++index) {
            Object value = map.getArrayEntry(index).value;
            if (value instanceof ProtoMessage2) {
               ProtoMessage2 message = (ProtoMessage2) value;
               SchemaRegistry2.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
               message.makeImmutable();
            }
         }

         // These loops touch only the keys, so a null key throws before any map is wrapped.
         if (!map.immutable) {
            for (index = 0; index < map.arrayEntryCount; ++index) {
               FieldDescriptor2 descriptor = (FieldDescriptor2) map.getArrayEntry(index).key;
               descriptor.getClass();
            }

            Iterator iterator = map.overflowEntrySet().iterator();

            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry) iterator.next();
               FieldDescriptor2 descriptor = (FieldDescriptor2) entry.getKey();
               descriptor.getClass();
            }
         }

         // Each overflow map becomes the shared empty map or an unmodifiable view, and setting the
         // map's flag makes later freezes of the same map skip this block.
         if (!map.immutable) {
            Map source = map.overflowEntries;
            Object frozen;
            if (source.isEmpty()) {
               frozen = Collections.EMPTY_MAP;
            } else {
               frozen = Collections.unmodifiableMap(source);
            }

            map.overflowEntries = (Map) frozen;
            source = map.reverseOverflowEntries;
            if (source.isEmpty()) {
               frozen = Collections.EMPTY_MAP;
            } else {
               frozen = Collections.unmodifiableMap(source);
            }

            map.reverseOverflowEntries = (Map) frozen;
            map.immutable = true;
         }

         this.immutable = true;
      }
   }

   public final void put(FieldDescriptor2 descriptor, Object value) {
      descriptor.getClass();
      Charset charset = Encoding.charset;
      value.getClass();
      FieldType fieldType = FieldType.GROUP;
      JavaType wireType = JavaType.INT;
      throw null;
   }

   public final boolean isInitialized() {
      SmallSortedMap map = this.entries;
      int count = map.arrayEntryCount;
      int index = 0;

      while (index < count) {
         // The index advances before the check, and the first failing array entry returns false;
         // an empty set counts as initialized.
         boolean initialized = isEntryInitialized(map.getArrayEntry(index));
         ++index;
         if (!initialized) {
            return false;
         }
      }

      Iterator iterator = map.overflowEntrySet().iterator();

      // Returns true once the overflow iterator is exhausted, and falls through to false at the
      // first entry that fails.
      do {
         if (!iterator.hasNext()) {
            return true;
         }
      } while (isEntryInitialized((Map.Entry) iterator.next()));

      return false;
   }

   public final void writeEntry(Map.Entry entry) {
      FieldDescriptor2 descriptor = (FieldDescriptor2) entry.getKey();
      entry.getValue();
      descriptor.getClass();
      throw null;
   }
}
