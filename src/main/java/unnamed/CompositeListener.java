/*
 * Forwards each callback to every registered listener in insertion order. The list starts with one
 * CallbackHandler built from the constructor's context and config.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements CallbackListener {
    public final ArrayList listeners = new ArrayList<>();

    @Override
    public final void onCallback(ViewCallback viewCallback) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            CallbackListener listener = (CallbackListener)iterator.next();
            listener.onCallback(viewCallback);
        }

    }

    public CompositeListener(Context contextRef, ListenerConfig position) {
        // getClass() throws NullPointerException when position is null, so construction fails
        // before the handler is built.
        position.getClass();
        this.listeners.add(new CallbackHandler(contextRef, position));
    }
}
