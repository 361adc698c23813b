/*
 * Collects the values of the items gathered from a root whose values pass a predicate.
 */
package unnamed;

import java.util.List;

public final class FilteredItems {
    public final ItemSource source;
    public final ItemSet filtered;

    public FilteredItems(Item root, ValuePredicate predicate) {
        this.source = root.owner;
        List<Item> items = Item.gather(4, root);
        // Sized to the gathered count, which is the largest the set can become.
        this.filtered = new ItemSet(items.size());

        for (Item item : items) {
            if (predicate.test(item.value)) {
                this.filtered.add(item.value);
            }
        }

    }
}
