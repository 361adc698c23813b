package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A test on the value that operand gives for an input: kind 1 is true when the value is not null
 * (IsNotNull), kind 2 when it is null (IsNull).
 */
public final class NullCheck implements Function1<Object, Boolean> {
    public final int kind;
    public final Function1 operand;

    public NullCheck(int kind, Function1 operand) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public Boolean invoke(Object input) {
        Object value = this.operand.invoke(input);
        switch (this.kind) {
            case 1:
                return value != null;
            case 2:
                return value == null;
            default:
                throw new IllegalStateException("No null check of kind " + this.kind);
        }
    }

    /** Gives value back, or throws NullPointerException when it is null. */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable provider");
        }
        return value;
    }
}
