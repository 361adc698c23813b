package unnamed;

/** Builds a {@link ModalityTokenCount}: first the details, second the modality, third the count. */
public final class TokenCountBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public TokenCountBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
