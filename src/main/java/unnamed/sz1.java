package unnamed;

/**
 * Base of the stack frames a crash report lists. A frame's values live in its subclass; two
 * frames are compared by those values.
 */
public abstract class sz1 {
}
