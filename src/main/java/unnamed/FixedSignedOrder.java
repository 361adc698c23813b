package unnamed;

/** An order already decided by an earlier pair; later pairs no longer change it. */
public final class FixedSignedOrder extends SignedOrder {
    public final int sign;

    public FixedSignedOrder(int sign) {
        this.sign = sign;
    }

    @Override
    public SignedOrder combine(Comparand first, Comparand second) {
        return this;
    }

    @Override
    public int sign() {
        return this.sign;
    }
}
