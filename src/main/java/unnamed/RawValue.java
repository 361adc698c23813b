package unnamed;

/**
 * A value as it is stored: a {@link NumberValue}, a list of raw values, or any plain value that
 * needs no decoding.
 */
public final class RawValue {
    public final Object content;

    public RawValue(Object content) {
        this.content = content;
    }
}
