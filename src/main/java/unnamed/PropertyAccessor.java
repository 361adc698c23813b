package unnamed;

/** An accessor of a property of a {@link LazyPropertyReference}. */
public abstract class PropertyAccessor extends AccessorBase {
}
