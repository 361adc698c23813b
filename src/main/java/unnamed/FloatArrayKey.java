/*
 * A value key over flags, index, active and a float array; the array is compared by its contents,
 * not by identity.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayKey
{
    public int flags;
    public int index;
    public boolean active;
    public float[] values;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && FloatArrayKey.class == object.getClass()) {
            final FloatArrayKey o = (FloatArrayKey)object;
            return this.index == o.index && Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.0f, 0.0f) == 0 && this.flags == o.flags && this.active == o.active && Arrays.equals(this.values, o.values);
        }
        return false;
    }

    public final int hashCode() {
        final int flags = this.flags;
        final int prefix = ((flags != 0) ? CommonUtils.decrementNonZero(flags) : 0) * 961;
        // Combines the fields with powers of 31: 961 is 31^2 and 28629151 is 31^5. Keys that are
        // equal share flags, values, index and active, so they also share a hash.
        return ((prefix + ((this.values != null) ? Arrays.hashCode(this.values) : 0)) * 31 + this.index) * 28629151 + (this.active ? 1 : 0);
    }
}
