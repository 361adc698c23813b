package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A toolbar menu: its entries in order, each with a key, a title and an icon. Menus are immutable. */
public final class Menu {
    public final List<Entry> items;

    public Menu(List<Entry> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /**
     * The entries with the icon of every entry under key replaced by icon. When no entry changes,
     * items itself is returned, so callers can tell "no update" by identity.
     */
    public static List<Entry> withIcon(List<Entry> items, String key, Drawable icon) {
        List<Entry> updated = null;
        for (int i = 0; i < items.size(); i++) {
            Entry entry = items.get(i);
            if (entry.key.equals(key) && entry.icon != icon) {
                if (updated == null) {
                    updated = new ArrayList<>(items);
                }
                updated.set(i, new Entry(entry.key, entry.title, icon));
            }
        }
        return updated == null ? items : updated;
    }

    /** A menu like menu with items as its entries. */
    public static Menu withItems(Menu menu, List<Entry> items) {
        return new Menu(items);
    }

    /** One menu entry. */
    public static final class Entry {
        public final String key;
        public final String title;
        public final Drawable icon;

        public Entry(String key, String title, Drawable icon) {
            this.key = key;
            this.title = title;
            this.icon = icon;
        }
    }
}
