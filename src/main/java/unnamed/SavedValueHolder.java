package unnamed;

/** What the content of one key reads its saved values from while it is shown. */
public final class SavedValueHolder implements ValueProvider {
    public final MapRegistryEntry entry;

    public SavedValueHolder(MapRegistryEntry entry) {
        this.entry = entry;
    }
}
