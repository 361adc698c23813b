/*
 * Wraps a non-null string so that equality, hashing and printing all follow its text.
 */
package unnamed;

/** A dot-separated qualified name, compared by its text. */
public final class QualifiedName {
    public final String text;

    public QualifiedName(String text) {
        // Calling getClass on a null text throws NullPointerException, so construction rejects
        // null and equals and hashCode always have a text.
        text.getClass();
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedName && ((QualifiedName) other).text.equals(this.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
