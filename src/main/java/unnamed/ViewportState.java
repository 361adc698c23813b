package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The visible window of a paged list: offset is the scroll position in pixels, entries the
 * loaded entries in order, each itemSize pixels tall.
 */
public final class ViewportState {
    public final int itemSize;
    public final List<PageEntry> entries = new ArrayList<>();
    public int offset;

    public ViewportState(int itemSize) {
        this.itemSize = itemSize;
    }

    public final void scrollBy(int delta) {
        this.offset += delta;
    }

    /** Where anchor lies, in pixels from the top of the list. */
    public final int positionOf(AnchorItem anchor) {
        return anchor.position;
    }
}
