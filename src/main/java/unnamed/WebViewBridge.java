/*
 * Exposes postMessage to page JavaScript through @JavascriptInterface. When the host has messaging
 * enabled, the data is posted to the host inside a Runner; otherwise a warning is logged and the
 * message is dropped.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class WebViewBridge {
    public WebViewHost host;

    @JavascriptInterface
    public void postMessage(String data) {
        WebViewHost webViewHost = this.host;
        // host must be assigned before page JavaScript calls this method, otherwise it throws
        // NullPointerException.
        if (webViewHost.getMessagingEnabled()) {
            webViewHost.post(new Runner(9, this, data));
        } else {
            LogHelper.warn("RNCWebViewBridge", "ReactNativeWebView.postMessage method was called but messaging is disabled. Pass an onMessage handler to the WebView.");
        }
    }
}
