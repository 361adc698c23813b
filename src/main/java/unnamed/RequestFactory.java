/*
 * Single-method interface that turns a RequestSpec into a RequestHandle.
 */
package unnamed;

public interface RequestFactory {
	RequestHandle create(final RequestSpec request);
}
