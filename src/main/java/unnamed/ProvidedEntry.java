package unnamed;

/** One value given to a composition local for the content below it. */
public final class ProvidedEntry {
    public final ProvidableLocal local;
    public final Object value;

    public ProvidedEntry(ProvidableLocal local, Object value) {
        this.local = local;
        this.value = value;
    }
}
