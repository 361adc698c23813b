/*
 * Collects one number through chained setters and makes it into a NumberValue through that class's
 * package-level factories.
 */
package unnamed;

/** Builds a number {@link NumberValue}: the last of setIntegerValue or setDoubleValue wins. */
public final class NumberValueBuilder {
    private Long integerValue;
    private Double doubleValue;

    public NumberValueBuilder setIntegerValue(long value) {
        this.integerValue = value;
        // Clearing the other field keeps at most one of the two set, so build never sees both.
        this.doubleValue = null;
        return this;
    }

    public NumberValueBuilder setDoubleValue(double value) {
        this.doubleValue = value;
        this.integerValue = null;
        return this;
    }

    public NumberValue build() {
        if (integerValue != null) {
            return NumberValue.ofInteger(integerValue);
        }
        if (doubleValue != null) {
            return NumberValue.ofDouble(doubleValue);
        }
        // Calling build before any setter fails instead of giving zero.
        throw new IllegalStateException("No number was set");
    }
}
