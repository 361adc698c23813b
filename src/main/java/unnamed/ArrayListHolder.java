/*
 * Keeps a caller's ArrayList, stored as given, in the items field.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListHolder extends ListWrapperBase {

    public final ArrayList items;

    public ArrayListHolder(ArrayList items) {
        this.items = items;
    }
}
