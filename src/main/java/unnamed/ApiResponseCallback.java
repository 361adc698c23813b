package unnamed;

/** Gets either the parsed response of a request or the message of its failure. */
public interface ApiResponseCallback {
    void onSuccess(ApiResponse response);

    void onFailure(String message);
}
