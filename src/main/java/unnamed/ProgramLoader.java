/*
 * Background task that builds a program grid from pairs of an integer and a channel id. For each
 * channel it queries the programs that overlap the window from startTime to endTime. It turns them
 * into clipped Program slots, fills the gaps with hour slots, and flags whether every program has
 * ended. All results go back to the ProgramGridView in one ResultPoster carrying requestId.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ProgramLoader implements Runnable {
    public final ArrayList entries;
    public final ProgramGridView loader;
    public final Context context;
    public final String sourceId;
    public final long startTime;
    public final long endTime;
    public final long nowTime;
    public final int requestId;

    public ProgramLoader(ArrayList arrayList, ProgramGridView programGridView, Context context, String str, long j, long j2, long j3, int i) {
        this.entries = arrayList;
        this.loader = programGridView;
        this.context = context;
        this.sourceId = str;
        this.startTime = j;
        this.endTime = j2;
        this.nowTime = j3;
        this.requestId = i;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.entries;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            int intValue = ((Number) pair.getFirst()).intValue();
            String str = (String) pair.getSecond();
            String str2 = str;
            long j = this.startTime;
            long j2 = this.endTime;
            List spans = EmptyLists.INSTANCE;
            // An empty channel id skips the database and yields no programs, so the whole window
            // becomes hour slots.
            if (str2.length() != 0) {
                CopyOnWriteArraySet listeners = GridViewRegistry.entries;
                SQLiteDatabase db = GridViewRegistry.openDatabase(this.context, this.sourceId);
                // If the database cannot be opened, the program list stays empty.
                if (db != null) {
                    ArrayList programs = new ArrayList(64);
                    spans = programs;
                    try {
                        byte[] tag = ProgrammeParser.programmeOpenTag;
                        // The WHERE clause keeps programs that end after the window start and
                        // begin before the window end. Rows are ordered by start for the sweep
                        // below, and the channel id is lowercased and bound as a parameter.
                        Cursor rawQuery = db.rawQuery("SELECT start_at, stop_at, title FROM program WHERE channel_id = ? AND stop_at > ? AND start_at < ? ORDER BY start_at", new String[]{ProtoDispatcher.toLowerAscii(str2), String.valueOf(j), String.valueOf(j2)});
                        try {
                            while (rawQuery.moveToNext()) {
                                long j3 = rawQuery.getLong(0);
                                long j4 = rawQuery.getLong(1);
                                String string = rawQuery.getString(2);
                                // A null title is stored as an empty string.
                                programs.add(new TimeSpan(j3, j4, string != null ? string : ""));
                            }
                        } catch (Throwable th) {
                            // The cursor is closed while the original exception is kept, and the
                            // exception is then rethrown to the outer handler.
                            Closeables.closeFinally(rawQuery, th);
                            throw th;
                        }
                        rawQuery.close();
                    } catch (Throwable th3) {
                        // a failed query keeps the rows read before the failure
                    }
                }
            }
            // A capacity of twice the span count plus four leaves room for one gap and one program
            // per span, plus trailing hour slots.
            ArrayList slots = new ArrayList((spans.size() * 2) + 4);
            Iterator it2 = spans.iterator();
            // j5 is the sweep cursor and marks the end of what has been laid out so far.
            long j5 = j;
            while (it2.hasNext()) {
                TimeSpan timeSpan = (TimeSpan) it2.next();
                // Each program is clipped to the part after the cursor and before the window end.
                // For example, with window end 200 and cursor 130, a program from 100 to 160 gives
                // a slot from 130 to 160. A program from 120 to 130 gives min equal to max and is
                // dropped.
                long max = Math.max(timeSpan.start, j5);
                long min = Math.min(timeSpan.stop, j2);
                if (min > max) {
                    // A gap before the program is filled with hour slots.
                    if (max > j5) {
                        ProgramGridView.addHourSlots(slots, j5, max);
                    }
                    // The slot keeps the program's original start and stop next to the clipped
                    // bounds, and an empty title becomes a single space.
                    slots.add(new Program(max, min, timeSpan.start, timeSpan.stop, timeSpan.title.length() == 0 ? " " : timeSpan.title, false));
                    j5 = min;
                    // Once the window end is reached, the remaining spans cannot add anything.
                    if (min >= j2) {
                        break;
                    }
                }
            }
            // Any time left after the last program is filled with hour slots.
            if (j5 < j2) {
                ProgramGridView.addHourSlots(slots, j5, j2);
            }
            // true when no program runs past the current time
            boolean allEnded = true;
            Iterator it3 = spans.iterator();
            while (it3.hasNext()) {
                // An empty span list leaves allEnded true.
                if (((TimeSpan) it3.next()).stop > this.nowTime) {
                    allEnded = false;
                    break;
                }
            }
            arrayList2.add(new ChannelPrograms(Integer.valueOf(intValue), slots, Boolean.valueOf(allEnded)));
        }
        // Every channel is processed before a single post, so the view receives one batch tagged
        // with requestId.
        this.loader.post(new ResultPoster(this.loader, arrayList2, this.requestId, 7));
    }
}
