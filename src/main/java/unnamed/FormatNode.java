package unnamed;

/** One placeholder of a parsed format string: its options and the index of its argument. */
public abstract class FormatNode {
    public final FormatFlags flags;
    public final int index;

    public FormatNode(FormatFlags flags, int index) {
        if (flags == null) {
            throw new NullPointerException("format options");
        }
        if (index < 0) {
            throw new IllegalArgumentException("invalid index: " + index);
        }
        this.flags = flags;
        this.index = index;
    }

    /** Hands the argument for this placeholder to out. */
    public abstract void appendTo(Formatter out, Object arg);
}
