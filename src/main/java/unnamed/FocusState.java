package unnamed;

/**
 * Which item of a rail holds focus: its key, the binding key the rail had then, and an epoch that
 * goes up whenever the focused key changes or focus leaves, so work tagged with an older epoch can
 * be told apart.
 */
public final class FocusState {
    public String bindingKey;
    public String focusedKey;
    public long epoch;

    /** Whether the given epoch, binding key and item key all describe the current focus. */
    public final boolean matches(long epoch, String bindingKey, String itemKey) {
        return this.epoch == epoch && Equality.areEqual(this.bindingKey, bindingKey)
                && itemKey != null && itemKey.equals(this.focusedKey);
    }
}
