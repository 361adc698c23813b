package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** A failed scan: the error goes to the output's onError callback. */
public final class FailureListenerAdapter implements OnFailureListener {
    public final BarcodeScannerOutput output;
    /** The tag the output gives this listener. */
    public final int kind;

    public FailureListenerAdapter(BarcodeScannerOutput output, int kind) {
        this.output = output;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        this.output.options.getOnError().invoke(e);
    }
}
