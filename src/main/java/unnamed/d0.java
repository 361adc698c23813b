package unnamed;

/**
 * An ASN.1 value in its primitive (DER) form: it compares with other values, writes itself to an
 * {@link s99} and knows how many bytes that takes.
 */
public abstract class d0 {
    /** Whether other is an equal value of the same ASN.1 type. */
    public abstract boolean D(d0 other);

    /** Writes the tag, the length and the content. */
    public abstract void G(s99 out);

    /** The number of bytes G writes. */
    public abstract int J();

    /** Whether the encoding is constructed (holds other values) rather than primitive. */
    public abstract boolean L();
}
