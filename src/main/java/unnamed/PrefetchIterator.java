/*
 * Single-method contract that reports whether another item can be obtained.
 */
package unnamed;

public interface PrefetchIterator {
    boolean hasNext();
}
