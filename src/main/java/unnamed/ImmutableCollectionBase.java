/*
 * Base for a read-only collection: every mutator throws UnsupportedOperationException whatever the
 * kind, and toArray prepares a destination array that subclasses fill through copyIntoArray. The
 * two kinds differ only in how a too-small array is replaced and which empty array toArray()
 * starts from. A subclass that returns a non-null array from getBackingArray also needs working
 * getStartIndex and getEndIndex, because toArray then copies that slice directly.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {

  /**
   * Zero-length seed arrays for toArray(); sharing them does no harm because nothing can be stored
   * in a zero-length array.
   */
  public static final java.lang.Object[] EMPTY_ARRAY = new java.lang.Object[0];
  public static final java.lang.Object[] EMPTY_ARRAY_UNTRIMMED = new java.lang.Object[0];
  public final int kind;

  public ImmutableCollectionBase(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final boolean add(Object obj) {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean addAll(Collection collection) {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final void clear() {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Throws here; it is consulted only when getBackingArray returns non-null, so a subclass that
   * overrides that must also override both index methods.
   */
  public int getEndIndex() {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public int getStartIndex() {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public Object[] getBackingArray() {
    switch (this.kind) {
      case 0:
        // Returning null turns off the direct slice copy in toArray.
        return null;
      default:
        return null;
    }
  }

  @Override
  public final boolean remove(Object obj) {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean removeAll(Collection collection) {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean retainAll(Collection collection) {
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final Object[] toArray(Object[] source) {
    switch (this.kind) {
      case 0:
        int size = size();
        int arraySize = source.length;
        // The caller's array is too small, so a new one of the same runtime type is needed.
        if (arraySize < size) {
          Object[] backingArray = getBackingArray();
          if (backingArray != null) {
            // Copies the backing slice from start to end into an array whose class matches the
            // argument, bypassing copyIntoArray.
            return Arrays.copyOfRange(
                backingArray,
                getStartIndex(),
                getEndIndex(),
                source.getClass());
          }
          // Trimming to length 0 first means the grown array starts all null rather than carrying
          // the caller's entries; e.g. size 3 with a length-2 argument gives a fresh length-3
          // array.
          if (arraySize != 0) {
            source = Arrays.copyOf(source, 0);
          }
          source = Arrays.copyOf(source, size);
        } else if (arraySize > size) {
          // A larger array gets null just after the last element, as the Collection.toArray
          // contract asks; e.g. size 3 in a length-5 array sets index 3 to null and leaves index 4
          // as it was.
          source[size] = null;
        }
        copyIntoArray(source);
        return source;
      default:
        int size2 = size();
        int arraySize2 = source.length;
        if (arraySize2 < size2) {
          Object[] backingArray = getBackingArray();
          if (backingArray != null) {
            return Arrays.copyOfRange(
                backingArray,
                getStartIndex(),
                getEndIndex(),
                source.getClass());
          }
          // Reaches the same result as kind 0 by reflection: a new array with the argument's
          // component type and exactly size slots.
          source =
              (Object[])
                  Array.newInstance(
                      source.getClass().getComponentType(), size2);
        } else if (arraySize2 > size2) {
          source[size2] = null;
        }
        copyIntoArray(source);
        return source;
    }
  }

  @Override
  public final Object[] toArray() {
    switch (this.kind) {
      case 0:
        // Starting from an empty array forces a new allocation for any non-empty collection.
        return toArray(EMPTY_ARRAY);
      default:
        return toArray(EMPTY_ARRAY_UNTRIMMED);
    }
  }

  /**
   * Fills the given array, which toArray always makes at least size() slots long before calling.
   */
  public abstract int copyIntoArray(Object[] objects);
}
