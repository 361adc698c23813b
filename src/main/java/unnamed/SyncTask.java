package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One XMLTV guide sync of a playlist: downloads the guide (plain or gzip), streams it through
 * ProgrammeParser into a ProgrammeDatabase built beside the playlist's guide file, and swaps the
 * new guide in when it holds at least one programme.
 */
public final class SyncTask {
    /** The running sync of each playlist, by playlist id. */
    public static final ConcurrentHashMap<String, SyncTask> activeSyncs = new ConcurrentHashMap<>();
    /** Percent of the expected bytes received by the running sync (0 while the size is unknown). */
    public static final AtomicLong progress = new AtomicLong();
    /** Bytes received by the running sync. */
    public static final AtomicLong received = new AtomicLong();
    /** Bytes the running sync expects (the response length), -1 when unknown. */
    public static final AtomicLong expected = new AtomicLong();
    /** While set, syncs wait between reads; pauseLock is notified when it changes. */
    public static final AtomicBoolean paused = new AtomicBoolean();
    public static final Object pauseLock = new Object();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public final Context context;
    public final String playlistId;
    public final String url;
    public final TimeWindow window;
    private volatile boolean cancelled;
    private volatile Call call;

    public SyncTask(Context context, String playlistId, String url, TimeWindow window) {
        this.context = context;
        this.playlistId = playlistId;
        this.url = url;
        this.window = window;
    }

    /** Stops the sync: its download is cancelled and it ends with SyncCancelledException. */
    public void cancel() {
        cancelled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }

    public SyncResult sync() throws IOException {
        received.set(0);
        expected.set(-1);
        progress.set(0);
        Request.Builder request = new Request.Builder().url(url);
        if (window.userAgent != null) {
            request.header("User-Agent", window.userAgent);
        }
        checkCancelled();
        Call download = client.newCall(request.build());
        call = download;
        File target = GridViewRegistry.databasePath(context, playlistId);
        try (Response response = download.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("epg download failed: HTTP " + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("epg download failed: empty response");
            }
            expected.set(body.contentLength());
            ProgrammeParser parser = new ProgrammeParser(window.maxDescriptionBytes);
            ErrorHolder errors = new ErrorHolder(0);
            try (ProgrammeDatabase database = new ProgrammeDatabase(target);
                 InputStream stream = guideStream(body.byteStream())) {
                GuideParseContext ctx = new GuideParseContext(new FilterState(window), database, errors);
                while (true) {
                    waitWhilePaused();
                    checkCancelled();
                    if (parser.bufferedLength == parser.buffer.length) {
                        byte[] grown = new byte[parser.buffer.length * 2];
                        System.arraycopy(parser.buffer, 0, grown, 0, parser.bufferedLength);
                        parser.buffer = grown;
                    }
                    int n = stream.read(parser.buffer, parser.bufferedLength, parser.buffer.length - parser.bufferedLength);
                    boolean ended = n < 0;
                    if (!ended) {
                        parser.bufferedLength += n;
                        long total = received.addAndGet(n);
                        long size = expected.get();
                        if (size > 0) {
                            progress.set(Math.min(100L, total * 100L / size));
                        }
                    }
                    int consumed = parser.parseBuffer(parser.buffer, parser.bufferedLength, ctx, ended);
                    if (parser.failed) {
                        Throwable e = errors.error;
                        throw new IOException("epg write failed: " + (e != null ? e.getMessage() : "unknown"), e);
                    }
                    int left = parser.bufferedLength - consumed;
                    System.arraycopy(parser.buffer, consumed, parser.buffer, 0, left);
                    parser.bufferedLength = left;
                    if (ended) {
                        break;
                    }
                }
                checkCancelled();
                long refreshedAt = System.currentTimeMillis();
                long count = database.programCount;
                boolean swapped = false;
                if (count > 0) {
                    // Readers still hold the old file; closing them makes the next query open
                    // the new guide.
                    database.finish(refreshedAt);
                    GridViewRegistry.closeDatabase(playlistId);
                    swapped = true;
                }
                progress.set(100);
                return new SyncResult(count, refreshedAt, parser.attemptCount, parser.skippedCount,
                        received.get(), swapped);
            }
        } catch (IOException e) {
            if (cancelled) {
                throw new SyncCancelledException();
            }
            throw e;
        } finally {
            call = null;
        }
    }

    /** The guide bytes: gzip data (by its magic bytes) is inflated, anything else read as is. */
    private static InputStream guideStream(InputStream raw) throws IOException {
        BufferedInputStream in = new BufferedInputStream(raw, 65536);
        in.mark(2);
        int first = in.read();
        int second = in.read();
        in.reset();
        if (first == 0x1f && second == 0x8b) {
            return new GZIPInputStream(in, 65536);
        }
        return in;
    }

    private void waitWhilePaused() throws SyncCancelledException {
        synchronized (pauseLock) {
            while (paused.get() && !cancelled) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new SyncCancelledException();
                }
            }
        }
    }

    private void checkCancelled() throws SyncCancelledException {
        if (cancelled) {
            throw new SyncCancelledException();
        }
    }
}
