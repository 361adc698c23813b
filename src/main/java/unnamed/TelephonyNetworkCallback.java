package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Tells 4G from 5G non-standalone (kind 0): the display info's override type marks NR NSA, NR
 * NSA mmWave and NR advanced as 5G NSA (10); anything else stays 4G (5).
 */
public final class TelephonyNetworkCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeListener listener;
    public final int kind;

    public TelephonyNetworkCallback(NetworkTypeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean nrNonStandalone = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        listener.notifyNetworkType(nrNonStandalone ? 10 : 5);
    }
}
