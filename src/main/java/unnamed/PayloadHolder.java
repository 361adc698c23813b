package unnamed;

import android.os.Bundle;

/**
 * Saves the state of its payload: saveState() returns the Bundle the payload wrote, or null when
 * there is no payload or it wrote nothing.
 */
public final class PayloadHolder {
    public BundleWriter payload;

    public PayloadHolder(BundleWriter payload) {
        this.payload = payload;
    }

    public final Bundle saveState() {
        return (Bundle) new MultiTaskInvoker(this, 20).invoke();
    }
}
