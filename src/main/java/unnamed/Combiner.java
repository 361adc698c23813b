package unnamed;

/**
 * The result of CallbackDispatcher kind 9: a payload's value, a flag, and the bit set of the sides
 * that were present (2 for side a, 4 for side b, 6 for both, 0 for neither).
 */
public final class Combiner {
    public final Object value;
    public final boolean flag;
    public final int sides;

    private Combiner(Object value, boolean flag, int sides) {
        this.value = value;
        this.flag = flag;
        this.sides = sides;
    }

    public static Combiner combine(Object value, boolean flag, int sides) {
        return new Combiner(value, flag, sides);
    }
}
