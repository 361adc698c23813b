package unnamed;

/**
 * What the recording screen knows of its recording: the active one (null when none), whether it
 * is paused or a stop was asked for, the seconds recorded and the last input level.
 */
public final class RecordingController {
    public p39 activeRecording;
    public boolean paused;
    public boolean stopRequested;
    public double elapsed;
    public double level;
}
