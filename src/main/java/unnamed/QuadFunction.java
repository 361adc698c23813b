package unnamed;

/**
 * A function of four values, here the left, top, right and bottom edges of a rectangle.
 */
public interface QuadFunction {
    Object apply(Object left, Object top, Object right, Integer bottom);
}
