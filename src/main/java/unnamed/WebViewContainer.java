/*
 * Frame layout that holds one WebViewHost with a transparent background, plus a helper that
 * reports a WebView's parent view id.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;

public final class WebViewContainer extends FrameLayout {
    public final WebViewHost webView;

    public WebViewContainer(ThemedReactContext themedReactContext, WebViewHost webViewHost) {
        super(themedReactContext);
        webViewHost.setBackgroundColor(0);
        addView(webViewHost);
        // The host is the only child, so child 0 is the view just added.
        View childAt = getChildAt(0);
        childAt.getClass();
        this.webView = (WebViewHost) childAt;
    }

    public static final int getParentId(WebView webView) {
        webView.getClass();
        ViewParent parent = webView.getParent();
        View view = parent instanceof View ? (View) parent : null;
        if (view != null) {
            return view.getId();
        }
        // Reached when the parent is null or not a View.
        return -1;
    }

    public final WebViewHost getWebView() {
        return this.webView;
    }
}
