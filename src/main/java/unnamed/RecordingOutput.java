package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Where one recording goes and how it ended: stoppedAt (ns), error (0 for none) and cause are set
 * once when it is finalized, and listener then hears of it.
 */
public final class RecordingOutput {
    public final File file;
    public final Function1<RecordingOutput, ?> listener;
    public boolean finalized;
    public long stoppedAt;
    public int error;
    public Throwable cause;

    public RecordingOutput(File file, Function1<RecordingOutput, ?> listener) {
        this.file = file;
        this.listener = listener;
    }
}
