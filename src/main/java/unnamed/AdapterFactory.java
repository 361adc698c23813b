/*
 * Creates a TypeAdapterBase for a TypeDescriptor; SqlDateAdapter's factory returns null for types
 * it doesn't handle.
 */
package unnamed;

public interface AdapterFactory {
    TypeAdapterBase create(Wrapper3 wrapper3, TypeDescriptor type);
}
