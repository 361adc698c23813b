package unnamed;

import android.webkit.WebView;

/** A web view made for an ad, with what it was made with. */
public final class WebViewDelegate {
    public final WebView webView;
    public final WebViewDelegateImpl source;

    public WebViewDelegate(WebView webView, WebViewDelegateImpl source) {
        this.webView = webView;
        this.source = source;
    }
}
