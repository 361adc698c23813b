package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GmsClient;

/**
 * A client of one Play services service, on Play services' GmsClient: the subclass names the
 * service, wraps its binder and lists the features it needs.
 */
public abstract class GmsServiceClient extends GmsClient<IInterface> {
    /** The value the concrete client passes on for its service calls. */
    public final int language;

    protected GmsServiceClient(Context context, Looper looper, int clientSettingsId, ClientConfig clientSettings,
            ConnectedCallback connectedCallback, ConnectionFailureListener failureListener, int language) {
        super(context, looper, clientSettingsId, clientSettings.settings(), connectedCallback, failureListener);
        this.language = language;
    }

    /** The service interface over the bound binder; null for a null binder. */
    public abstract IInterface asInterface(IBinder iBinder);

    public abstract ApiFeature[] getFeatures();

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        return asInterface(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return getFeatures();
    }
}
