/*
 * When an OptionDialog animation ends, drops the dialog's reference to it and finishes the
 * dismiss.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends an OptionDialog's exit animation by closing its window.
 */
public final class Sensor extends AnimatorListenerAdapter {
    public final OptionDialog dialog;
    public final int kind;

    public Sensor(OptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        OptionDialog dialog = this.dialog;
        // Only the animator that just ended is cleared; a different one stored on the dialog
        // stays.
        if (dialog.animator == animation) {
            dialog.animator = null;
        }
        // Runs whether or not the animator matched.
        OptionDialog.finishDismiss(dialog);
    }
}
