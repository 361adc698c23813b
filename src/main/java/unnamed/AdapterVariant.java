/*
 * Final AdapterBase subclass that adds no members and inherits all behavior unchanged.
 */
package unnamed;

public final class AdapterVariant extends AdapterBase {
}
