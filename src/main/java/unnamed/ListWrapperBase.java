package unnamed;

/** Base type of objects that wrap a list. */
public abstract class ListWrapperBase {
}
