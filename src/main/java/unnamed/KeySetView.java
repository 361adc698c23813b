/*
 * A live Collection view of an ArrayMap's keys. Lookups and removals act directly on the map, so
 * changes show through in both directions. add and addAll throw because a key cannot be added
 * without a value. Iteration is delegated to IndexedMapIterator.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
   public final ArrayMap map;

   public KeySetView(ArrayMap theMap) {
      this.map = theMap;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object key) {
      // indexOfKey is negative when the key is absent.
      return this.map.indexOfKey(key) >= 0;
   }

   @Override
   public final boolean containsAll(Collection keys) {
      // An empty argument collection gives true.
      Iterator i = keys.iterator();

      while (i.hasNext()) {
         if (!this.contains(i.next())) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new IndexedMapIterator(this.map, 1);
   }

   @Override
   public final boolean remove(Object key) {
      SimpleArrayMap m = this.map;
      int index = m.indexOfKey(key);
      if (index >= 0) {
         m.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection keys) {
      boolean changed = false;
      SimpleArrayMap m = this.map;
      int i = 0;

      // removeAt shifts later keys down one slot, so i and n both step back and the key that moved
      // into slot i is checked next. For keys a, b, c with a and b to remove, slot 0 is checked
      // twice, then c.
      for (int n = m.size(); i < n; i++) {
         if (keys.contains(m.keyAt(i))) {
            m.removeAt(i);
            i--;
            n--;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection keys) {
      boolean changed = false;
      SimpleArrayMap m = this.map;
      int i = 0;

      for (int n = m.size(); i < n; i++) {
         // Same shifting rule as removeAll, but removes the keys that the argument does not
         // contain.
         if (!keys.contains(m.keyAt(i))) {
            m.removeAt(i);
            i--;
            n--;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final Object[] toArray() {
      SimpleArrayMap m = this.map;
      int resultSize = m.size();
      Object[] result = new Object[resultSize];

      for (int i = 0; i < resultSize; i++) {
         result[i] = m.keyAt(i);
      }

      return result;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      SimpleArrayMap m = this.map;
      int resultSize = m.size();
      // A too-small array is replaced by a new one of the same component type. A larger array gets
      // a null right after the last key, as Collection.toArray specifies.
      if (array.length < resultSize) {
         Class cls = array.getClass().getComponentType();
         array = (Object[]) Array.newInstance(cls, resultSize);
      }

      for (int i = 0; i < resultSize; i++) {
         array[i] = m.keyAt(i);
      }

      if (array.length > resultSize) {
         array[resultSize] = null;
      }

      return array;
   }

   @Override
   public final boolean add(Object e) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection c) {
      throw new UnsupportedOperationException();
   }
}
