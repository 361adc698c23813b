/*
 * Represents a watch-next program as a ContentValues map. fromCursor fills the base columns
 * through ProgramRecord.populateBuilder, then copies the watch-next type and the last engagement
 * time when the cursor has them. Equality compares only these maps, and toContentValues removes
 * both extra columns below API 26.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;

public final class WatchNextProgram extends ProgramRecord {
    static {
        String[][] extraColumns = {{"watch_next_type", "last_engagement_time_utc_millis"}};
        String[] projection = (String[]) ArrayUtils.concat(ProgramRecord.BASE_COLUMNS, extraColumns);
    }

    public static WatchNextProgram fromCursor(Cursor cursor) {
        ProgramRecordBuilder builder = new WatchNextBuilder();
        ProgramRecord.populateBuilder(cursor, builder);
        int columnIndex = cursor.getColumnIndex("watch_next_type");
        ContentValues contentValues = builder.values;
        // A missing column (index -1) or an SQL NULL leaves the key absent instead of storing 0;
        // the same rule applies to the engagement time.
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            contentValues.put("watch_next_type", Integer.valueOf(cursor.getInt(columnIndex)));
        }
        int columnIndex2 = cursor.getColumnIndex("last_engagement_time_utc_millis");
        if (columnIndex2 >= 0 && !cursor.isNull(columnIndex2)) {
            contentValues.put("last_engagement_time_utc_millis", Long.valueOf(cursor.getLong(columnIndex2)));
        }
        WatchNextProgram watchNextProgram = new WatchNextProgram();
        watchNextProgram.values = contentValues;
        return watchNextProgram;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WatchNextProgram)) {
            return false;
        }
        return this.values.equals(((WatchNextProgram) obj).values);
    }

    public final ContentValues toContentValues() {
        ContentValues contentValues = super.toValues();
        // Below API 26 the returned values keep only the base columns, because both watch-next
        // keys are removed.
        if (Build.VERSION.SDK_INT < 26) {
            contentValues.remove("watch_next_type");
            contentValues.remove("last_engagement_time_utc_millis");
        }
        return contentValues;
    }

    @Override
    public final String toString() {
        return "WatchNextProgram{" + this.values.toString() + "}";
    }
}
