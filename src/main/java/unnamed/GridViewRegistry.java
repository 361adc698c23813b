package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Pair;

/**
 * Process-wide state of the programme guide: the live guide views, and the housekeeping of the
 * guide's database files.
 */
public final class GridViewRegistry {
    /** The guide views on screen; copy-on-write so it can be walked while views come and go. */
    public static final CopyOnWriteArraySet entries = new CopyOnWriteArraySet();

    private GridViewRegistry() {
    }

    /**
     * Deletes the files SQLite keeps beside database (rollback journal, write-ahead log and its
     * shared-memory index), so a database built at that path later starts clean.
     */
    public static void cleanUp(File database) {
        String path = database.getPath();
        new File(path + "-journal").delete();
        new File(path + "-wal").delete();
        new File(path + "-shm").delete();
    }

    /** The open guide database of each playlist, by playlist id; guarded by itself. */
    private static final HashMap<String, SQLiteDatabase> openGuides = new HashMap<>();

    private static final String PROGRAM_COLUMNS = "channel_id, start_at, stop_at, title, description, image_url";

    /**
     * Where the guide of playlistId lives: a file in the app's database folder named by the
     * SHA-1 of the id, so any id gives a safe and distinct file name.
     */
    public static File databasePath(Context context, String playlistId) {
        File folder = context.getDatabasePath("epg").getParentFile();
        folder.mkdirs();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-1").digest(playlistId.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder name = new StringBuilder("epg_");
        for (byte b : digest) {
            name.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return new File(folder, name.append(".db").toString());
    }

    /** The guide file of playlistId, or null when that playlist has none. */
    public static File databaseFile(Context context, String playlistId) {
        File file = databasePath(context, playlistId);
        return file.isFile() ? file : null;
    }

    /**
     * The open guide database of playlistId, opened on first use and kept for later queries;
     * null when the playlist has no guide file.
     */
    public static SQLiteDatabase openDatabase(Context context, String playlistId) {
        File file = databasePath(context, playlistId);
        synchronized (openGuides) {
            SQLiteDatabase db = openGuides.get(playlistId);
            if (db != null && db.isOpen() && file.isFile()) {
                return db;
            }
            if (db != null) {
                openGuides.remove(playlistId);
                db.close();
            }
            if (!file.isFile()) {
                return null;
            }
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            openGuides.put(playlistId, db);
            return db;
        }
    }

    /** Closes the open database of playlistId, if any; the next query opens the file afresh. */
    public static void closeDatabase(String playlistId) {
        SQLiteDatabase db;
        synchronized (openGuides) {
            db = openGuides.remove(playlistId);
        }
        if (db != null) {
            db.close();
        }
    }

    /** Forgets every open handle on the deleted guide file and deletes SQLite's files beside it. */
    public static void purge(File file) {
        ArrayList<SQLiteDatabase> closing = new ArrayList<>();
        synchronized (openGuides) {
            Iterator<Map.Entry<String, SQLiteDatabase>> it = openGuides.entrySet().iterator();
            while (it.hasNext()) {
                SQLiteDatabase db = it.next().getValue();
                if (file.getPath().equals(db.getPath())) {
                    closing.add(db);
                    it.remove();
                }
            }
        }
        for (SQLiteDatabase db : closing) {
            db.close();
        }
        cleanUp(file);
    }

    /** Whether the guide has a usable title search index (meta title_index "1" and the table). */
    public static boolean titleIndex(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT value FROM meta WHERE key = ?", new String[]{"title_index"})) {
            if (!c.moveToFirst() || !"1".equals(c.getString(0))) {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        try (Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", "program_fts"})) {
            return c.moveToFirst();
        } catch (Throwable e) {
            return false;
        }
    }

    /** The programmes of channelId that overlap [fromTs, toTs), in start order. */
    public static List<ProgrammeEntry> programsBetween(Context context, String playlistId, String channelId,
                                                       long fromTs, long toTs) {
        ArrayList<ProgrammeEntry> out = new ArrayList<>();
        SQLiteDatabase db = openDatabase(context, playlistId);
        if (db == null) {
            return out;
        }
        try (Cursor c = db.rawQuery("SELECT " + PROGRAM_COLUMNS + " FROM program WHERE channel_id = ? AND stop_at > ? AND start_at < ? ORDER BY start_at",
                new String[]{lowerAscii(channelId), String.valueOf(fromTs), String.valueOf(toTs)})) {
            readPrograms(c, out);
        }
        return out;
    }

    /** The first programme start of channelId after the given time, or null when none follows. */
    public static Long nextProgramStart(Context context, String playlistId, String channelId, long after) {
        SQLiteDatabase db = openDatabase(context, playlistId);
        if (db == null) {
            return null;
        }
        try (Cursor c = db.rawQuery("SELECT MIN(start_at) FROM program WHERE channel_id = ? AND start_at > ?",
                new String[]{lowerAscii(channelId), String.valueOf(after)})) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
        }
    }

    /**
     * Title search within [fromTs, toTs): an FTS match when match is given and the guide has its
     * title index (first = true), else a substring search on like (or match); with neither, the
     * window's programmes. At most limit rows (1 to 1000), in start order.
     */
    public static Pair<Boolean, List<ProgrammeEntry>> searchIndexed(Context context, String playlistId, String match,
                                                                    String like, long fromTs, long toTs, int limit) {
        ArrayList<ProgrammeEntry> out = new ArrayList<>();
        SQLiteDatabase db = openDatabase(context, playlistId);
        if (db == null) {
            return new Pair<>(false, out);
        }
        String rows = String.valueOf(Math.max(1, Math.min(limit, 1000)));
        String from = String.valueOf(fromTs);
        String to = String.valueOf(toTs);
        if (match != null && !match.trim().isEmpty() && titleIndex(db)) {
            try (Cursor c = db.rawQuery("SELECT p.channel_id, p.start_at, p.stop_at, p.title, p.description, p.image_url FROM program_fts f JOIN program p ON p.rowid = f.rowid WHERE program_fts MATCH ? AND p.stop_at > ? AND p.start_at < ? ORDER BY p.start_at LIMIT ?",
                    new String[]{match, from, to, rows})) {
                readPrograms(c, out);
            }
            return new Pair<>(true, out);
        }
        String text = like != null ? like : match;
        if (text != null && !text.trim().isEmpty()) {
            String pattern = "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
            try (Cursor c = db.rawQuery("SELECT " + PROGRAM_COLUMNS + " FROM program WHERE title LIKE ? ESCAPE '\\' AND stop_at > ? AND start_at < ? ORDER BY start_at LIMIT ?",
                    new String[]{pattern, from, to, rows})) {
                readPrograms(c, out);
            }
        } else {
            try (Cursor c = db.rawQuery("SELECT " + PROGRAM_COLUMNS + " FROM program WHERE stop_at > ? AND start_at < ? ORDER BY start_at LIMIT ?",
                    new String[]{from, to, rows})) {
                readPrograms(c, out);
            }
        }
        return new Pair<>(false, out);
    }

    /**
     * Replaces every programme of channelId with rows in one transaction, creating the guide
     * when the playlist has none; the count in meta and a title index are brought up to date.
     */
    public static void replaceChannelPrograms(Context context, String playlistId, String channelId,
                                              List<ProgrammeEntry> rows) {
        SQLiteDatabase db = openDatabase(context, playlistId);
        if (db == null) {
            File file = databasePath(context, playlistId);
            SQLiteDatabase created = SQLiteDatabase.openDatabase(file.getPath(), null,
                    SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
            try {
                created.execSQL("CREATE TABLE IF NOT EXISTS program(channel_id TEXT NOT NULL, start_at INTEGER NOT NULL, stop_at INTEGER NOT NULL, title TEXT NOT NULL, description TEXT, image_url TEXT)");
                created.execSQL("CREATE TABLE IF NOT EXISTS meta(key TEXT PRIMARY KEY, value TEXT)");
                created.execSQL("CREATE INDEX IF NOT EXISTS idx_channel_start ON program(channel_id, start_at)");
            } finally {
                created.close();
            }
            db = openDatabase(context, playlistId);
        }
        String channel = lowerAscii(channelId);
        boolean indexed = titleIndex(db);
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM program WHERE channel_id = ?", new Object[]{channel});
            try (SQLiteStatement insert = db.compileStatement("INSERT INTO program(" + PROGRAM_COLUMNS + ") VALUES(?, ?, ?, ?, ?, ?)")) {
                for (ProgrammeEntry row : rows) {
                    insert.clearBindings();
                    insert.bindString(1, channel);
                    insert.bindLong(2, row.startAt);
                    insert.bindLong(3, row.stopAt);
                    insert.bindString(4, row.title);
                    if (row.description == null) {
                        insert.bindNull(5);
                    } else {
                        insert.bindString(5, row.description);
                    }
                    if (row.imageUrl == null) {
                        insert.bindNull(6);
                    } else {
                        insert.bindString(6, row.imageUrl);
                    }
                    insert.executeInsert();
                }
            }
            db.execSQL("INSERT OR REPLACE INTO meta(key, value) SELECT ?, CAST(COUNT(*) AS TEXT) FROM program",
                    new Object[]{"program_count"});
            if (indexed) {
                db.execSQL("INSERT INTO program_fts(program_fts) VALUES('rebuild')");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void readPrograms(Cursor c, List<ProgrammeEntry> out) {
        while (c.moveToNext()) {
            out.add(new ProgrammeEntry(c.getString(0), c.getLong(1), c.getLong(2), c.getString(3),
                    c.isNull(4) ? null : c.getString(4), c.isNull(5) ? null : c.getString(5)));
        }
    }

    /**
     * Channel ids are stored lowered as the parser lowers them: A-Z only, unless the id holds a
     * character at or above U+0080, which lowers the whole id by Locale.ROOT.
     */
    private static String lowerAscii(String value) {
        char[] chars = value.toCharArray();
        for (char ch : chars) {
            if (ch >= '\u0080') {
                return value.toLowerCase(java.util.Locale.ROOT);
            }
        }
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] = (char) (chars[i] + 32);
            }
        }
        return new String(chars);
    }
}
