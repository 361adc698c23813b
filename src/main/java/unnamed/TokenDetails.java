package unnamed;

/** Two token counts of a modality, taken from a pair. */
public final class TokenDetails {
    public final Object first;
    public final Object second;

    public TokenDetails(ValuePair pair) {
        this.first = pair.first;
        this.second = pair.second;
    }
}
