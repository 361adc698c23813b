package unnamed;

import android.os.Bundle;

/**
 * Writes its state into a Bundle it is given.
 */
public interface BundleWriter {
    void populate(Bundle bundle);
}
