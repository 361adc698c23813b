/*
 * Live collection view over a BundleMap: kind 0 shows its entries, and any other kind shows its
 * keys. Size, emptiness, clear and iteration go straight to the map, while contains and remove
 * find a key's slot with findKey and, for entries, compare the value stored in valuesArray at that
 * slot. Adding is unsupported in both views, and remove, removeAll and retainAll call the map's
 * checkIsMutable before changing anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends MutableCollectionBase {
    /**
     * 0 selects the entry view; every other value behaves as the key view.
     */
    public final int kind;
    public final BundleMap map;

    public MapViewCollection(BundleMap bundleMap, int i) {
        super(0);
        this.kind = i;
        this.map = bundleMap;
    }

    @Override
    public final boolean add(Object obj) {
        // Both views throw UnsupportedOperationException. The entry view first casts to Map.Entry
        // and calls getClass, so a non-entry throws ClassCastException and null throws
        // NullPointerException instead.
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int i = this.kind;
        // A null collection throws NullPointerException before the unsupported-operation error is
        // raised.
        collection.getClass();
        switch (i) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Both views hold exactly one element per map entry, so both report map.length.
                return this.map.length;
            default:
                return this.map.length;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        BundleMap bundleMap = this.map;
        switch (i) {
            case 0:
                // An entry matches only when its key is present and the value in the same slot is
                // equal by ObjectEquality.areEqual: for a map {a=1}, the entry a=1 is contained,
                // while a=2 and the bare key "a" are not.
                boolean z = obj instanceof Map.Entry;
                boolean z2 = false;
                if (z) {
                    Map.Entry entry = (Map.Entry) obj;
                    bundleMap.getClass();
                    int index = bundleMap.findKey(entry.getKey());
                    if (index < 0) {
                        return false;
                    }
                    Object[] values = bundleMap.valuesArray;
                    values.getClass();
                    if (ObjectEquality.areEqual(values[index], entry.getValue())) {
                        z2 = true;
                    }
                }
                return z2;
            default:
                return bundleMap.containsKey(obj);
        }
    }

    @Override // java.util.Collection
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The entry view hands the whole check to the map's containsAllEntries; the key
                // view uses the inherited element-by-element check.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        int i = this.kind;
        BundleMap bundleMap = this.map;
        switch (i) {
            case 0:
                bundleMap.getClass();
                // BundleMapIterator mode 0 is used for entries and mode 1 for keys, matching this
                // view's kind.
                return new BundleMapIterator(bundleMap, 0);
            default:
                bundleMap.getClass();
                return new BundleMapIterator(bundleMap, 1);
        }
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        int i = this.kind;
        boolean z = true;
        BundleMap bundleMap = this.map;
        switch (i) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    bundleMap.getClass();
                    // The mutability check runs before the lookup, so it applies even when nothing
                    // would be removed.
                    bundleMap.checkIsMutable();
                    int index = bundleMap.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = bundleMap.valuesArray;
                        values.getClass();
                        // A key whose stored value differs leaves the map unchanged, and the
                        // method returns false.
                        if (ObjectEquality.areEqual(values[index], entry.getValue())) {
                            bundleMap.removeEntryAt(index);
                            return z;
                        }
                    }
                }
                return false;
            default:
                bundleMap.checkIsMutable();
                int keyIndex = bundleMap.findKey(obj);
                if (keyIndex < 0) {
                    return false;
                }
                bundleMap.removeEntryAt(keyIndex);
                return z;
        }
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        int i = this.kind;
        BundleMap bundleMap = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                bundleMap.checkIsMutable();
                // After the mutability check, removal uses the inherited bulk implementation in
                // both views.
                return super.removeAll(collection);
            default:
                bundleMap.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        BundleMap bundleMap = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                bundleMap.checkIsMutable();
                return super.retainAll(collection);
            default:
                bundleMap.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
