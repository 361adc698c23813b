package unnamed;

/**
 * A value of the tag script interpreter. Values are copied when a function is copied; asString
 * gives the value as the script sees it as text.
 */
public abstract class JsValue {
    /** The script's undefined value. */
    public static final JsValue UNDEFINED = new Undefined();

    public abstract JsValue copy();

    public String asString() {
        return toString();
    }

    private static final class Undefined extends JsValue {
        @Override
        public JsValue copy() {
            return this;
        }

        @Override
        public String toString() {
            return "undefined";
        }
    }
}
