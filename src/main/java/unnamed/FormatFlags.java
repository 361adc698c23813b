package unnamed;

/**
 * The options of a printf conversion: flag characters, width and precision (-1 when unset), and
 * whether the conversion is upper case.
 */
public final class FormatFlags {
    /** The flag characters in the order they are written; bit i stands for FLAG_CHARS[i]. */
    public static final String FLAG_CHARS = " #(+,-0";
    public static final int UPPER_CASE = 1 << 7;
    public static final int UNSET = -1;
    public static final FormatFlags DEFAULT = new FormatFlags(0, UNSET, UNSET);

    public final int flags;
    public final int width;
    public final int precision;

    public FormatFlags(int flags, int width, int precision) {
        this.flags = flags;
        this.width = width;
        this.precision = precision;
    }

    public boolean isDefault() {
        return flags == 0 && width == UNSET && precision == UNSET;
    }

    public boolean isUpperCase() {
        return (flags & UPPER_CASE) != 0;
    }

    /** Appends the flag characters, then the width, then '.' and the precision, as set. */
    public StringBuilder appendFlags(StringBuilder out) {
        for (int i = 0; i < FLAG_CHARS.length(); i++) {
            if ((flags & (1 << i)) != 0) {
                out.append(FLAG_CHARS.charAt(i));
            }
        }
        if (width != UNSET) {
            out.append(width);
        }
        if (precision != UNSET) {
            out.append('.').append(precision);
        }
        return out;
    }
}
