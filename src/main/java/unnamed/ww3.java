package unnamed;

import android.content.Context;

/**
 * A pipeline run once the stream it plays is known: b starts it in context for that stream, with
 * the audio track and the subtitle tracks picked for it ({@link DispatchRunnable4} kind 4 waits for
 * the stream on a background thread, then runs it).
 */
public interface ww3 {
    void b(Context context, urb stream, pld audioTrack, bu3 subtitleTracks);
}
