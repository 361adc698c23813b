package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A third-party ad network's adapter that shows the ad it loaded. */
public interface MediationAdapter {
    void show();

    void showWithContext(IObjectWrapper context);
}
