package unnamed;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Once a frame's scan has finished either way, closes the frame and frees the output for the next
 * one.
 */
public final class CompleteListenerAdapter implements OnCompleteListener<Object> {
    /** The tag the output gives this listener. */
    public final int kind;
    public final ImageProxy frame;
    public final BarcodeScannerOutput output;

    public CompleteListenerAdapter(int kind, ImageProxy frame, BarcodeScannerOutput output) {
        this.kind = kind;
        this.frame = frame;
        this.output = output;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        this.frame.close();
        this.output.busy.set(false);
    }
}
