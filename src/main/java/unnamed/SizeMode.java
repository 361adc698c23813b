/*
 * Fixed set of three size modes, with ordinals in declaration order from zero.
 */
package unnamed;

public enum SizeMode {
    SMALL,
    DEFAULT,
    DYNAMIC
}
