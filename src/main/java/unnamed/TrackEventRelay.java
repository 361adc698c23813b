/*
 * Relays the three AudioTrack stream event callbacks (data request, presentation ended and tear
 * down) to one of two kinds of host, picked by the type given at construction. With type 0 the
 * target must be a TrackCallbackHost whose sink is an AudioTrackSink, and each callback sends a
 * numbered SinkEvent to that sink's listeners. With any other type the target must be a
 * StreamCallbackHost whose player is a TrackPlayer, and each callback queues a singleton event on
 * the player's EventQueue and then flushes it. A target of the wrong class for its type throws
 * ClassCastException on the first callback.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.AudioTrack.StreamEventCallback;

public final class TrackEventRelay extends StreamEventCallback {
    public final int type;
    public final Object target;

    public TrackEventRelay(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        // Type is fixed for each instance, so every callback of one relay takes the same branch.
        switch (this.type) {
            case 0:
                TrackCallbackHost host = (TrackCallbackHost) this.target;
                AudioTrackSink sink = (AudioTrackSink) host.sink;
                sink.listeners.sendEvent(-1, new SinkEvent(17));
                break;
            default:
                StreamCallbackHost callbackHost = (StreamCallbackHost) this.target;
                TrackPlayer player = (TrackPlayer) callbackHost.player;
                EventQueue events = player.events;
                events.queueEvent(-1, DataRequestEvent.INSTANCE);
                // Flushing right after queueing makes each callback queue and flush its own event
                // in a single step.
                events.flushEvents();
                break;
        }
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        switch (this.type) {
            case 0:
                TrackCallbackHost host = (TrackCallbackHost) this.target;
                AudioTrackSink sink = (AudioTrackSink) host.sink;
                sink.listeners.sendEvent(-1, new SinkEvent(18));
                break;
            default:
                StreamCallbackHost callbackHost = (StreamCallbackHost) this.target;
                TrackPlayer player = (TrackPlayer) callbackHost.player;
                EventQueue events = player.events;
                events.queueEvent(-1, PresentationEndedEvent.INSTANCE);
                events.flushEvents();
                break;
        }
    }

    public final void onTearDown(AudioTrack audioTrack) {
        switch (this.type) {
            case 0:
                TrackCallbackHost host = (TrackCallbackHost) this.target;
                AudioTrackSink sink = (AudioTrackSink) host.sink;
                sink.listeners.sendEvent(-1, new SinkEvent(17));
                break;
            default:
                StreamCallbackHost callbackHost = (StreamCallbackHost) this.target;
                TrackPlayer player = (TrackPlayer) callbackHost.player;
                EventQueue events = player.events;
                events.queueEvent(-1, TearDownEvent.INSTANCE);
                events.flushEvents();
                break;
        }
    }
}
