/*
 * Runs one store write chosen by kind: kind 4 files a bundle's metadata in the stage's bundle map
 * under its bundle id, and every other kind throws IllegalStateException.
 */
package unnamed;

/** Store writes run by kind inside {@link LocalStore#perform}. */
public final class StateUpdate implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public StateUpdate(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kind 4 needs first to be a Stage and second a BundleMetadata, or the casts throw
        // ClassCastException.
        if (kind == 4) {
            BundleMetadata metadata = (BundleMetadata) second;
            ((Stage) first).bundles.put(metadata.bundleId, metadata);
            return;
        }
        throw new IllegalStateException("StateUpdate kind " + kind);
    }
}
