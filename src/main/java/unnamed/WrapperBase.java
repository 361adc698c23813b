package unnamed;

/** Base of the wrappers that hold a source by reference. */
public abstract class WrapperBase {
}
