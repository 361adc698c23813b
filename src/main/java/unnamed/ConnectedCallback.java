package unnamed;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

/** Hears a Play services client connect and lose its connection. */
public interface ConnectedCallback extends ConnectionCallbacks {
}
