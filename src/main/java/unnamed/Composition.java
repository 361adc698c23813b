package unnamed;

/**
 * A composition that composition checks look for.
 */
public interface Composition {
}
