package unnamed;

/**
 * Runs on the recorder's executor: kind 0 resumes the given recording, any other kind pauses it,
 * through CameraX's Recording.
 */
public final class e39 implements Runnable {
    public final m39 recorder;
    public final l70 record;
    public final int kind;

    public e39(m39 recorder, l70 record, int kind) {
        this.recorder = recorder;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.record.recording.resume();
        } else {
            this.record.recording.pause();
        }
    }
}
