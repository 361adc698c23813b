/*
 * Passes a received result code on to the owning connection's listener through an executor. This
 * happens only when a flag read from the shared flags holder is on and a listener is set.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResultListener extends z32 {
  public final AdServiceConnection owner;

  public BundleResultListener(AdServiceConnection adServiceConnection) {
    this.owner = adServiceConnection;
  }

  @Override
  public final void onReceiveResult(int returnCode, Bundle resultData) {
    AdServiceConnection adServiceConnection = this.owner;
    adServiceConnection.getClass();
    if (((Boolean) FlagsHolder.instance.flags.get(FlagRegistry.O5)).booleanValue() && adServiceConnection.listener != null) {
      off.a.execute(new y4(adServiceConnection, returnCode, 10));
    }
  }
}
