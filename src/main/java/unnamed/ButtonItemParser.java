package unnamed;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rows JS passes to showOptions: one map per row with "label", and the optional flags
 * "checked", "disabled", "preferred" and "destructive" and the text "description". A null entry
 * becomes an empty row, as in show().
 */
public final class ButtonItemParser {
    private ButtonItemParser() {
    }

    public static List<ButtonItem> parse(ReadableArray items) {
        ArrayList<ButtonItem> rows = new ArrayList<>(items.size());
        for (int index = 0; index < items.size(); index++) {
            ReadableMap entry = items.getMap(index);
            if (entry == null) {
                rows.add(new ButtonItem("", false, false, "", false, false));
                continue;
            }
            rows.add(new ButtonItem(
                    text(entry, "label"),
                    flag(entry, "checked"),
                    flag(entry, "disabled"),
                    text(entry, "description"),
                    flag(entry, "preferred"),
                    flag(entry, "destructive")));
        }
        return rows;
    }

    // Absent or null reads as "".
    private static String text(ReadableMap entry, String key) {
        if (!entry.hasKey(key) || entry.isNull(key)) return "";
        String value = entry.getString(key);
        return value != null ? value : "";
    }

    // Absent or null reads as false.
    private static boolean flag(ReadableMap entry, String key) {
        return entry.hasKey(key) && !entry.isNull(key) && entry.getBoolean(key);
    }
}
