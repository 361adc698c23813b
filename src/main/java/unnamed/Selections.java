package unnamed;

/** Selection of a value among cases. */
public final class Selections {
    private Selections() {
    }

    /** The value the input selects among the cases. */
    public static Object select(SelectCase[] cases, SelectionInput input) {
        return input.select(cases);
    }
}
