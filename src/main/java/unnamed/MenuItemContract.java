package unnamed;

/** Something that stands for one menu entry. */
public interface MenuItemContract {
    MenuItemData getItem();
}
