package unnamed;

/** Data held by a {@link DataWrapperBase}. */
public interface WrappedData {
}
