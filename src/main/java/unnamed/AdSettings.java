package unnamed;

import android.os.Bundle;

/** Settings an app gave the ads session, as key/value pairs. */
public final class AdSettings {
    public final Bundle values;

    public AdSettings(Bundle values) {
        this.values = new Bundle(values);
    }
}
