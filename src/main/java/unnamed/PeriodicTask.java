/*
 * Each run reads the relay's outgoing byte counter and the clock, works out a rate from the change
 * since the previous run, and sends the totals to JS as "SeeClapRelayStats".
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.relay.RelayModule;

import java.util.TimerTask;

/** The relay's stats tick: bytes sent so far, the rate since the last tick and the open connections. */
public final class PeriodicTask extends TimerTask {

    public final RelayModule relay;
    private long lastBytes;
    private long lastNanos = System.nanoTime();

    public PeriodicTask(RelayModule relay) {
        this.relay = relay;
        // Taken at construction, so the first tick's rate counts only bytes sent since then.
        this.lastBytes = relay.getBytesOut().get();
    }

    @Override
    public void run() {
        long bytes = relay.getBytesOut().get();
        long now = System.nanoTime();
        double seconds = (now - lastNanos) / 1_000_000_000.0;
        // For example, 3,000,000 more bytes over 1.5 s gives 2,000,000 per second; a zero interval
        // reports 0.
        double rate = seconds > 0 ? (bytes - lastBytes) / seconds : 0.0;
        lastBytes = bytes;
        lastNanos = now;
        WritableMap stats = Arguments.createMap();
        stats.putDouble("bytesOut", (double) bytes);
        stats.putDouble("bytesPerSecond", rate);
        stats.putInt("clients", relay.getClients().size());
        stats.putInt("gateways", relay.getGateways().size());
        relay.emit("SeeClapRelayStats", stats);
    }
}
