package unnamed;

/** What a transaction handler decided: a commits b as the new node, or aborts when false. */
public final class TransactionOutcome {
    public final boolean a;
    public final Object b;

    public TransactionOutcome(boolean a, Object b) {
        this.a = a;
        this.b = b;
    }
}
