package unnamed;

/**
 * Marks the objects delivered to a {@link SelectionListener}; each kind of selection carries its
 * own data.
 */
public interface SelectionEvent {
}
