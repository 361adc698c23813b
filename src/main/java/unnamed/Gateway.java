package unnamed;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One DLNA track gateway: the source, the tracks chosen for it and the libVLC transcode prefix.
 * Each client request opens a fresh transcode at the asked position; only one runs at a time.
 * The worker started with the gateway prepares the stream from the beginning in advance.
 */
public final class Gateway {

    public final MediaTrackInspector inspector;
    public final String uri;
    /** The user agent sent to the source. */
    public final String mimeType;
    public final JSONObject info;
    public final Integer audioTrackId;
    public final int trackIndex;
    public final String soutPrefix;
    public final boolean live;
    public final int videoWidth;
    public final int videoHeight;
    public final int audioPosition;
    /**
     * Subtitle text scale. libVLC sizes text from the picture height; a picture narrower than 16:9
     * gets proportionally smaller text so that lines still fit its width.
     */
    public final float fontScale;
    public final JSONObject summary;

    public boolean closed;
    public boolean started;
    public SessionWorker worker;
    public StreamSource2 active;

    public Gateway(MediaTrackInspector inspector, String uri, String userAgent, JSONObject info, Integer audioTrackId,
            int trackIndex, String soutPrefix, boolean live, int videoWidth, int videoHeight, int audioPosition)
            throws JSONException {
        this.inspector = inspector;
        this.uri = uri;
        this.mimeType = userAgent;
        this.info = info;
        this.audioTrackId = audioTrackId;
        this.trackIndex = trackIndex;
        this.soutPrefix = soutPrefix;
        this.live = live;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.audioPosition = audioPosition;
        this.fontScale = Math.min(1.0f, videoWidth * 9.0f / (videoHeight * 16.0f));
        this.summary = new JSONObject(info.toString()).put("audioPosition", audioPosition);
    }

    /**
     * Opens the transcoded stream from startMs. The stream the worker prepared is handed over when
     * it starts at the same position; otherwise the worker is stopped, its stream closed, and a new
     * one is prepared. The stream served before is closed first, so a reconnecting renderer never
     * leaves two transcodes running.
     */
    public StreamSource2 openStream(long startMs) throws IOException, InterruptedException, JSONException {
        SessionWorker preparing;
        StreamSource2 previous;
        synchronized (this) {
            if (closed) throw new IOException("Gateway closed");
            preparing = worker;
            previous = active;
            active = null;
        }
        if (previous != null) previous.close();

        StreamSource2 source = null;
        if (preparing != null && preparing.startMs == startMs) {
            preparing.join(25_000L);
            source = preparing.take();
        }
        if (source == null) {
            if (preparing != null) {
                preparing.interrupt();
                StreamSource2 prepared = preparing.take();
                if (prepared != null) prepared.close();
            }
            source = new StreamSource2(this, startMs);
            source.prepare();
        }
        synchronized (this) {
            if (!closed) {
                active = source;
                return source;
            }
        }
        source.close();
        throw new IOException("Gateway closed");
    }

    /** Idempotent: stops the worker and closes the prepared and the served streams. */
    public void close() {
        SessionWorker preparing;
        StreamSource2 serving;
        synchronized (this) {
            if (closed) return;
            closed = true;
            preparing = worker;
            serving = active;
            active = null;
        }
        if (preparing != null) {
            preparing.interrupt();
            StreamSource2 prepared = preparing.take();
            if (prepared != null) prepared.close();
        }
        if (serving != null) serving.close();
    }
}
