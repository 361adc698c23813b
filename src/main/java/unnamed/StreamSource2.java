/*
 * Exposes VLC transcoder output as an InputStream: LibVLC plays the requested media with a sout
 * chain that muxes MPEG-TS into the write end of a pipe, and reads come from the read end through
 * a buffer and TsPacketInputStream. prepare must run before reading; it may extract a subtitle
 * file, builds the Media or a SubtitleRenderer whose pipe VLC reads instead, starts playback and
 * waits up to 20 seconds for the first chunk, which read serves before the pipe. close and
 * releaseResources each tear down once, guarded by atomic flags.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class StreamSource2 extends InputStream {

    /**
     * pipe[0] feeds this stream; pipe[1] is the fd given to VLC as sout destination and is closed
     * when playback stops or fails.
     */
    public final ParcelFileDescriptor[] pipe;
    public final long startOffset;
    public final MediaPlayer player;
    public final Gateway request;
    public final LibVLC libVlc;

    public final TsPacketInputStream bufferedStream;
    public final ParcelFileDescriptor.AutoCloseInputStream pipeStream;

    public final long startPosition;
    public File subtitleFile;
    public SubtitleRenderer subtitleRenderer;

    /**
     * Nanosecond time of the latest read that returned data, set first at construction.
     */
    public volatile long lastReadNanos;

    /**
     * First chunk captured by prepare; bufferPos counts how much of it read has already returned.
     */
    public byte[] buffer;
    public int bufferPos;

    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);

    public volatile boolean prepareFailed;

    public StreamSource2(Gateway request, long startPosition) throws IOException {
        this.request = request;
        this.startOffset = startPosition;
        this.startPosition = startPosition;

        libVlc = request.inspector.createLibVLC();
        player = new MediaPlayer(libVlc);
        pipe = ParcelFileDescriptor.createPipe();
        pipeStream = new ParcelFileDescriptor.AutoCloseInputStream(pipe[0]);
        // The pipe is read through a 32 KiB BufferedInputStream.
        bufferedStream = new TsPacketInputStream(new BufferedInputStream(pipeStream, 32_768));
        lastReadNanos = System.nanoTime();
        buffer = new byte[0]; // Initial state before preparation
    }

    public final void prepare() throws IOException, InterruptedException, JSONException {
        // 1. Prepare Subtitles
        if (startPosition > 0 && !request.live && request.trackIndex >= 0) {
            JSONArray tracks = request.info.getJSONArray("tracks");
            List<JSONObject> subtitleTracks = new ArrayList<>();
            for (int i = 0; i < tracks.length(); i++) {
                JSONObject track = tracks.getJSONObject(i);
                if (ObjectEquality.areEqual(track.getString("kind"), "subtitle")) {
                    subtitleTracks.add(track);
                }
            }

            try {
                // subTrackIndex is the selected track's position among subtitle tracks only, or -1
                // if none has that index; with kinds video, subtitle (index 2), subtitle (index 3)
                // and trackIndex 3 it is 1.
                int subTrackIndex = -1;
                int currentSubIndex = 0;
                for (JSONObject track : subtitleTracks) {
                    if (track.getInt("index") == request.trackIndex) {
                        subTrackIndex = currentSubIndex;
                        break;
                    }
                    currentSubIndex++;
                }

                File sourceFile = SubtitleFiles.createLocalFile(request.inspector.reactContext, request.uri, request.mimeType, subTrackIndex, startOffset, startPosition);
                this.subtitleFile = sourceFile;
            } catch (Exception e) {
                // Player, LibVLC and pipe from the constructor are released before rethrowing, so
                // a failed prepare does not leave them open.
                close();
                throw e;
            }
        }

        // 2. Create Media
        int subTrackIndex = request.trackIndex;
        Media media;

        try {
        // With a subtitle track chosen, VLC reads the SubtitleRenderer's pipe instead of the
        // source uri; the renderer gets the extracted file path, null when none was made, and a
        // start offset of 0 for live streams.
        if (subTrackIndex >= 0) {
            int subtitleTrackIndex = -1;
            JSONArray tracks = request.info.getJSONArray("tracks");
            List<JSONObject> subs = new ArrayList<>();
            for (int i = 0; i < tracks.length(); i++) {
                JSONObject t = tracks.getJSONObject(i);
                if (ObjectEquality.areEqual(t.getString("kind"), "subtitle")) {
                    subs.add(t);
                }
            }
            int idx = 0;
            for (JSONObject t : subs) {
                if (t.getInt("index") == subTrackIndex) {
                    subtitleTrackIndex = idx;
                    break;
                }
                idx++;
            }

            String path = subtitleFile != null ? subtitleFile.getAbsolutePath() : null;
            this.subtitleRenderer = new SubtitleRenderer(
                request.uri,
                request.mimeType,
                subtitleTrackIndex,
                path,
                request.videoWidth,
                request.videoHeight,
                request.fontScale,
                request.live ? 0 : startOffset
            );
            // The renderer's pipe is read by VLC as the input
            media = new Media(libVlc, Uri.parse("fd://" + subtitleRenderer.pipes[0].getFd()));
        } else {
            media = MediaTrackInspector.createMedia(libVlc, request.uri, request.mimeType);
        }

        try {
            Integer audioId = request.audioTrackId;
            // No audio track id disables audio; an explicit id is only set when VLC reads the
            // source directly, not the renderer pipe.
            if (audioId == null) {
                media.addOption(":no-audio");
            } else if (subTrackIndex < 0) {
                media.addOption(":audio-track-id=" + audioId);
            }
            media.addOption(":no-spu");

            // start-time is in seconds, so a startPosition of 90500 becomes 90.5; with a subtitle
            // track the offset goes to the renderer instead.
            if (startPosition > 0 && !request.live && subTrackIndex < 0) {
                media.addOption(":start-time=" + (startPosition / 1000.0));
            }

            String soutBase = request.soutPrefix;
            if (subTrackIndex >= 0) {
                soutBase = StringAndArrayUtils.replaceAll(soutBase, ",fps=30", "");
            }

            String sout = soutBase + "std{access=fd,mux=ts,dst=" + pipe[1].getFd() + "}";
            media.addOption(":sout=#" + sout);
            media.addOption(":no-sout-all");
            media.addOption(":sout-mux-caching=100");

            // Closing the write end when VLC stops or errors gives the reader end of stream rather
            // than a read that waits for data that never comes.
            player.setEventListener(new MediaPlayer.EventListener() {
                @Override public void onEvent(MediaPlayer.Event event) {
                    if (event.type == MediaPlayer.Event.Stopped || event.type == MediaPlayer.Event.EncounteredError) {
                        try { pipe[1].close(); } catch (Throwable ignored) {}
                    }
                }
            });

            player.setMedia(media);
            player.play();
        } finally {
            // Drops this method's reference to the Media whether playback started or an option
            // call threw.
            media.release();
        }
        } catch (Exception e) {
            close();
            throw e;
        }

        // Chunks read before player.isPlaying() is true are dropped and the first one after is
        // kept; a read of 0 or -1 means the pipe ended, and both the loop's clock and the future's
        // timeout cap the wait at 20 seconds.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Callable<byte[]> task = new Callable<byte[]>() {
                @Override
                public byte[] call() throws Exception {
                    byte[] discarded = new byte[16_384];
                    long startMs = System.currentTimeMillis();
                    while (true) {
                        int readCount = bufferedStream.read(discarded, 0, 16_384);
                        if (readCount <= 0) {
                            throw new IOException("Stream ended before preparation");
                        }
                        if (player.isPlaying()) {
                            byte[] result = new byte[readCount];
                            System.arraycopy(discarded, 0, result, 0, readCount);
                            return result;
                        }
                        if (System.currentTimeMillis() - startMs > 20_000) {
                            throw new IOException("Stream preparation timeout");
                        }
                    }
                }
            };
            Future<byte[]> future = executor.submit(task);
            buffer = future.get(20L, TimeUnit.SECONDS);
        } catch (Exception e) {
            close();
            throw new IOException("Media preparation failed", e);
        } finally {
            // shutdownNow attempts to interrupt the reader task, which is still running if the
            // future timed out.
            executor.shutdownNow();
        }
    }

    @Override
    public final void close() {
        // Only the first close goes on; later calls return at once.
        if (!closed.compareAndSet(false, true)) return;
        try {
            bufferedStream.close();
        } catch (Exception ignored) {}
        releaseResources();
    }

    /**
     * Each step has its own try so one failure does not skip the rest, and the released flag makes
     * the whole sequence run at most once; the subtitle file is deleted last.
     */
    public final void releaseResources() {
        final MediaPlayer localPlayer = player;
        if (released.compareAndSet(false, true)) {
            try {
                pipe[1].close();
            } catch (Throwable ignored) {}

            try {
                localPlayer.setEventListener(null);
            } catch (Throwable ignored) {}

            try {
                SubtitleRenderer renderer = subtitleRenderer;
                if (renderer != null) renderer.close();
            } catch (Throwable ignored) {}

            try {
                localPlayer.stop();
            } catch (Throwable ignored) {}

            try {
                localPlayer.release();
            } catch (Throwable ignored) {}

            try {
                libVlc.release();
            } catch (Throwable ignored) {}

            try {
                File file = subtitleFile;
                if (file != null) file.delete();
            } catch (Throwable ignored) {}
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // A zero-length request returns 0 even after close; otherwise a closed stream reports end
        // of stream.
        if (length == 0) return 0;
        if (closed.get()) return -1;

        // When preparation is flagged as failed, read reports it and returns 0 bytes rather than
        // -1.
        if (prepareFailed) {
            ErrorReporter2.report("Media preparation failed");
            return 0;
        }

        // The chunk captured by prepare is served first, possibly across several calls, before any
        // pipe read.
        if (bufferPos < this.buffer.length) {
            int available = Math.min(length, this.buffer.length - bufferPos);
            System.arraycopy(this.buffer, bufferPos, buffer, offset, available);
            bufferPos += available;
            lastReadNanos = System.nanoTime();
            return available;
        }

        int read = bufferedStream.read(buffer, offset, length);

        if (read > 0) {
            lastReadNanos = System.nanoTime();
            return read;
        } else {
            // At pipe end with a renderer, waits up to 15 s for its thread so a rendering failure
            // surfaces as an IOException instead of a plain end; a thread still alive after that
            // makes read return 0.
            if (read < 0 && !closed.get()) {
                SubtitleRenderer renderer = subtitleRenderer;
                if (renderer != null) {
                    try { renderer.thread.join(15_000L); } catch (InterruptedException e) { throw new java.io.InterruptedIOException(); }
                    if (renderer.thread.isAlive()) {
                        ErrorReporter2.report("Subtitle renderer did not finish");
                        return 0;
                    }
                    Throwable failure = renderer.failure;
                    if (failure != null) throw new IOException("Subtitle rendering failed", failure);
                }
            }
            return read;
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] b = new byte[1];
        // A count of 0 is taken as end of stream here, and the byte is masked into 0..255.
        if (read(b, 0, 1) <= 0) return -1;
        return b[0] & 0xFF;
    }
}
