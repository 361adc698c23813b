/*
 * A stateless listener-set event, shared as one instance, that calls onOffloadDataRequest on each
 * AudioOutputListener it is dispatched to.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

/** The offloaded track wants more data. */
public final class DataRequestEvent implements ListenerSet.Event<AudioOutputListener> {
    public static final DataRequestEvent INSTANCE = new DataRequestEvent();

    private DataRequestEvent() {
    }

    @Override
    public void invoke(AudioOutputListener listener) {
        listener.onOffloadDataRequest();
    }
}
