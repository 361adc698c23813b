/*
 * Supplies a value on demand chosen by type: 0 returns the host registry's current entry, or
 * creates one with the default policy, and any other type resolves the owner with false.
 */
package unnamed;

public final class ScopedValueSupplier implements ValueFactory {
    public final int type;
    public final StateOwner owner;

    public ScopedValueSupplier(StateOwner stateOwner, int i) {
        this.type = i;
        this.owner = stateOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                StateOwner stateOwner = this.owner;
                StateEntry currentEntry = stateOwner.getHost().getRegistry().getCurrent();
                if (currentEntry != null) {
                    return currentEntry;
                }
                // Creation happens only when the registry has no current entry.
                return StateEntries.create(stateOwner.getHost().getRegistry(), EntryPolicy.DEFAULT);
            default:
                return StateOwners.resolve(this.owner, false);
        }
    }
}
