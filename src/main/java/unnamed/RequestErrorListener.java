package unnamed;

/** Hears why a request failed. */
public interface RequestErrorListener {
    void onErrorResponse(Exception error);
}
