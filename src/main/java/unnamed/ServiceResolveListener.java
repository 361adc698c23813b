/*
 * Handles the result of resolving one discovered network service for the discovery module. Each
 * callback compares the module's active session with the session captured at construction, and
 * every path calls module.finishResolve. A busy resolver gets the service queued for another try;
 * a successful resolve becomes a React Native map of host, address, port and TXT fields emitted as
 * an event.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.discovery.SeeClapDiscoveryModule;

import java.net.InetAddress;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class ServiceResolveListener implements NsdManager.ResolveListener {
    public final SeeClapDiscoveryModule module;
    public final NsdManager nsdManager;
    public final NsdServiceInfo serviceInfo;
    public final String serviceName;
    /**
     * Session this listener belongs to; once module.activeSession differs, results are dropped.
     */
    public final int session;

    public ServiceResolveListener(SeeClapDiscoveryModule module, NsdManager nsdManager, NsdServiceInfo serviceInfo,
                                  String serviceName, int session) {
        this.module = module;
        this.nsdManager = nsdManager;
        this.serviceInfo = serviceInfo;
        this.serviceName = serviceName;
        this.session = session;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo failedInfo, int errorCode) {
        if (this.module.activeSession != this.session) {
            this.module.finishResolve(this.nsdManager, this.serviceName, this.session);
            return;
        }
        if (errorCode == NsdManager.FAILURE_ALREADY_ACTIVE) {
            // Another resolve is running; queue this service to be resolved again later.
            synchronized (this.module.queueLock) {
                // Rechecked under queueLock because the session can change after the unlocked
                // check; the entry is queued only if it still matches.
                if (this.module.activeSession == this.session) {
                    this.module.queue.addLast(new Pair(this.serviceInfo, Integer.valueOf(this.session)));
                }
            }
            this.module.finishResolve(this.nsdManager, null, this.session);
            return;
        }
        this.module.finishResolve(this.nsdManager, this.serviceName, this.session);
    }

    @Override
    public void onServiceResolved(NsdServiceInfo resolvedInfo) {
        // finishResolve runs before the session check, so a stale result still reaches it; the
        // result is then dropped if the session changed or no host address text exists.
        this.module.finishResolve(this.nsdManager, this.serviceName, this.session);
        if (this.module.activeSession != this.session) return;

        InetAddress address = resolvedInfo.getHost();
        if (address == null) return;
        String host = address.getHostAddress();
        if (host == null) return;

        Map<String, String> txtRecord = this.module.readTxt(resolvedInfo);
        String portString = txtRecord.get("port");
        Integer parsedPort;
        int port;
        // A base-10 TXT port overrides the resolved one: "8080" gives 8080 and "abc" falls back to
        // getPort(), but "0" or "-1" parse and fail the check below, dropping the service.
        if (portString != null && (parsedPort = StringsKt.toIntOrNull(portString, 10)) != null) {
            port = parsedPort;
        } else {
            port = resolvedInfo.getPort();
        }

        if (port <= 0) return;

        WritableMap payload = Arguments.createMap();
        payload.putString("name", this.serviceName);
        String deviceName = txtRecord.get("device_name");
        // host prefers the TXT device name over the IP text; address is always the IP, and absent
        // TXT keys go in as null.
        payload.putString("host", deviceName == null ? host : deviceName);
        payload.putString("address", host);
        payload.putInt("port", port);
        payload.putString("serverId", txtRecord.get("server_id"));
        payload.putString("userSignature", txtRecord.get("user_signature"));
        payload.putString("deviceName", txtRecord.get("device_name"));
        payload.putString("ownerHint", txtRecord.get("owner_hint"));
        payload.putInt("discoverySession", this.session);

        this.module.emit("seeclapServerFound", payload);
    }
}
