package unnamed;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Hears a Play services client fail to connect. */
public interface ConnectionFailureListener extends OnConnectionFailedListener {
}
