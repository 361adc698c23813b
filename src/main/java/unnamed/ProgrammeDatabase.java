/*
 * Builds a programme guide database in a temporary SQLite file beside the target, then swaps it
 * into place. The constructor opens the temp file with journaling and syncing off, creates the
 * program and meta tables, begins one transaction and compiles the six-column insert that callers
 * run for each row. finish must come last: it commits, adds a channel/start index and an optional
 * full-text title index, records metadata, closes the database and renames the temp file over the
 * target. close instead abandons an unfinished build by rolling back and deleting the temp file;
 * once finish has closed the database, close does nothing.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;

public final class ProgrammeDatabase implements AutoCloseable {
    public final File file;
    public final File tempFile;
    public final SQLiteDatabase db;
    public final SQLiteStatement insertStatement;
    public long programCount;
    public boolean open;

    public ProgrammeDatabase(File file) throws IOException {
        this.file = file;
        this.tempFile = new File(file.getPath() + ".tmp");
        this.open = true;
        // A leftover temp file is removed first because CREATE_IF_NECESSARY would otherwise reopen
        // it and append to its old rows.
        tempFile.delete();
        GridViewRegistry.cleanUp(tempFile);
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(tempFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);

        this.db = sqLiteDatabase;

        Cursor cursor = this.db.rawQuery("PRAGMA journal_mode=OFF", null);

        try {
            cursor.moveToFirst();
        } catch (Throwable firstEx) {
            try {
                throw firstEx;
            } finally {
                Closeables.closeFinally(cursor, firstEx);
            }
        }
        cursor.close();
        // Durability is traded for load speed; a failed build only loses the temp file, which
        // close deletes.
        this.db.execSQL("PRAGMA synchronous=OFF");
        this.db.execSQL("PRAGMA temp_store=MEMORY");
        this.db.execSQL("CREATE TABLE IF NOT EXISTS program(\n        channel_id TEXT NOT NULL, start_at INTEGER NOT NULL, stop_at INTEGER NOT NULL,\n        title TEXT NOT NULL, description TEXT, image_url TEXT)");
        this.db.execSQL("CREATE TABLE IF NOT EXISTS meta(key TEXT PRIMARY KEY, value TEXT)");
        // One transaction spans every insert until finish commits it or close ends it without
        // success, which rolls it back.
        this.db.beginTransaction();


        // Parameters bind in column order: channel_id, start_at, stop_at, title, description,
        // image_url.
        SQLiteStatement sqLiteStatement = this.db.compileStatement("INSERT INTO program(channel_id, start_at, stop_at, title, description, image_url) VALUES(?, ?, ?, ?, ?, ?)");

        this.insertStatement = sqLiteStatement;

    }

    /**
     * syncedAt is stored as text in meta under synced_at; programCount is written with its current
     * value, which this class never changes.
     */
    public final void finish(long syncedAt) {
        SQLiteDatabase sQLiteDatabase = this.db;
        sQLiteDatabase.setTransactionSuccessful();
        sQLiteDatabase.endTransaction();

        this.insertStatement.close();

        // The index is created after the bulk load, so it is built once rather than updated on
        // every insert.
        sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS idx_channel_start ON program(channel_id, start_at)");

        CopyOnWriteArraySet copyOnWriteArraySet = GridViewRegistry.entries;

        Object result;

        try {
            // content="program" makes this an external-content FTS4 table that holds no copy of
            // the titles, so it must be filled by rowid from program, as done below.
            sQLiteDatabase.execSQL("CREATE VIRTUAL TABLE program_fts USING fts4(content=\"program\", title, tokenize=unicode61)");
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }

        boolean titleIndexed;

        // Fall back to the simple tokenizer when unicode61 is unavailable.
        if (result instanceof ResultFailure) {
            try {
                sQLiteDatabase.execSQL("CREATE VIRTUAL TABLE program_fts USING fts4(content=\"program\", title, tokenize=simple)");
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
        }

        // titleIndexed ends up true only when both creating and filling the FTS table succeed; a
        // failed fill drops the table so no partial index is left behind.
        if (result instanceof ResultFailure) {
            titleIndexed = false;
        } else {
            try {
                sQLiteDatabase.execSQL("INSERT INTO program_fts(rowid, title) SELECT rowid, title FROM program");
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            if (!(result instanceof ResultFailure)) {
                titleIndexed = true;
            } else {
                try {
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS program_fts");
                } catch (Throwable ignored) {

                }
                titleIndexed = false;
            }
        }

        boolean finalTitleIndexed = titleIndexed;

        // INSERT OR REPLACE on the key primary key overwrites earlier values; title_index is "1"
        // or "0" so readers can tell whether program_fts exists.
        sQLiteDatabase.execSQL("INSERT OR REPLACE INTO meta(key, value) VALUES('source','xmltv'),('synced_at',?),('program_count',?),('title_index',?)", new Object[]{String.valueOf(syncedAt), String.valueOf(this.programCount), finalTitleIndexed ? "1" : "0"});
        sQLiteDatabase.close();
        // Marking the database closed here makes a later close() return at once instead of ending
        // the transaction or closing the database again.
        this.open = false;

        // The old target's -wal and -shm files are deleted so they are not read together with the
        // newly renamed database.
        if (this.tempFile.renameTo(this.file)) {
            File fileX = new File(this.file.getPath() + "-wal");
            fileX.delete();

            File fileY = new File(this.file.getPath() + "-shm");
            fileY.delete();

        } else {
            // When the rename fails the target is left as it was, the temp file is discarded and
            // the failure goes to Errors.fail.
            this.tempFile.delete();
            Errors.fail("guide swap failed");
        }
    }

    /**
     * Each teardown step has its own try, so one failing step does not stop the temp file from
     * being deleted.
     */
    @Override
    public final void close() {
        SQLiteDatabase sQLiteDatabase = this.db;
        if (!this.open) {
            return;
        }
        this.open = false;


        try {
            sQLiteDatabase.endTransaction();
        } catch (Throwable ignored) {
        }

        try {
            this.insertStatement.close();
        } catch (Throwable ignored) {
        }

        try {
            sQLiteDatabase.close();
        } catch (Throwable ignored) {
        }

        this.tempFile.delete();

        GridViewRegistry.cleanUp(this.tempFile);
    }
}
