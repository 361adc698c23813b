package unnamed;

/** The language pair of a translation, as language tags; {@link TranslationRequestEncoder} writes it. */
public final class TranslationRequest {
    public final String sourceLanguage;
    public final String targetLanguage;

    public TranslationRequest(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }
}
