package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/** Makes the cursor of a query: binds the query's arguments into the compiled statement first. */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SqlQuery query;

    public QueryCursorFactory(SqlQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        this.query.bindTo(new SqliteHandle(sqliteQuery, 1));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }
}
