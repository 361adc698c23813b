/*
 * Registers the temp file first, then creates a libVLC instance, points one media at the source
 * with output options, plays it, and polls until an end event, an error, the span position or the
 * deadline. The finally block frees the player and instance; a path that never reaches done, and
 * an empty result, unregister and delete the file.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;
import com.norverix.seeclap.relay.DlnaEmbeddedSubtitles;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Local copies of an embedded subtitle track, made when a gateway stream starts past the
 * beginning: libVLC remuxes only that track (no audio, no video) into a Matroska file in the cache,
 * from startOffset until the cues cover EXTRACT_SPAN_MS past startPosition, the end of the source,
 * or EXTRACT_TIMEOUT_MS.
 */
public final class SubtitleFiles {

    /**
     * Ten minutes: 10 × 60,000 = 600,000 ms of cues past startPosition.
     */
    public static final long EXTRACT_SPAN_MS = 10 * 60_000L;
    public static final long EXTRACT_TIMEOUT_MS = 20_000L;

    private SubtitleFiles() {
    }

    public static File createLocalFile(ReactApplicationContext context, String uri, String userAgent, int subtitleIndex,
            long startOffset, long startPosition) throws IOException, InterruptedException {
        // A negative index fails before any file is made.
        if (subtitleIndex < 0) throw new IOException("Subtitle track unavailable");
        File file = File.createTempFile("dlna-subtitles", ".mkv", context.getCacheDir());
        // Each failure path below undoes both the registration and the file, in that order.
        DlnaEmbeddedSubtitles.register(file);
        LibVLC vlc;
        try {
            vlc = new MediaTrackInspector(context).createLibVLC();
        } catch (Throwable t) {
            DlnaEmbeddedSubtitles.forget(file);
            file.delete();
            throw t;
        }
        MediaPlayer player = null;
        boolean done = false;
        final CountDownLatch ended = new CountDownLatch(1);
        // A one-element array lets the listener, which can capture only final locals, report an
        // error.
        final boolean[] failed = new boolean[1];
        try {
            Media media = MediaTrackInspector.createMedia(vlc, uri, userAgent);
            if (media == null) throw new IOException("Remote media required");
            try {
                media.addOption(":no-video");
                media.addOption(":no-audio");
                media.addOption(":sub-track=" + subtitleIndex);
                if (startOffset > 0) {
                    // Milliseconds to seconds: 90500 becomes 90.5.
                    media.addOption(":start-time=" + (startOffset / 1000.0));
                }
                media.addOption(":sout=#std{access=file,mux=mkv,dst=" + file.getAbsolutePath() + "}");
                player = new MediaPlayer(vlc);
                player.setEventListener(new MediaPlayer.EventListener() {
                    @Override public void onEvent(MediaPlayer.Event event) {
                        if (event.type == MediaPlayer.Event.EncounteredError) {
                            failed[0] = true;
                            ended.countDown();
                        } else if (event.type == MediaPlayer.Event.EndReached || event.type == MediaPlayer.Event.Stopped) {
                            ended.countDown();
                        }
                    }
                });
                player.setMedia(media);
            } finally {
                // Released on every path, even when listener or player setup throws.
                media.release();
            }
            player.play();
            long deadline = System.currentTimeMillis() + EXTRACT_TIMEOUT_MS;
            // Checks every 250 ms; with startPosition 1,200,000 the run stops once player time
            // reaches 1,800,000, and the deadline ends the wait without an error.
            while (System.currentTimeMillis() < deadline) {
                if (ended.await(250L, TimeUnit.MILLISECONDS)) break;
                if (player.getTime() >= startPosition + EXTRACT_SPAN_MS) break;
            }
            if (failed[0]) throw new IOException("Subtitle extraction failed");
            // Reached only without error, so the finally keeps the file just in this case.
            done = true;
        } finally {
            if (player != null) {
                try {
                    // The listener goes before stop, and stop's failures are swallowed so release
                    // still runs.
                    player.setEventListener(null);
                    player.stop();
                } catch (Throwable ignored) {
                }
                player.release();
            }
            vlc.release();
            if (!done) {
                DlnaEmbeddedSubtitles.forget(file);
                file.delete();
            }
        }
        // A run that wrote nothing, as when the deadline passes first, still counts as a failure.
        if (file.length() == 0L) {
            DlnaEmbeddedSubtitles.forget(file);
            file.delete();
            throw new IOException("Subtitle track empty");
        }
        return file;
    }
}
