package unnamed;

/**
 * A callback's reference to the object it acts for (a recorder listening to its audio source).
 */
public final class Holder2 {
    public final Object owner;

    public Holder2(Object owner) {
        this.owner = owner;
    }
}
