/*
 * Enum with the single constant APPEND, whose ordinal is zero.
 */
package unnamed;

public enum AppendMode {
    APPEND
}
