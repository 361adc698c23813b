package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.discovery.SeeClapDiscoveryModule;

/**
 * Discovery callbacks for one discovery session. Found services are queued for resolving once
 * per name; lost services are reported to JS. Callbacks from a session that is no longer the
 * active one are ignored.
 */
public final class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {
    public final SeeClapDiscoveryModule module;
    public final int session;
    public final NsdManager nsdManager;

    public ServiceDiscoveryListener(SeeClapDiscoveryModule module, int session, NsdManager nsdManager) {
        this.module = module;
        this.session = session;
        this.nsdManager = nsdManager;
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        // A stop that ran while discovery was starting has already cleared the session.
        if (this.module.activeSession != this.session) {
            this.module.stopForSession(this.session);
        }
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        // Names still waiting to resolve for this session are freed.
        this.module.getResolving().values().removeIf(value -> value == this.session);
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        this.module.stopForSession(this.session);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        this.module.stopForSession(this.session);
    }

    @Override
    public void onServiceFound(NsdServiceInfo serviceInfo) {
        if (this.module.activeSession != this.session) return;
        String name = serviceInfo.getServiceName();
        if (name == null) return;
        // A name already being resolved is not queued again.
        if (this.module.getResolving().putIfAbsent(name, this.session) != null) return;
        this.module.enqueue(this.nsdManager, serviceInfo, name, this.session);
    }

    @Override
    public void onServiceLost(NsdServiceInfo serviceInfo) {
        if (this.module.activeSession != this.session) return;
        String name = serviceInfo.getServiceName();
        if (name == null) return;
        WritableMap payload = Arguments.createMap();
        payload.putString("name", name);
        payload.putInt("discoverySession", this.session);
        this.module.emit("seeclapServerLost", payload);
    }
}
