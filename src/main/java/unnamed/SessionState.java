package unnamed;

/**
 * Which cast protocol owns the session: the one connected (activeProtocol) and the one a connect
 * is waiting for (pendingProtocol). Callers lock on this object when they change both together.
 */
public final class SessionState {
    public DeviceProtocol activeProtocol;
    public DeviceProtocol pendingProtocol;

    public final synchronized boolean isActive(DeviceProtocol protocol) {
        return activeProtocol == protocol;
    }

    /**
     * Applies a connection change reported by one protocol. A report from a protocol that no
     * longer owns the session (another one is pending or active) is stale: nothing changes and
     * false is returned, so the caller does not forward it.
     */
    public final synchronized boolean updateConnection(DeviceProtocol protocol, boolean connected, boolean disconnected) {
        DeviceProtocol owner = pendingProtocol != null ? pendingProtocol : activeProtocol;
        if (owner != null && owner != protocol) {
            return false;
        }
        if (connected) {
            activeProtocol = protocol;
            pendingProtocol = null;
        } else if (disconnected) {
            if (activeProtocol == protocol) {
                activeProtocol = null;
            }
            if (pendingProtocol == protocol) {
                pendingProtocol = null;
            }
        }
        return true;
    }
}
