/*
 * Stores a DiscoverySelector and an active-scan flag in a Bundle, the extras, which is the stored
 * form of the request. The selector field is a cache that ensureSelector rebuilds from the extras
 * when it is null. equals, hashCode and toString call ensureSelector first, so they work whether
 * or not the cache is set.
 */
package unnamed;

import android.os.Bundle;

public final class DiscoveryRequest
{
    public final Bundle extras;
    /**
     * Cached form of the extras' "selector" bundle; it may be null until ensureSelector runs.
     */
    public DiscoverySelector selector;
    
    public DiscoveryRequest(final DiscoverySelector selector, final boolean activeScan) {
        if (selector == null) {
            // A null selector never reaches the extras, because construction ends with an
            // exception here.
            ArgumentChecks.fail("selector must not be null");
            throw null;
        }
        this.extras = new Bundle();
        this.selector = selector;
        this.extras.putBundle("selector", selector.bundle);
        this.extras.putBoolean("activeScan", activeScan);
    }
    
    /**
     * Rebuilds the cache from the stored bundle, or uses DiscoverySelector.EMPTY when the extras
     * hold none, so callers can dereference selector afterwards.
     */
    public final void ensureSelector() {
        if (this.selector == null) {
            final Bundle bundle = this.extras.getBundle("selector");
            if (bundle != null) {
                this.selector = new DiscoverySelector(bundle, null);
            }
            else {
                this.selector = DiscoverySelector.EMPTY;
            }
            if (this.selector == null) {
                this.selector = DiscoverySelector.EMPTY;
            }
        }
    }
    
    public final boolean equals(final Object selector) {
        if (selector instanceof DiscoveryRequest) {
            final DiscoveryRequest discoveryRequest = (DiscoveryRequest)selector;
            this.ensureSelector();
            final DiscoverySelector selector2 = this.selector;
            discoveryRequest.ensureSelector();
            // Two requests are equal only when their selectors are equal and their activeScan
            // values match.
            if (selector2.equals(discoveryRequest.selector) && this.isActiveScan() == discoveryRequest.isActiveScan()) {
                return true;
            }
        }
        return false;
    }
    
    public final int hashCode() {
        this.ensureSelector();
        final int hashCode = this.selector.hashCode();
        // The XOR flips the lowest bit of the selector hash for an active scan; for example,
        // selector hash 6 gives 7 when activeScan is true and 6 when it is false.
        return (this.isActiveScan() ? 1 : 0) ^ hashCode;
    }
    
    public final boolean isActiveScan() {
        // Bundle.getBoolean gives false when the key is absent.
        return this.extras.getBoolean("activeScan");
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DiscoveryRequest{ selector=");
        this.ensureSelector();
        sb.append((Object)this.selector);
        sb.append(", activeScan=");
        sb.append(this.isActiveScan());
        sb.append(", isValid=");
        this.ensureSelector();
        final DiscoverySelector current = this.selector;
        current.ensureValues();
        // isValid is true when the selector's values contain no null entry.
        return CommonUtils.appendBoolAndString(sb, !current.values.contains(null), " }");
    }
}
