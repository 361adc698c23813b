package unnamed;

/** ChaCha20-Poly1305 parameters: only the prefix variant. */
public final class ChaChaFormat implements ChaChaRequest {
    public final Variant params;

    public ChaChaFormat(Variant params) {
        this.params = params;
    }
}
