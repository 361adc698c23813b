/*
 * Snapshots the MutableRef's current value as a ModelEntry at construction.
 */
package unnamed;

public final class ModelHolder {
    public final ModelEntry entry;

    public ModelHolder(MutableRef mutableRef) {
        this.entry = (ModelEntry) mutableRef.value;
    }
}
