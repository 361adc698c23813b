/*
 * Fieldless settings object with a shared INSTANCE. Equality between two DefaultSettings reads no
 * field and depends only on t3k.a calls with null arguments. The hash comes from a fixed array of
 * false and null values, so every instance hashes the same.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultSettings implements Defaults {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    public DefaultSettings() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSettings)) {
            return false;
        }
        return t3k.a(null, null) && t3k.a(null, null) && t3k.a(null, null) && t3k.a(null, null) && t3k.a(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
