/*
 * Five view-level options, such as orientation and navigation bar visibility.
 */
package unnamed;

public enum ViewOption {
    ORIENTATION,
    STYLE,
    HIDDEN,
    ANIMATED,
    NAVIGATION_BAR_HIDDEN
}
