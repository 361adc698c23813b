package unnamed;

import androidx.media3.common.util.ListenerSet;

/** An audio sink on an AudioTrack; its listeners hear of the track's offload events. */
public final class AudioTrackSink {
    public final ListenerSet<AudioOutputListener> listeners;

    public AudioTrackSink(ListenerSet<AudioOutputListener> listeners) {
        this.listeners = listeners;
    }
}
