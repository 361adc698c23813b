package unnamed;

/** Why an ad failed to load: a numeric code and a readable message. */
public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
