/*
 * Plays one haptic primitive at a given scale through Android's VibrationEffect composition API,
 * and uses the fallback effect whenever composition can't be used.
 */
package unnamed;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public final class CompositionVibration implements jwb {
  public final int primitive;
  public final float scale;
  public final nwb fallback;

  public CompositionVibration(int primitive, float scale, nwb fallback) {
    this.primitive = primitive;
    this.scale = scale;
    this.fallback = fallback;
  }

  @Override
  public final void perform(Vibrator vibrator) {
    VibrationEffect effect;
    int i = this.primitive;
    int i2 = Build.VERSION.SDK_INT;
    // Below API 31 only the fallback is used.
    if (i2 < 31) {
      this.fallback.a(vibrator);
      return;
    }
    try {
      // arePrimitivesSupported returns one boolean per primitive passed, so index 0 answers for
      // the single primitive queried here.
      if (vibrator.hasVibrator() && vibrator.arePrimitivesSupported(i)[0]) {
        effect = VibrationEffect.startComposition().addPrimitive(i, this.scale).compose();
        // From API 33 the vibrate overload that takes VibrationAttributes is used, built through
        // the ida helpers.
        if (i2 >= 33) {
          ida.q();
          vibrator.vibrate(effect, ida.h(ida.g()).build());
          return;
        }
        vibrator.vibrate(effect);
        return;
      }
    } catch (Exception e2) {
      Log.w("RNHapticFeedback", "VibrateWithComposition failed", e2);
    }
    // Reached when there is no vibrator, when the primitive is unsupported, or after a logged
    // exception.
    this.fallback.a(vibrator);
  }
}
