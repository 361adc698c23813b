package unnamed;

/**
 * On-device generative model client (the GenerativeModel of ML Kit's GenAI prompt API, run by the
 * system's on-device model service). No registry serves that API and no on-device model service is
 * part of this build, so this client finds no model: it reports the feature as unavailable and
 * refuses every request.
 */
public class cel {

    /** Feature status codes, as the GenAI API reports them. */
    public static final int UNAVAILABLE = 0;
    public static final int DOWNLOADABLE = 1;
    public static final int DOWNLOADING = 2;
    public static final int AVAILABLE = 3;

    /** Feature status of the on-device model; with no model service present it is unavailable. */
    public final int a;

    public cel(int status) {
        this.a = status;
    }

    /** Checks whether the on-device model can run here. */
    public int a() {
        return a;
    }

    /**
     * Runs one prompt on the on-device model. Without an available model the request fails with the
     * status it found.
     */
    public zd4 b(String prompt, boolean stream) {
        if (prompt == null) {
            throw new NullPointerException("prompt");
        }
        throw new IllegalStateException("on-device model unavailable (feature status " + a + ", "
                + (stream ? "streaming" : "single") + " request of " + prompt.length() + " chars)");
    }
}
