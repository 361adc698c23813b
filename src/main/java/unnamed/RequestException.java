package unnamed;

/**
 * Thrown when a request cannot be made or its answer cannot be used.
 */
public class RequestException extends Exception {
}
