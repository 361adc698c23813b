package unnamed;

/**
 * A test on one value.
 */
public interface kl3 {
    boolean k(Object obj);
}
