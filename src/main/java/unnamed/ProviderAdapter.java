/*
 * Reports itself active whenever the range source's current state is enabled, reading that state
 * on every call.
 */
package unnamed;

public final class ProviderAdapter implements ActiveCheck {

    public ChangeListener listener;
    public final RangeSource source;

    public ProviderAdapter(ChangeListener listener, RangeSource source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final boolean isActive() {
        return this.source.getState().isEnabled();
    }
}
