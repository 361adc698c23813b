package unnamed;

/** Holds the adapter an ad was loaded with. */
public final class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
