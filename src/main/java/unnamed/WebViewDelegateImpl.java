/*
 * Gathers everything an ad's web view is made with and builds the view on demand. The constructor
 * only stores its sixteen arguments. initialize() creates a WebView in the stored context and
 * pairs it with this object in a WebViewDelegate, so the delegate can reach every dependency
 * through its source field.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** What a web view is made with; initialize() makes it. */
public final class WebViewDelegateImpl {
    /**
     * Only initialize() reads this field, as the context the WebView is built in; the other fields
     * reach their users through WebViewDelegate.source.
     */
    public final Context context;
    public final Analytics analytics;
    public final String value;
    public final boolean flag;
    public final boolean secondFlag;
    public final ReportConfig reportConfig;
    public final Dispatcher dispatcher;
    public final Scheduler scheduler;
    public final MutableRef mutableRef;
    public final BoundedCache boundedCache;
    public final SessionStore sessionStore;
    public final ViewState viewState;
    public final Observer observer;
    public final ListenerSet listenerSet;
    public final AdLoader adLoader;
    public final Logger logger;

    /**
     * Stores each argument by reference as given, with no null checks.
     */
    public WebViewDelegateImpl(Context context, Analytics analytics, String value, boolean flag, boolean secondFlag,
            ReportConfig reportConfig, Dispatcher dispatcher, Scheduler scheduler, MutableRef mutableRef,
            BoundedCache boundedCache, SessionStore sessionStore, ViewState viewState, Observer observer,
            ListenerSet listenerSet, AdLoader adLoader, Logger logger) {
        this.context = context;
        this.analytics = analytics;
        this.value = value;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.reportConfig = reportConfig;
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
        this.mutableRef = mutableRef;
        this.boundedCache = boundedCache;
        this.sessionStore = sessionStore;
        this.viewState = viewState;
        this.observer = observer;
        this.listenerSet = listenerSet;
        this.adLoader = adLoader;
        this.logger = logger;
    }

    /** Makes the web view in the context; the web view reads its disk state while it is made. */
    public Object initialize() {
        // Every call makes a new WebView, so two calls give two separate views. The return type is
        // Object, so callers cast the result to WebViewDelegate.
        return new WebViewDelegate(new WebView(this.context), this);
    }
}
