/*
 * A stateless media3 ListenerSet event that, when sent, calls onOffloadTearDown on each
 * AudioOutputListener it reaches.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

/** The platform tore the offloaded track down. */
public final class TearDownEvent implements ListenerSet.Event<AudioOutputListener> {
    /**
     * The event holds no state, so this one shared instance serves every send.
     */
    public static final TearDownEvent INSTANCE = new TearDownEvent();

    private TearDownEvent() {
    }

    @Override
    public void invoke(AudioOutputListener listener) {
        listener.onOffloadTearDown();
    }
}
