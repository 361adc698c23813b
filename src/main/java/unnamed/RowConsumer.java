package unnamed;

import android.database.Cursor;

/**
 * Takes the cursor's current row.
 */
public interface RowConsumer {
    void accept(Cursor cursor);
}
