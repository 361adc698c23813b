package unnamed;

/**
 * The boxed outcome of a call: value is what the call returned, or a ResultFailure holding what
 * it threw.
 */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
