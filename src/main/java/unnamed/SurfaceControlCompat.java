package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

/** Surface control calls (API 33). */
public final class SurfaceControlCompat {
    private SurfaceControlCompat() {
    }

    /** Applies the transaction with the root's next frame. */
    public static void applyTransaction(AttachedSurfaceControl root, SurfaceControl.Transaction transaction) {
        root.applyTransactionOnDraw(transaction);
    }
}
