package unnamed;

import androidx.camera.video.Recording;

/** One recording as the recorder keeps it: its id and CameraX's handle to it. */
public final class l70 {
    public final long id;
    public final Recording recording;

    public l70(long id, Recording recording) {
        this.id = id;
        this.recording = recording;
    }
}
