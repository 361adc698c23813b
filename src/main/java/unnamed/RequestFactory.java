package unnamed;

/**
 * Builds one FetchResult for the given NetworkRequest.
 */
public interface RequestFactory {
	FetchResult create(final NetworkRequest request);
}
