/*
 * BaseCommand named "sort" that carries the list given at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class SortCommand extends BaseCommand {
    public final ArrayList items;

    public SortCommand(ArrayList items) {
        super("sort");
        this.items = items;
    }
}
