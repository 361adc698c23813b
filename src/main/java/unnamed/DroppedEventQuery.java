/*
 * apply switches on kind: kind 12 reads every row of log_event_dropped into a list of LogEvent,
 * and any other kind throws.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** A read on the log database, chosen by kind: 12 reads every dropped-event row. */
public final class DroppedEventQuery {
    public final int kind;

    public DroppedEventQuery(int kind) {
        this.kind = kind;
    }

    public List<LogEvent> apply(SQLiteDatabase db) {
        switch (this.kind) {
            case 12:
                ArrayList<LogEvent> events = new ArrayList<>();
                Cursor cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                try {
                    while (cursor.moveToNext()) {
                        // Columns are read by their position in the SELECT: source as text, reason
                        // as int, count as long.
                        events.add(new LogEvent(cursor.getString(0), cursor.getInt(1), cursor.getLong(2)));
                    }
                } finally {
                    // Closing in finally frees the cursor even when reading a row throws.
                    cursor.close();
                }
                return events;
            default:
                throw new IllegalStateException("DroppedEventQuery kind " + this.kind);
        }
    }
}
