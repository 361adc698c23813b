package unnamed;

import android.media.AudioRecord;

import java.util.concurrent.Executor;

/**
 * An audio source feeding a recorder. state holds the state ordinal plus one (1 configured, 2
 * started, 3 released); the recording callback may be set only while it is configured and is run
 * on executor.
 */
public final class Cache2 {
    public final AudioRecord audioRecord;
    public int state = 1;
    public Executor executor;
    public Holder2 callback;

    public Cache2(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Stops the underlying recording if it is still running. */
    public void stopInternal() {
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
    }
}
