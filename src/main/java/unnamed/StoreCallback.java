package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Does the store's work for one key on the open database. */
public interface StoreCallback {
    void onDatabase(SQLiteDatabase database, String key);
}
