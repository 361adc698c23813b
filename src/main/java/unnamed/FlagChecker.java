/*
 * Single-method check of whether an integer value is allowed.
 */
package unnamed;

public interface FlagChecker {
    boolean isAllowed(int i);
}
