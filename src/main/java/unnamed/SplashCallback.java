package unnamed;

/** A splash event handed to the main thread: the first frame drawn, or the GL renderer failing. */
public interface SplashCallback {
    void invoke();
}
