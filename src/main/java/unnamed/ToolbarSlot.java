/*
 * Five toolbar positions: left, center, right, back and search bar.
 */
package unnamed;

public enum ToolbarSlot {
    LEFT,
    CENTER,
    RIGHT,

    BACK,

    SEARCH_BAR;

    private ToolbarSlot() {
    }
}
