/*
 * A single shared, stateless event that ListenerSet delivers to each AudioOutputListener by
 * calling its offload-presentation-ended callback.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

/** The offloaded track played all it was given. */
public final class PresentationEndedEvent implements ListenerSet.Event<AudioOutputListener> {
    public static final PresentationEndedEvent INSTANCE = new PresentationEndedEvent();

    private PresentationEndedEvent() {
    }

    @Override
    public void invoke(AudioOutputListener listener) {
        listener.onOffloadPresentationEnded();
    }
}
