/*
 * Immutable Map.Entry whose kind chooses how it behaves. Kind 0 follows the Map.Entry rules for
 * equality, hashing and text, and any other kind keeps Object's identity-based behavior. setValue
 * always throws.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry implements Map.Entry<Object, Object>, kotlin.jvm.internal.markers.KMappedMarker {
    public final int kind;
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(int kind, Object key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    /**
     * This method is not final, so subclasses can override it; equals, hashCode and toString read
     * the value through it.
     */
    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object obj) {
        if (this.kind != 0) {
            return super.equals(obj);
        }
        return (obj instanceof Map.Entry) && ObjectEquality.areEqual(((Map.Entry) obj).getKey(), this.key) && ObjectEquality.areEqual(((Map.Entry) obj).getValue(), getValue());
    }

    @Override
    public int hashCode() {
        if (this.kind != 0) {
            return super.hashCode();
        }
        // A null key or value contributes 0, so key "a" with value null hashes to "a".hashCode().
        int keyHash;
        Object obj = this.key;
        int valueHash = 0;
        if (obj != null) {
            keyHash = obj.hashCode();
        } else {
            keyHash = 0;
        }
        Object currentValue = getValue();
        if (currentValue != null) {
            valueHash = currentValue.hashCode();
        }
        return keyHash ^ valueHash;
    }

    @Override
    public String toString() {
        if (this.kind != 0) {
            return super.toString();
        }
        // Prints key=value, for example "a=null".
        return "" + this.key + '=' + getValue();
    }
}
