package unnamed;

/** A posted database event; kind 12 tells a transaction handler that the transaction ended uncommitted. */
public final class st1 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public st1(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 12:
                ((o47) this.a).b((h92) this.b, false, (o72) this.c);
                return;
            default:
                throw new IllegalStateException("Unknown event kind " + this.kind);
        }
    }
}
