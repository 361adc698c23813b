package unnamed;

/** A listener that keeps a location synced while a transaction runs there; it keeps the last snapshot. */
public final class lb9 {
    public o72 last;

    public void onDataChange(o72 snapshot) {
        this.last = snapshot;
    }
}
