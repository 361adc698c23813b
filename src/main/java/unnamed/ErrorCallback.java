package unnamed;

/** Told the message of a failed request. */
public interface ErrorCallback {
    void onFailure(String message);
}
