package unnamed;

/**
 * Maps one value to another.
 */
public interface ds6 {
    Object apply(Object obj);
}
