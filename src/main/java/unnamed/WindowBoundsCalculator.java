package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Works out the bounds of an activity's window in screen pixels. */
public interface WindowBoundsCalculator {
    /** Where the calculators log their fallbacks. */
    BoundsLogging LOGGING = new BoundsLogging();

    Rect computeBounds(Activity activity);
}
