package unnamed;

/** How many tokens one modality used, copied from its builder. */
public final class ModalityTokenCount {
    public final TokenDetails details;
    public final ModalityType modality;
    public final Long tokenCount;

    public ModalityTokenCount(TokenCountBuilder builder) {
        this.details = (TokenDetails) builder.first;
        this.modality = (ModalityType) builder.second;
        this.tokenCount = (Long) builder.third;
    }
}
