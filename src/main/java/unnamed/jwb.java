package unnamed;

import android.os.Vibrator;

/** One kind of haptic feedback, played on the given vibrator. */
public interface jwb {
    void perform(Vibrator vibrator);
}
