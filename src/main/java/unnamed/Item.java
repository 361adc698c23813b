package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A node in a tree of items owned by an ItemSource: a value and the child items under it. */
public final class Item {
    public final ItemSource owner;
    public final Object value;
    public final List<Item> children = new ArrayList<>();

    public Item(ItemSource owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    /**
     * The item and its descendants down to maxDepth levels below it (0: the item alone), each
     * parent before its children.
     */
    public static List<Item> gather(int maxDepth, Item root) {
        List<Item> items = new ArrayList<>();
        collect(root, maxDepth, items);
        return items;
    }

    private static void collect(Item item, int depth, List<Item> items) {
        items.add(item);
        if (depth > 0) {
            for (Item child : item.children) {
                collect(child, depth - 1, items);
            }
        }
    }
}
