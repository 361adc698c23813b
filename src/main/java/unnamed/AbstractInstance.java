package unnamed;

/** Base of the shared DefaultInstance singleton. */
public abstract class AbstractInstance {
}
