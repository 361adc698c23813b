package unnamed;

/** Marks a char sequence that carries its own kind, so callers can tell it apart from plain text. */
public interface TypedSequence extends CharSequence {
}
