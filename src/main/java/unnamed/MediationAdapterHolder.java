package unnamed;

/** Holds the mediation adapter a load went through, so failures can name it. */
public final class MediationAdapterHolder {
    public final Object adapter;

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
