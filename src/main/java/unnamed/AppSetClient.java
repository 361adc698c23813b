/*
 * Supplies the fixed settings that a GmsServiceClient subclass overrides for the app-set service.
 * These are the interface descriptor, the start action, a binder-to-proxy conversion, the
 * dependency and telemetry flags, a minimum APK version and the feature list. The constructor
 * passes all its arguments to the base client unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends GmsServiceClient {
  public AppSetClient(Context context, Looper looper, int clientSettingsId, ClientConfig clientSettings,
                      ConnectedCallback connectedCallback, ConnectionFailureListener failureListener, int language) {
    super(context, looper, clientSettingsId, clientSettings, connectedCallback, failureListener, language);
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.appset.internal.IAppSetService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.appset.service.START";
  }

  @Override
  public final IInterface asInterface(final IBinder iBinder) {
    // A null binder yields null rather than a proxy.
    if (iBinder == null) {
      return null;
    }
    // queryLocalInterface returns the service object itself when its descriptor matches an object
    // living in this process. An existing AppSetServiceProxy is reused as is, and any other result
    // gets a new proxy that forwards calls across the binder.
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
    return (queryLocalInterface instanceof AppSetServiceProxy)
        ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
  }

  @Override
  public final boolean requiresGooglePlayServices() {
    return true;
  }

  @Override
  public final boolean usesClientTelemetry() {
    return true;
  }

  @Override
  public final int getMinApkVersion() {
    return 212800000;
  }

  @Override
  public final ApiFeature[] getFeatures() {
    return AppSetFeatures.ALL_FEATURES;
  }
}
