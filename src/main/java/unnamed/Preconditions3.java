/*
 * Throws IllegalArgumentException with the given message; it never returns normally.
 */
package unnamed;

public abstract class Preconditions3 {
    public static final void fail(String str) {
        throw new IllegalArgumentException(str);
    }
}
