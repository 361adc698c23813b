package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Follows the recording configurations of the system and keeps the stream's silence state. */
public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final AudioStreamImpl stream;

    public RecordingCallback(AudioStreamImpl stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        int sessionId = stream.record.getAudioSessionId();
        for (AudioRecordingConfiguration config : configs) {
            // Only the configuration of this stream's own record session counts.
            if (config.getClientAudioSessionId() == sessionId) {
                stream.silenced.set(config.isClientSilenced());
                return;
            }
        }
    }
}
