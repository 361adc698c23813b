package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Connects a web view provider request on its looper: where Google Play services are usable, the
 * request gets this loader; otherwise the failure listener gets Play services' status.
 */
public final class WebViewInitializer extends LoaderTask {
    public final Context context;
    public final Looper looper;
    public final ProviderRequest request;
    public final OnConnectionFailedListener failureListener;
    public final int kind;

    public WebViewInitializer(Context context, Looper looper, ProviderRequest request,
            OnConnectionFailedListener failureListener, int kind) {
        this.context = context;
        this.looper = looper;
        this.request = request;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    @Override
    public void start() {
        new Handler(this.looper).post(this::connect);
    }

    private void connect() {
        int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this.context);
        if (status == ConnectionResult.SUCCESS) {
            this.request.onConnected(this);
        } else {
            this.failureListener.onConnectionFailed(new ConnectionResult(status));
        }
    }
}
