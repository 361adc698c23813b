package unnamed;

/** Keeps the builder of the keyset being managed; callers lock on this holder to build it. */
public final class KeysetManagerHolder {
    public final Object builder;

    public KeysetManagerHolder(Object builder) {
        this.builder = builder;
    }
}
