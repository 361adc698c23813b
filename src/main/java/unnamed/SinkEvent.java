package unnamed;

import androidx.media3.common.util.ListenerSet;

/** An audio sink's offload event for its listeners: kind 17 asks for data, 18 ends the stream. */
public final class SinkEvent implements ListenerSet.Event<AudioOutputListener> {
    public final int kind;

    public SinkEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(AudioOutputListener listener) {
        if (this.kind == 18) {
            listener.onOffloadPresentationEnded();
        } else {
            listener.onOffloadDataRequest();
        }
    }
}
