/*
 * Value wrapper around one MenuItemData. Equality and hashing delegate to the wrapped item,
 * getItem returns it, and toString renders MenuItem(item=...).
 */
package unnamed;

public final class MenuItemWrapper implements MenuItemContract {

    public final MenuItemData item;

    public MenuItemWrapper(MenuItemData item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object object) {
        // Identical references are equal at once; otherwise only another wrapper whose item equals
        // this one's matches.
        if (this != object) {
            if (object instanceof MenuItemWrapper) {
                MenuItemWrapper other = (MenuItemWrapper) object;
                if (this.item.equals(other.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final MenuItemData getItem() {
        return this.item;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MenuItem(item=");
        builder.append(this.item);
        builder.append(')');
        return builder.toString();
    }
}
