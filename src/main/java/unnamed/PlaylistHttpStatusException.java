package unnamed;

/**
 * HTTP status of 400 or above met by a playlist probe. It is not an IOException, so the probe
 * reports it as HTTP_ERROR and not as a failed request; the status stays readable in code.
 */
public final class PlaylistHttpStatusException extends Exception {
    public final int code;

    public PlaylistHttpStatusException(int code) {
        super("HTTP " + code);
        this.code = code;
    }
}
