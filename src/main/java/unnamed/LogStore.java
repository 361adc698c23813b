package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/** The SQLite store of pending and dropped log events. */
public final class LogStore {
    public final SQLiteOpenHelper helper;
    public final LogClock clock;

    public LogStore(SQLiteOpenHelper helper, LogClock clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public SQLiteDatabase openDatabase() {
        return this.helper.getWritableDatabase();
    }

    /** Runs the query on the open database and returns the events it read. */
    public List<LogEvent> query(DroppedEventQuery query) {
        return query.apply(openDatabase());
    }
}
