/*
 * Two launch modes, MAIN and DEFAULT, with no behaviour attached.
 */
package unnamed;

public enum LaunchMode {
    MAIN,
    DEFAULT,
}
