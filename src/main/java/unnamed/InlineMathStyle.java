/*
 * A one-field value that holds a color int. equals and hashCode use only that color, and toString
 * passes the color, a prefix and a closing parenthesis to MessageFormats.surround.
 */
package unnamed;

public final class InlineMathStyle {
    public final int color;

    public InlineMathStyle(int color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InlineMathStyle)) {
            return false;
        }
        return this.color == ((InlineMathStyle) obj).color;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return MessageFormats.surround(this.color, "InlineMathStyle(color=", ")");
    }
}
