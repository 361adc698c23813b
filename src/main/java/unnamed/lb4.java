package unnamed;

/**
 * Takes one value.
 */
public interface lb4 {
    void f(Object obj);
}
