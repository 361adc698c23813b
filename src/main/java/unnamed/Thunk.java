package unnamed;

/**
 * The value of a statement whose work was deferred: the interpreter asks for it to be evaluated
 * once more to get its real value.
 */
public final class Thunk extends JsValue {
    @Override
    public JsValue copy() {
        return this;
    }

    @Override
    public String toString() {
        return "thunk";
    }
}
