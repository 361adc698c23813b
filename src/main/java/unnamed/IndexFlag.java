/*
 * Immutable pair of an index and an enabled flag; the constructor drops its first argument.
 */
package unnamed;

public final class IndexFlag {
    public final int index;
    public final boolean enabled;

    public IndexFlag(int i, int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
