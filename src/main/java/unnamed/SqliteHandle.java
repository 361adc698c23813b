/*
 * Wraps one of four objects behind a type code so one Closeable can release each the right way: a
 * database, a compiled program, a duplicated byte buffer or a raw inflater. Typed helpers cast
 * target to the kind they expect, so calling one on a handle of another kind throws
 * ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public class SqliteHandle implements Closeable {
    // 0 = database, 1 = compiled program, 2 = byte buffer, otherwise inflater
    public final int type;
    /**
     * Its class must match type, since every helper casts it without checking.
     */
    public final Object target;
    public static final String[] NO_ARGS = new String[0];

    public SqliteHandle(ByteBuffer buffer) {
        this.type = 2;
        // duplicate() gives this handle its own position and limit over the same bytes, so reads
        // here leave the caller's buffer position alone.
        this.target = buffer.duplicate();
    }

    /**
     * id must agree with target's class: 0 for SQLiteDatabase, 1 for SQLiteProgram. close() does
     * nothing for 2 and treats any other value as an Inflater.
     */
    public SqliteHandle(SQLiteClosable target, int id) {
        this.type = id;
        this.target = target;

    }

    @Override
    public final void close() {
        switch (type) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) target;
                database.close();
                break;
            case 1:
                SQLiteProgram program = (SQLiteProgram) target;
                program.close();
                break;
            // A byte buffer needs no release, so nothing is done.
            case 2:
                break;
            default:
                Inflater inflater = (Inflater) target;
                inflater.end();
        }
    }

    private final void onReset() {
    }

    public SqliteHandle() {
        this.type = 3;
        // true selects raw deflate data with no zlib header or checksum.
        this.target = new Inflater(true);
    }

    public void execSQL2(String sql) {
        SQLiteDatabase db = (SQLiteDatabase) target;
        db.execSQL(sql);
    }

    public void bindLong2(int idx, long value) {
        SQLiteProgram program = (SQLiteProgram) target;
        program.bindLong(idx, value);

    }

    public long position2() {
        ByteBuffer buffer = (ByteBuffer) target;
        return buffer.position();
    }

    public Cursor query(SqlQuery query) {
        SQLiteDatabase database = (SQLiteDatabase) target;
        QueryCursorFactory factory = new QueryCursorFactory(query);
        return database.rawQueryWithFactory(
                factory
                , query.getSql(), NO_ARGS, null
        );
    }


    public Cursor queryString(String string) {
        SimpleSqlQuery query = new SimpleSqlQuery(string, NO_ARGS);
        return this.query(query);
    }


    public void setTransactionSuccessful2() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        database.setTransactionSuccessful();
    }

    public void bindBlob2(byte[] value, int idx) {
        SQLiteProgram program = (SQLiteProgram) target;
        program.bindBlob(idx, value);
    }

    public void beginTransaction2() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        database.beginTransaction();
    }

    public void bindString2(int idx, String value) {
        SQLiteProgram program = (SQLiteProgram) target;
        program.bindString(idx, value);
    }

    public void bindNull2(int idx) {
        SQLiteProgram program = (SQLiteProgram) target;
        program.bindNull(idx);
    }

    public void endTransaction2() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        database.endTransaction();
    }

    public int read(ByteBuffer ab) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // End of data is reported as -1 only when the destination has room. A full destination
        // gets 0 even at the end.
        if (buffer.remaining() == 0 && ab.remaining() > 0) {
            return -1;
        } else {
            // Copies the smaller of the two remaining counts and advances both positions. For
            // example, 100 bytes left here and 40 bytes of room gives 40.
            int toBeRead = Math.min(ab.remaining(), buffer.remaining());
            byte[] arr = new byte[toBeRead];
            buffer.get(arr);
            ab.put(arr);
            return toBeRead;
        }
    }
}
