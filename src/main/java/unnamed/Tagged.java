package unnamed;

/** Tells whether a char sequence is of the tagged kind. */
public interface Tagged {
    boolean isTypedSequence(CharSequence cs);
}
