/*
 * Static wrappers over AudioRecord's recording-callback calls: registering sends the callback's
 * reports to the given executor, and removing them takes the same callback instance that was
 * registered.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

/** The API 29 recording-callback calls of AudioRecord. */
public final class AudioRecordHelper {
    private AudioRecordHelper() {
    }

    public static void registerCallback(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterCallback(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }
}
