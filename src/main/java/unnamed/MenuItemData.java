/*
 * Holds a menu entry's id and title as a value, compared and hashed by both fields so equal
 * entries match in hash-based collections.
 */
package unnamed;

/** One entry of a menu: its id and title. */
public final class MenuItemData {
    public final int id;
    public final CharSequence title;

    public MenuItemData(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItemData)) {
            return false;
        }
        MenuItemData that = (MenuItemData) other;
        return this.id == that.id && ObjectEquality.areEqual(this.title, that.title);
    }

    @Override
    public int hashCode() {
        // A null title counts as 0, so id 2 with a null title hashes to 2 * 31 = 62.
        return this.id * 31 + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public String toString() {
        return "MenuItemData(id=" + this.id + ", title=" + this.title + ")";
    }
}
