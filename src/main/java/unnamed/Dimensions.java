/*
 * Immutable width-height pair with strictly positive sides, value equality and a "WxH" text form.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
        // The fields are set before validation. A width or height of zero or below fails the
        // check, so no instance with a non-positive side is ever returned.
        if (width > 0) {
            if (height <= 0) {
                Errors.fail("Check failed.");
                throw null;
            }
            return;
        }
        Errors.fail("Check failed.");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        if (this.width == dimensions.width && this.height == dimensions.height) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For 2x3 this gives (2 + 31) * 31 + 3 = 1026; equal pairs always hash alike.
        return ((this.width + 31) * 31) + this.height;
    }

    @Override
    public final String toString() {
        // A null locale applies no localization, so the result always looks like "1920x1080".
        return String.format((Locale) null, "%dx%d", Arrays.copyOf(new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)}, 2));
    }
}
