package unnamed;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An audio stream read from an AudioRecord. Its callback and executor change only while it is not
 * started; on API 29+ a recording callback tells whether the system silenced the client.
 */
public final class AudioStreamImpl {
    public final AudioRecord record;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean silenced = new AtomicBoolean(false);
    public Object callback;
    public Executor executor;
    public RecordingCallback recordingCallback;

    public AudioStreamImpl(AudioRecord record) {
        this.record = record;
    }

    /** Forgets the silence state reported for the previous callback. */
    public void reset() {
        silenced.set(false);
    }
}
