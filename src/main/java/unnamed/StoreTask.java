package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Hands the open database and a key to the store callback when it runs. kind says which store
 * step made it; the database must still be open then, or IllegalStateException is thrown.
 */
public final class StoreTask implements Runnable {
    public final int kind;
    public final SQLiteDatabase database;
    public final String key;
    public final StoreCallback callback;

    public StoreTask(int kind, SQLiteDatabase database, String key, StoreCallback callback) {
        this.kind = kind;
        this.database = database;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!this.database.isOpen()) {
            throw new IllegalStateException("Store step " + this.kind + " ran after the database was closed");
        }
        this.callback.onDatabase(this.database, this.key);
    }
}
