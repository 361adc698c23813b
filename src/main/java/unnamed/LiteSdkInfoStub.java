package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a lite SDK info binder into its interface. Only an in-process implementation is used; a
 * binder without one gives null, which the callers treat as "no lite SDK".
 */
public final class LiteSdkInfoStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.ILiteSdkInfo";

    private LiteSdkInfoStub() {
    }

    public static LiteSdkInfoBinder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof LiteSdkInfoBinder ? (LiteSdkInfoBinder) local : null;
    }
}
