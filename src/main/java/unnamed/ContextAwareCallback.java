/*
 * Callback that hands a stored Context to each object it is invoked with, which must be a
 * ContextReceiver; the constructor picks which context is stored.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareCallback implements ObjectCallback {
    public final Context appContext;

    @Override
    public void invoke(Object obj) {
        ((ContextReceiver) obj).attachContext(this.appContext);
    }

    // Mode 1 keeps the application context instead of the given one.
    public ContextAwareCallback(Context context, int i) {
        if (i != 1) {
            this.appContext = context;
            return;
        }
        // In mode 1 both the given context and its application context must be non-null before one
        // is stored.
        Checks.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
