/*
 * Wraps an int hyphenation mode so it compares and hashes by value; toString names the values 1, 2
 * and 0, and reports any other value as Invalid.
 */
package unnamed;

public final class Hyphens {
    public final int value;

    public Hyphens(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not a Hyphens, null included, is unequal.
        if (!(obj instanceof Hyphens) || this.value != ((Hyphens) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        if (value == 1) {
            return "Hyphens.None";
        }
        if (value == 2) {
            return "Hyphens.Auto";
        }
        if (value == 0) {
            return "Hyphens.Unspecified";
        }
        return "Invalid";
    }
}
