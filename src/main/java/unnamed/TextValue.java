/*
 * Abstract value that wraps one fixed string and returns it unchanged from toString.
 */
package unnamed;

public abstract class TextValue extends ValueBase {
    public final String value;

    public TextValue(String text) {
        this.value = text;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
