package unnamed;

/** The source and target language of a translation. */
public final class LanguagePair {
    public final String sourceLanguage;
    public final String targetLanguage;

    public LanguagePair(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }
}
