package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * Burns one text subtitle track into the source's picture with its own libVLC instance and
 * writes the result as MPEG-TS into pipes[1]; the gateway's player reads pipes[0] through fd://.
 * The subtitles come from the local file when one is given, otherwise from the source's own
 * subtitle track. Playback starts at the offset. The thread lives as long as the rendering and
 * releases the instance; a playback error is kept in failure.
 */
public final class SubtitleRenderer {

    public final ParcelFileDescriptor[] pipes;
    public final Thread thread;
    public volatile Throwable failure;

    public final LibVLC libVlc;
    public final MediaPlayer player;
    public final CountDownLatch finished = new CountDownLatch(1);
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public SubtitleRenderer(String uri, String userAgent, int subtitleIndex, String path, int width, int height,
            float fontScale, long offsetMs) throws IOException {
        pipes = ParcelFileDescriptor.createPipe();
        ArrayList<String> options = new ArrayList<>();
        options.add("--quiet");
        options.add("--no-sub-autodetect-file");
        options.add("--sub-text-scale=" + Math.max(10, Math.min(500, Math.round(fontScale * 100f))));
        try {
            libVlc = new LibVLC(applicationContext(), options);
        } catch (LinkageError e) {
            closePipes();
            throw new IOException("Media engine unavailable", e);
        }
        player = new MediaPlayer(libVlc);
        Media media = MediaTrackInspector.createMedia(libVlc, uri, userAgent);
        if (media == null) {
            release();
            closePipes();
            throw new IOException("Remote media required");
        }
        try {
            if (offsetMs > 0) {
                media.addOption(":start-time=" + (offsetMs / 1000.0));
            }
            if (path != null) {
                media.addSlave(new IMedia.Slave(IMedia.Slave.Type.Subtitle, 4, Uri.fromFile(new File(path)).toString()));
            } else {
                media.addOption(":sub-track=" + subtitleIndex);
            }
            media.addOption(":sout=#transcode{vcodec=mp2v,vb=8000,width=" + width + ",height=" + height
                    + ",fps=30,soverlay}:std{access=fd,mux=ts,dst=" + pipes[1].getFd() + "}");
            media.addOption(":sout-mux-caching=100");
            player.setEventListener(new MediaPlayer.EventListener() {
                @Override public void onEvent(MediaPlayer.Event event) {
                    if (event.type == MediaPlayer.Event.EncounteredError) {
                        failure = new IOException("Subtitle rendering failed");
                        finished.countDown();
                    } else if (event.type == MediaPlayer.Event.EndReached || event.type == MediaPlayer.Event.Stopped) {
                        finished.countDown();
                    }
                }
            });
            player.setMedia(media);
        } finally {
            media.release();
        }
        thread = new Thread(new Runnable() {
            @Override public void run() {
                try {
                    finished.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    release();
                }
            }
        }, "SeeClapRelay.subtitles");
        thread.setDaemon(true);
        thread.start();
        player.play();
    }

    /** Ends the rendering; the thread then stops and frees the player. Idempotent. */
    public void close() {
        if (!closed.compareAndSet(false, true)) return;
        finished.countDown();
        try {
            pipes[0].close();
        } catch (IOException ignored) {
        }
    }

    /** Stops and frees the instance, then closes the write end so the reader sees end of stream. */
    public void release() {
        try {
            player.setEventListener(null);
        } catch (Throwable ignored) {}
        try {
            player.stop();
        } catch (Throwable ignored) {}
        try {
            player.release();
        } catch (Throwable ignored) {}
        try {
            libVlc.release();
        } catch (Throwable ignored) {}
        try {
            pipes[1].close();
        } catch (Throwable ignored) {}
    }

    private void closePipes() {
        try {
            pipes[0].close();
        } catch (IOException ignored) {}
        try {
            pipes[1].close();
        } catch (IOException ignored) {}
    }

    /**
     * libVLC needs a Context; the renderer is built without one, so the application context that
     * MainApplication stores at start for the shared clients is used.
     */
    public static Context applicationContext() throws IOException {
        AppContextHolder holder = HttpClientFactory.appConfig;
        if (holder == null) throw new IOException("No application context");
        return holder.context;
    }
}
