package unnamed;

/** The format of a key, as far as its output is concerned. */
public abstract class KeyFormatInfo {
    /** True when output made with such a key starts with a key-id prefix. */
    public abstract boolean hasNonRawPrefix();
}
