package unnamed;

/** Where a declaration node comes from in source or binaries. */
public interface SourceElement {
}
