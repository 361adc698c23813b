package unnamed;

/** The raw primitive (AEAD, MAC, signer...) a key manager built from a key. */
public final class KeyPrimitive {
    public final Object primitive;

    public KeyPrimitive(Object primitive) {
        this.primitive = primitive;
    }
}
