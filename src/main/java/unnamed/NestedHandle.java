package unnamed;

/** A handle owned by another handle, released together with its owner rather than on its own. */
public interface NestedHandle {
}
