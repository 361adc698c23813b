/*
 * Answers both property() and propertyView() with the same owner, so callers reach the one
 * LazyPropertyReference through either view.
 */
package unnamed;

/** The getter of a {@link LazyPropertyReference}. */
public final class PropertyGetter extends PropertyAccessor {
    public final LazyPropertyReference owner;

    public PropertyGetter(LazyPropertyReference owner) {
        this.owner = owner;
    }

    @Override
    public BaseProperty property() {
        return owner;
    }

    @Override
    public PropertyView propertyView() {
        return owner;
    }
}
