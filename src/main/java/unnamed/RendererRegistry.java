package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The DLNA renderers found so far, keyed by device id in the order they were found, with aliases
 * (the description URLs they answered with) pointing at those ids. Callers hold the controller's
 * lock.
 */
public final class RendererRegistry {
    /** A device silent for longer than this may be removed. */
    public final long ttlMs;
    /** A device added less than this long ago is never removed. */
    public final long graceMs;
    /** Searches in a row a device must miss before it may be removed. */
    public final int maxMisses;
    public final LinkedHashMap<String, DeviceEntry> devices = new LinkedHashMap<>();
    public final HashMap<String, String> aliases = new HashMap<>();

    public RendererRegistry(long ttlMs, long graceMs, int maxMisses) {
        this.ttlMs = ttlMs;
        this.graceMs = graceMs;
        this.maxMisses = maxMisses;
    }

    /** Adds or replaces a renderer; returns true when it was not known before. */
    public final boolean put(RendererSession renderer, String alias, long now) {
        DeviceEntry previous = devices.put(renderer.deviceId, new DeviceEntry(renderer, now));
        if (alias != null) {
            aliases.put(alias, renderer.deviceId);
        }
        return previous == null;
    }

    /**
     * Settles one search: devices marked present are seen now, the others count a miss and go once
     * they missed maxMisses searches, were silent for ttlMs and are past their grace period.
     * Returns true when a device was removed.
     */
    public final boolean prune(long now) {
        boolean removed = false;
        Iterator<DeviceEntry> iterator = devices.values().iterator();
        while (iterator.hasNext()) {
            DeviceEntry entry = iterator.next();
            if (entry.present) {
                entry.lastSeen = now;
                entry.misses = 0;
                continue;
            }
            entry.misses++;
            if (entry.misses >= maxMisses && now - entry.lastSeen >= ttlMs && now - entry.addedAt >= graceMs) {
                iterator.remove();
                removeAliases(entry.renderer.deviceId);
                removed = true;
            }
        }
        return removed;
    }

    public final void removeAliases(String deviceId) {
        Iterator<Map.Entry<String, String>> iterator = aliases.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().equals(deviceId)) {
                iterator.remove();
            }
        }
    }

    /** The renderers in the order they were found. */
    public final ArrayList<RendererSession> snapshot() {
        ArrayList<RendererSession> list = new ArrayList<>(devices.size());
        for (DeviceEntry entry : devices.values()) {
            list.add(entry.renderer);
        }
        return list;
    }
}
