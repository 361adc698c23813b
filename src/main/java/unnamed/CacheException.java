/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

public final class CacheException extends RuntimeException
{
    public CacheException(final String message) {
        super(message);
    }
}
