package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Binds a query's arguments by their types (null, string, whole number, real number, blob) as the
 * cursor is made, so numbers stay numbers rather than being bound as text.
 */
public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Object[] args;

    public BindingCursorFactory(Object[] args) {
        this.args = args;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // SQLite argument indexes start at 1.
            int index = i + 1;
            if (arg == null) {
                query.bindNull(index);
            } else if (arg instanceof String) {
                query.bindString(index, (String) arg);
            } else if (arg instanceof Integer || arg instanceof Long || arg instanceof Short || arg instanceof Byte) {
                query.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Double || arg instanceof Float) {
                query.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Boolean) {
                query.bindLong(index, ((Boolean) arg) ? 1L : 0L);
            } else if (arg instanceof byte[]) {
                query.bindBlob(index, (byte[]) arg);
            } else {
                throw new IllegalArgumentException("Unknown argument type: " + arg.getClass());
            }
        }
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
