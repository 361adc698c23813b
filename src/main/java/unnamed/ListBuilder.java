package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects items in the order they are handed in. */
public final class ListBuilder {
    public final List<ListItem> items = new ArrayList<>();

    public void add(ListItem item) {
        this.items.add(item);
    }
}
