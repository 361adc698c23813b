package unnamed;

/** An amount of the in-app gem currency. */
public final class GemCurrency {
    public final long amount;

    public GemCurrency(long amount) {
        this.amount = amount;
    }
}
