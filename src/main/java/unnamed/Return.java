package unnamed;

/** The value of a return statement: it ends the running function with value. */
public final class Return extends JsValue {
    public final JsValue value;

    public Return(JsValue value) {
        this.value = value;
    }

    @Override
    public JsValue copy() {
        return new Return(this.value.copy());
    }

    @Override
    public String toString() {
        return "return " + this.value;
    }
}
