package unnamed;

/**
 * Told once a WebView page load ends. On failure success is false and the error code, its
 * description and the failing URL say why.
 */
public interface WebViewLoadCallback {
    void onLoadResult(String description, int errorCode, String failingUrl, boolean success);
}
