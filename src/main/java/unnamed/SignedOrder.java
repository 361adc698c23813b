/*
 * Abstract signed ordering result with shared instances NONE, NEGATIVE (-1) and POSITIVE (1).
 * Subclasses define combine and sign.
 */
package unnamed;

public abstract class SignedOrder {
    public static final OpenSignedOrder NONE = new OpenSignedOrder();
    public static final FixedSignedOrder NEGATIVE = new FixedSignedOrder(-1);
    public static final FixedSignedOrder POSITIVE = new FixedSignedOrder(1);

    public abstract SignedOrder combine(Comparand first, Comparand second);

    public abstract int sign();
}
