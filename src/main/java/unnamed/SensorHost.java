package unnamed;

import android.content.Context;

/**
 * Answers whether the device has the sensors motion features need, from its context.
 */
public final class SensorHost {
    public final Context context;

    public SensorHost(Context context) {
        this.context = context;
    }

    /** True only when the device reports an accelerometer. */
    public final boolean hasAccelerometer() {
        return (Boolean) new MultiTaskInvoker(this, 18).invoke();
    }
}
