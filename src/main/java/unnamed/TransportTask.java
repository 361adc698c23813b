/*
 * Runs one of two callbacks against the ChannelTransports that owns a TransportHolder. Kind 0
 * clears the owner's reconnectTask. It then either shuts the holder's transport down with the
 * owner's shutdown status or, when that transport is still the pending one, makes it active and
 * reports READY. Any other kind removes the transport from the owner's set. Once the owner is
 * SHUTDOWN with no transports left, it queues OwnerTask kind 2 on the owner's syncExecutor.
 */
package unnamed;

public final class TransportTask implements Runnable {
    public final int kind;
    public final TransportHolder holder;

    public TransportTask(TransportHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TransportHolder holder = this.holder;
                ChannelTransports owner = (ChannelTransports) holder.owner;
                owner.reconnectTask = null;
                if (owner.shutdownStatus != null) {
                    // A shut-down owner must have no active transport; the transport from this
                    // holder is shut down instead of being used.
                    Asserts.checkState("Unexpected non-null activeTransport", owner.activeTransport == null);
                    TransportHolder current = this.holder;
                    ((TransportEntry) current.transport).shutdown(((ChannelTransports) current.owner).shutdownStatus);
                } else {
                    TransportEntry pending = owner.pendingTransport;
                    TransportEntry transport = (TransportEntry) holder.transport;
                    // The pending transport became ready, so it turns into the active one.
                    if (pending == transport) {
                        owner.activeTransport = transport;
                        ChannelTransports readyOwner = (ChannelTransports) this.holder.owner;
                        readyOwner.pendingTransport = null;
                        ChannelTransports.updateState(readyOwner, ChannelConnectivity.READY);
                    }
                }
                return;
            }
            default: {
                TransportHolder holder = this.holder;
                ((ChannelTransports) holder.owner).transports.remove((TransportEntry) holder.transport);
                // Checked after the removal, so the removal that empties the set is the one that
                // queues the final task.
                if (((ChannelTransports) this.holder.owner).stateInfo.state == ChannelConnectivity.SHUTDOWN && ((ChannelTransports) this.holder.owner).transports.isEmpty()) {
                    ChannelTransports owner = (ChannelTransports) this.holder.owner;
                    owner.syncExecutor.execute(new OwnerTask(owner, 2));
                }
                return;
            }
        }
    }
}
