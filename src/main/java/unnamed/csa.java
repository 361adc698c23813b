package unnamed;

/**
 * A piece of work to run, taking no arguments and giving no result.
 */
public interface csa {
    void run();
}
