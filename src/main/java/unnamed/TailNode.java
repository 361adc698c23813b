/*
 * List sentinel whose flag follows link and unlink callbacks.
 */
package unnamed;

/* Tail sentinel node. */
public final class TailNode extends ListNode {
    /**
     * Set by onLinked and cleared by onUnlinked.
     */
    public boolean linked = false;

    @Override
    public final void onLinked() {
        this.linked = true;
    }

    @Override
    public final void onUnlinked() {
        this.linked = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
