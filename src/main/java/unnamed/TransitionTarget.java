package unnamed;

import android.app.Activity;
import android.os.IBinder;

/**
 * The window an overlay is drawn in: its activity and window token, the matrix that maps JS
 * coordinates onto the screen, and where the window's decor view sits on the screen.
 */
public final class TransitionTarget {
    public final Activity activity;
    public final IBinder windowToken;
    public final AffineMatrix matrix;
    public final int decorX;
    public final int decorY;

    public TransitionTarget(Activity activity, IBinder windowToken, AffineMatrix matrix, int decorX, int decorY) {
        this.activity = activity;
        this.windowToken = windowToken;
        this.matrix = matrix;
        this.decorX = decorX;
        this.decorY = decorY;
    }
}
