package unnamed;

/** The translation model of one language. */
public final class TranslateModel {
    public final String language;

    public TranslateModel(String language) {
        this.language = language;
    }
}
