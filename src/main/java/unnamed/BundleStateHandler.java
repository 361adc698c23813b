package unnamed;

import android.os.Bundle;

/** Keeps its state across the owner's re-creation: told when the owner is created, restored and saved. */
public interface BundleStateHandler {
    void onCreateState(Bundle savedState);

    void onRestoreState(Bundle savedState);

    void onSaveInstanceState(Bundle outState);
}
