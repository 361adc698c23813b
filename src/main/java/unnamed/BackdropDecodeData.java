package unnamed;

import android.content.Context;

/**
 * What Glide decodes for a backdrop: the model (a Uri, or an Integer resource id), the longest
 * side allowed, and whether to decode at 16-bit colour (small TV images, to save memory). It also
 * tracks whether its decode is running, so a cancel can tell if the bytes are still in use.
 */
public final class BackdropDecodeData {
    public final Context context;
    public final Object model;
    public final int size;
    public final boolean tv;
    public final ClockSupplier onDecodeEnded;
    private boolean cancelled;
    private boolean decoding;

    public BackdropDecodeData(Context context, Object model, int size, boolean tv, ClockSupplier onDecodeEnded) {
        this.context = context;
        this.model = model;
        this.size = size;
        this.tv = tv;
        this.onDecodeEnded = onDecodeEnded;
    }

    /**
     * Marks the data cancelled. Returns true when no decode is running, so nothing holds the
     * reserved bytes; false when one is, and onDecodeEnded will be called when it ends.
     */
    public synchronized boolean cancel() {
        this.cancelled = true;
        return !this.decoding;
    }

    /** Called by the decoder before decoding; false when already cancelled, and then it must not decode. */
    public synchronized boolean begin() {
        if (this.cancelled) {
            return false;
        }
        this.decoding = true;
        return true;
    }

    /** Called by the decoder when decoding ends; tells onDecodeEnded if a cancel came meanwhile. */
    public void end() {
        boolean cancelledMeanwhile;
        synchronized (this) {
            this.decoding = false;
            cancelledMeanwhile = this.cancelled;
        }
        if (cancelledMeanwhile) {
            this.onDecodeEnded.invoke();
        }
    }
}
