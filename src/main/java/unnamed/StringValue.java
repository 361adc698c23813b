package unnamed;

/**
 * A ConstantValue wrapping a non-null string. equals and hashCode both follow the string, so
 * instances with equal text are interchangeable as map keys.
 */
public final class StringValue extends ConstantValue {
    public final String value;

    public StringValue(String value) {
        // A null string throws here, so hashCode never sees null.
        value.getClass();
        this.value = value;
    }

    @Override // unnamed.ConstantValue
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        if (ObjectEquality.areEqual(this.value, ((StringValue) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
