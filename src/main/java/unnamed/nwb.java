package unnamed;

import android.os.Vibrator;

/** The feedback played when a composed primitive cannot be. */
public interface nwb {
    void a(Vibrator vibrator);
}
