package unnamed;

import java.util.List;

/** An evaluation that succeeded, with the stored value it gave. */
public final class SuccessMatch {
    /** The shared successes holding true and false. */
    public static final SuccessMatch TRUE = new SuccessMatch(NumberValue.ofBoolean(true));
    public static final SuccessMatch FALSE = new SuccessMatch(NumberValue.ofBoolean(false));

    public final NumberValue value;

    public SuccessMatch(NumberValue value) {
        this.value = value;
    }

    /** A success whose value is the array of the given stored values, in their order. */
    public static SuccessMatch ofList(List list) {
        list.getClass();
        return new SuccessMatch(NumberValue.ofList(list));
    }
}
