/*
 * Wraps a string so that it sorts shorter first, with ties broken by plain string order.
 */
package unnamed;

import java.util.Arrays;

public final class LengthComparableString implements Comparable{
     public final String value;

    public LengthComparableString(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LengthComparableString.class != o.getClass()) {
            return false;
        }
        final LengthComparableString that = (LengthComparableString)o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // Only value feeds the hash, mixed with the constant 3, so strings that are equal give
        // equal hashes, as equals needs.
        return Arrays.hashCode(new Object[] {3, value});
    }

    @Override
    public String toString() {
        return "\"" + value + "\"";
    }

    @Override
    public int compareTo(Object o) {
        LengthComparableString other = (LengthComparableString)o;
        if (value.length() != other.value.length()) {
            // Lengths are never negative, so this subtraction cannot overflow; for example "ab"
            // against "abc" gives 2 - 3 = -1.
            return value.length() - other.value.length();
        }
        // Same length falls back to String order, so "ab" comes before "ac", and 0 is returned
        // only when the strings are equal, which agrees with equals.
        return value.compareTo(other.value);
    }
}
