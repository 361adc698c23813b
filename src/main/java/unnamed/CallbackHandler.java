package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the callbacks for the view at its position, in the order they came, while its context is
 * alive; once the context is gone, what it kept is dropped and new callbacks are ignored.
 */
public final class CallbackHandler implements CallbackListener {
    private final WeakReference<Context> contextRef;
    public final ListenerConfig position;
    public final List<ViewCallback> received = new ArrayList<>();

    public CallbackHandler(Context context, ListenerConfig position) {
        this.contextRef = new WeakReference<>(context);
        this.position = position;
    }

    @Override
    public void onCallback(ViewCallback viewCallback) {
        if (contextRef.get() == null) {
            received.clear();
            return;
        }
        received.add(viewCallback);
    }
}
