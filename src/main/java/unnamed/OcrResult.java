package unnamed;

/**
 * The outcome of one text recognition: the text it read.
 */
public final class OcrResult {
    public final String text;

    public OcrResult(String text) {
        this.text = text;
    }
}
