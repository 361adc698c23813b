package unnamed;

import android.content.ComponentName;

/**
 * A session with a Custom Tabs service: the service, the callback binder it reports to, and the
 * service's component. lock guards calls made through the session.
 */
public final class TabSession {
    public Object lock;
    public TabsService service;
    public SessionCallbackWrapper callback;
    public ComponentName componentName;
}
