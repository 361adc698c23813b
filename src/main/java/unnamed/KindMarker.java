package unnamed;

/** Base of the shared kind markers; a kind is told apart by which instance it is. */
public abstract class KindMarker {
}
