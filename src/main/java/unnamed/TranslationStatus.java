package unnamed;

/** Whether a screen shows its original text or the translation of it. */
public enum TranslationStatus {
    SHOW_ORIGINAL,
    SHOW_TRANSLATED
}
