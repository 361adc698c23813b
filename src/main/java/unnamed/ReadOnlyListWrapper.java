/*
 * Wraps a list in an unmodifiable view, so later changes to the passed ArrayList still show
 * through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadOnlyListWrapper extends ResultBase {
    public final List items;

    public ReadOnlyListWrapper(ArrayList arrayList) {
        this.items = Collections.unmodifiableList(arrayList);
    }
}
