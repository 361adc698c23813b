package unnamed;

import android.database.Cursor;

/**
 * Turns the cursor's current row into a value.
 */
public interface RowMapper {
    Object apply(Cursor cursor);
}
