package unnamed;

import android.webkit.WebView;

import expo.modules.webview.DomWebView;

/**
 * Applies a scroll-indicator prop to a DOM web view's inner WebView once it runs on that view's
 * queue. Kind 0 sets the horizontal scroll bar, kind 1 the vertical one.
 */
public final class WebViewFlagTask implements Runnable {
    public final DomWebView view;
    public final boolean enabled;
    public final int kind;

    public WebViewFlagTask(DomWebView view, boolean enabled, int kind) {
        this.view = view;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebView webView = this.view.getWebView();
        if (this.kind == 0) {
            webView.setHorizontalScrollBarEnabled(this.enabled);
        } else {
            webView.setVerticalScrollBarEnabled(this.enabled);
        }
    }
}
