package unnamed;

/** A listener that a pending operation keeps until it removes it on completion. */
public interface Removable {
}
