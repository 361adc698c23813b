package unnamed;

/** A number of the tag script interpreter; every script number is a double. */
public final class JsNumber extends JsValue {
    public final double value;

    public JsNumber(double value) {
        this.value = value;
    }

    @Override
    public JsValue copy() {
        return new JsNumber(this.value);
    }

    @Override
    public String toString() {
        // Whole numbers print without a fraction, as the script writes them.
        if (this.value == Math.rint(this.value) && !Double.isInfinite(this.value)) {
            return new java.math.BigDecimal(this.value).toBigInteger().toString();
        }
        return Double.toString(this.value);
    }
}
