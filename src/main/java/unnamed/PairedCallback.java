/*
 * Callback notified on attaching to and detaching from a PairedItem.
 */
package unnamed;

public interface PairedCallback {
    void attachTo(PairedItem pairedContent);

    void detachFrom(PairedItem pairedContent);
}
