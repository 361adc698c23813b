package unnamed;

/** One key of a keyset, with the primitive built from it. */
public final class KeyEntry {
    public final Decrypter primitive;

    public KeyEntry(Decrypter primitive) {
        this.primitive = primitive;
    }
}
