package unnamed;

import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * The web view a page's script talks to. With messaging enabled, a {@link WebViewBridge} is
 * exposed to the page as {@code ReactNativeWebView}; what the page posts through it reaches JS as
 * an {@code onMessage} event of the view's container.
 */
public class WebViewHost extends WebView {
    public static final String BRIDGE_NAME = "ReactNativeWebView";

    private boolean messagingEnabled;

    public WebViewHost(ThemedReactContext context) {
        super(context);
    }

    public final boolean getMessagingEnabled() {
        return this.messagingEnabled;
    }

    /** Exposes the bridge to the page when enabled, and takes it away when not. */
    public final void setMessagingEnabled(boolean enabled) {
        if (this.messagingEnabled == enabled) {
            return;
        }
        this.messagingEnabled = enabled;
        if (enabled) {
            WebViewBridge bridge = new WebViewBridge();
            bridge.host = this;
            addJavascriptInterface(bridge, BRIDGE_NAME);
        } else {
            removeJavascriptInterface(BRIDGE_NAME);
        }
    }

    /** Sends the page's message to JS, with the page's state at the time; runs on the UI thread. */
    public final void onMessage(String data, String url) {
        WritableMap event = Arguments.createMap();
        event.putString("url", url);
        event.putString("title", getTitle());
        event.putBoolean("loading", getProgress() < 100);
        event.putBoolean("canGoBack", canGoBack());
        event.putBoolean("canGoForward", canGoForward());
        event.putString("data", data);
        EventDispatcher3.dispatch((ReactContext) getContext(), WebViewContainer.getParentId(this), "onMessage", event);
    }
}
