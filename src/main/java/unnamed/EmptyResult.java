package unnamed;

/** The result of an evaluation that failed: it carries no value. */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
