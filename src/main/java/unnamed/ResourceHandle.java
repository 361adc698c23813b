package unnamed;

/**
 * A held resource and the value it lends (result); kind tells what is held. Kind 20 is a lease on
 * a backdrop's large decode (owner, a DecodeRequest) and its bitmap: while it stands the request
 * counts one more user, its ledger reservation one more holder, and DecodeTracker.largeLeased is
 * set. release() gives all of that back, once.
 */
public final class ResourceHandle {
    public final int kind;
    public final Object owner;
    public final Object result;
    public boolean released;

    public ResourceHandle(int kind, Object owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    public final void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        switch (this.kind) {
            case 20: {
                DecodeRequest request = (DecodeRequest) this.owner;
                MemoryLedger ledger = DecodeTracker.memoryCache;
                synchronized (ledger) {
                    DecodeAllocation entry = (DecodeAllocation) ledger.entries.get(request.key);
                    if (entry != null && entry.refCount > 0) {
                        entry.refCount--;
                        // The bytes go back once neither the request nor a holder keeps them.
                        if (entry.refCount == 0 && !entry.inUse) {
                            ledger.entries.remove(request.key);
                        }
                    }
                }
                request.useCount--;
                DecodeTracker.largeLeased = false;
                DecodeTracker.releaseRequest(request);
                return;
            }
            default:
                throw new IllegalStateException("Unknown resource kind " + this.kind);
        }
    }
}
