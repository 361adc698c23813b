/*
 * Draws a scrollable programme-guide grid for a React Native host: a time ruler along the top, a
 * fixed channel column on the left, and one row of programme cells per channel, with horizontal
 * position proportional to time. Rows load lazily. Scrolling and resizing call updateVisibleRows,
 * which hands unloaded rows near the viewport to a loader on a shared executor and drops far-away
 * rows when too many are held. Scroll position lives in scrollX and scrollY. It changes through
 * scrollTo, the fling in computeScroll and the focus helpers, and the first two end in
 * dispatchVisibleRange, which redraws and reports the visible window. Key input moves a
 * (focusedRow, focusedIndex) cursor, keeps it on screen and reports focus, press and long press
 * through emitEvent, while onDraw paints cells, channel column and ruler from the same px geometry
 * fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class ProgramGridView extends View {

    public boolean dataDirty;
    public boolean geometryDirty = true;
    /**
     * Kept for three jobs: the fallback context for Glide, the application context handed to the
     * loader, and the target of every emitted event.
     */
    public final ThemedReactContext reactContext;

    public String playlistId = "";
    /**
     * Indexed with the same row numbers as rows; loadProgramsAsync and notifyFocusedProgram call
     * get(row) without a bounds check, so it must hold an entry for every element of rows.
     */
    public List channels;
    /**
     * Epoch seconds, as the Date(seconds * 1000) calls show; xForTime(windowStart) lands exactly
     * on the right edge of the channel column.
     */
    public long windowStart;
    public long windowEnd;

    public float pxPerMinute = 6.0F;
    /**
     * Layout sizes in dp, stored through the accessors only; measuring, drawing and hit testing
     * read the *Px fields further down.
     */
    public float rowHeightDp = 64.0F;
    public float rowGapDp = 6.0F;
    public float cellGapDp = 6.0F;
    public float channelColumnDp = 180.0F;
    public float rulerHeightDp = 36.0F;
    public float cellRadiusDp = 10.0F;
    public float cellPaddingDp = 10.0F;

    public float titleSp = 16.0F;
    public float timeSp = 13.0F;
    public float channelSp = 15.0F;
    /**
     * showTimes allows the start–stop line inside cells; showNumbers allows the channel number in
     * the left column.
     */
    public boolean showTimes = true;
    public boolean showNumbers = true;

    /**
     * ARGB colour ints passed straight to Paint.setColor; withAlpha scales their top byte to fade
     * them.
     */
    public int gridBackground = -15856368, cellColor = -14935010, liveCellColor = -14408665;
    public int focusedCellColor = -1, selectedCellColor = -6283977, textColor = -1;
    public int secondaryTextColor = -1712591883, focusedTextColor = -15856368, selectedTextColor = -1;
    public int accentColor = -2075025, nowTextColor = -1;
    public int channelCellColor = 452984831, logoBackgroundColor = -419430401;

    /**
     * Holds keys of the form liveId|startAt, the same key drawProgramCell builds, and draws a pin
     * marker on matching cells.
     */
    public Set<String> pinned = Collections.emptySet();
    /**
     * Only the "noProgram" entry is read, for the text of blank cells and for their accessibility
     * description.
     */
    public Map<String, String> labels = Collections.emptyMap();
    /**
     * Read once, by applyInitialScroll, for its optional "time" and "token" entries.
     */
    public ReadableMap scrollCommand;
    public ReadableMap focusCommand;
    public boolean fillMissing;
    /**
     * When true, blank non-focused cells get the striped overlay; toggled through setLoadingEmpty,
     * which redraws.
     */
    public boolean showLoadingPlaceholders;
    /**
     * Compared with the liveId|startAt key of each cell to pick the selected colours; a focused
     * cell never shows as selected.
     */
    public String selectedKey;
    /**
     * When true, logo requests ask Glide for RGB_565 decoding, which has no alpha channel.
     */
    public boolean lowMemoryImages;

    /**
     * Pixels per second of programme time, read by xForTime and timeAtX. At 0.1 one hour spans 360
     * px.
     */
    public float zoomFactor = 0.1F;
    /**
     * Row pitch, including the gap; each row is inset by rowGapPx / 2 at top and bottom. It is a
     * divisor in hitTest, visibleRowRange and onFocusChanged, so it must stay non-zero.
     */
    public float rowHeightPx = 1.0F;
    public float rowGapPx;
    public float cellGapPx;
    public float channelColumnPx;
    public float rulerHeightPx;
    public float cellRadiusPx;
    public float cellPaddingPx;

    /**
     * Content offsets in px. scrollTo and onSizeChanged keep them within [0, maxScrollX()] and [0,
     * maxScrollY()].
     */
    public float scrollX;
    public float scrollY;
    /**
     * One-shot guard. After the first successful applyInitialScroll, later calls do nothing even
     * if scrollCommand changes.
     */
    public boolean initialScrollApplied;
    public ValueAnimator scrollAnimator;

    /**
     * Formats epoch-second times as 24-hour HH:mm in the default time zone; used for the ruler
     * labels, the now badge and cached time ranges.
     */
    public final SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Parallel to channels. A row whose programs is null has not been loaded or has been evicted;
     * loading marks a row already handed to the loader.
     */
    public ChannelRow[] rows = new ChannelRow[0];
    /**
     * Returned by getRowPrograms for rows that have no programs yet.
     */
    public List<Program> emptyRow;

    /**
     * Current time in epoch seconds. It decides the now line, the live, ended and catch-up states,
     * and the progress bar.
     */
    public long nowSeconds;
    public int unusedCounter;

    public final RequestManager requestManager;
    public final Paint cellPaint = new Paint(1);
    public final TextPaint titlePaint;
    public final TextPaint timePaint;
    public final TextPaint channelNamePaint;
    public final TextPaint numberPaint;
    public final TextPaint nowPaint;

    public final GestureDetector gestureDetector;
    public final OverScroller scroller;

    /**
     * Focus cursor; -1 means no programme is focused. focusedTime is the time anchor that
     * findFocusableProgram uses when focus changes rows, so vertical moves stay near the same
     * time.
     */
    public int focusedRow = -1;
    public int focusedIndex = -1;
    public long focusedTime;
    /**
     * Set by onKeyLongPress so the key-up that follows a long press does not also emit a press.
     */
    public boolean longPressHandled;

    /**
     * Last range reported by dispatchVisibleRange and last range loaded by updateVisibleRows,
     * compared against to skip repeat work; -1 forces the first pass.
     */
    public int lastFirstRow = -1, lastLastRow = -1;
    public int lastLoadedFirst = -1, lastLoadedLast = -1;
    /**
     * lastDispatchTime is the reported start time in epoch seconds; lastDispatchUptime is the
     * SystemClock uptime in ms used for the 250 ms throttle.
     */
    public long lastDispatchTime, lastDispatchUptime;

    /**
     * Removed and run once on attach, and removed again on detach.
     */
    public final GridRunnable tickRunnable;

    /**
     * Rows waiting for an onRequestPrograms event. The linked set drops duplicates and keeps
     * insertion order, so older rows are sent first.
     */
    public boolean requestScheduled;
    public final LinkedHashSet<Integer> pendingRows = new LinkedHashSet<>();

    /**
     * Set from the "token" entry of scrollCommand when the initial scroll is applied.
     */
    public Object focusToken;
    public Object scrollToken;

    /**
     * Passed unchanged to each ProgramLoader.
     */
    public int batchSize;

    /**
     * Reused drawing objects, so onDraw allocates nothing for them per frame. cellRect is shared
     * by the channel column, every cell and the now badge, so each use sets it again before
     * drawing.
     */
    public final Path markerPath = new Path();

    public final RectF cellRect = new RectF();

    public final RectF logoRectTmp = new RectF();

    // logoUrl -> bitmap
    public final LruCache<String, Bitmap> logoCache = new LruCache<>(160);

    // logoUrl -> target
    public final HashMap<String, LogoTarget> logoPending = new HashMap<>();

    // channel keys whose programs were already requested
    public final HashSet<String> requestedChannels = new HashSet<>();

    /**
     * Its BitmapShader is built lazily on the first striped cell and then kept; stripeTileSizePx
     * records the tile edge so the pattern can be shifted with the scroll.
     */
    public final Paint stripePaint = new Paint(1);
    public final Matrix stripeMatrix = new Matrix();
    public float stripeTileSizePx;


    public ProgramGridView(ThemedReactContext context) {
        super(context);
        reactContext = context;
        channels = EmptyLists.INSTANCE;
        // Title, channel-name, number and badge paints use a bold typeface. The number paint is
        // right-aligned, so its x is the right edge; the badge paint is centred.
        TextPaint paint = new TextPaint(1);
        paint.setFakeBoldText(false);
        Typeface typeface = Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(typeface, 1));
        titlePaint = paint;
        timePaint = new TextPaint(1);
        TextPaint namePaint = new TextPaint(1);
        namePaint.setTypeface(Typeface.create(typeface, 1));
        channelNamePaint = namePaint;
        TextPaint numbersPaint = new TextPaint(1);
        numbersPaint.setTypeface(Typeface.create(typeface, 1));
        numbersPaint.setTextAlign(Paint.Align.RIGHT);
        numberPaint = numbersPaint;
        TextPaint badgePaint = new TextPaint(1);
        badgePaint.setTypeface(Typeface.create(typeface, 1));
        badgePaint.setTextAlign(Paint.Align.CENTER);
        nowPaint = badgePaint;
        emptyRow = EmptyLists.INSTANCE;
        nowSeconds = System.currentTimeMillis() / 1000L;
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListenerAdapter(this, 2));

        focusedTime = nowSeconds;
        // Glide is bound to the application context of the current activity. Any Throwable from
        // that call becomes a Kotlin Result failure and falls back to the React context's
        // application context, as does having no activity at all.
        Context activity = reactContext.getReactApplicationContext().getCurrentActivity();

        RequestManager manager;
        if (activity != null) {
            Object result;
            try {
                result = Glide.with(activity.getApplicationContext());
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            manager = (RequestManager) (result instanceof Result.Failure ? null : result);
            if (manager == null) {
                manager = Glide.with(reactContext.getApplicationContext());
            }
        } else {
            manager = Glide.with(reactContext.getApplicationContext());
        }

        this.requestManager = manager;
        tickRunnable = new GridRunnable(this, 18);
        // Focusable, so the view receives the key events handled in onKeyDown;
        // setWillNotDraw(false) makes the framework call onDraw.
        setFocusable(true);
        setClickable(true);
        setWillNotDraw(false);
        if (Build.VERSION.SDK_INT >= 26) {
            Api26ViewSetup.apply(this);
        }
    }

    /** Returns (row, index) of the program under the given view coordinates, or null. */
    public static final Pair<Integer, Integer> hitTest(ProgramGridView view, float x, float y) {
        // Points over the channel column or above the ruler hit nothing. The row comes from
        // content y, and the time from content x through timeAtX.
        if (!(x < view.channelColumnPx)) {
            float top = view.rulerHeightPx;
            if (!(y < top)) {
                // Example: ruler 36 px, scrollY 100, row pitch 70, y 200 gives (200 - 36 + 100) /
                // 70 = 3.77, so row 3. The gap between rows still counts as part of a row.
                int row = (int) (float) Math.floor((y - top + view.scrollY) / view.rowHeightPx);
                if (row >= 0 && row < view.rows.length) {
                    long time = view.timeAtX(x + view.scrollX);
                    List list = view.getRowPrograms(row);
                    // Only programme ends are compared, so a time that falls before a programme's
                    // start maps to that programme; the index is rejected if it is past the list
                    // or the programme is hidden.
                    int index = findUpperBound(time, list);
                    if (index >= 0 && index < list.size() && !((Program) list.get(index)).hidden) {
                        Integer rowValue = row;
                        Integer indexValue = index;
                        return new Pair<>(rowValue, indexValue);
                    }
                }
            }
        }
        return null;
    }

    /** Fills [start, end) with empty slots split at full hours. */
    public static void addHourSlots(List list, long start, long end) {
        // Each slot is a titleless Program, which drawProgramCell treats as blank. Boundaries are
        // multiples of 3600 seconds since the epoch.
        long min;
        for (; start < end; start = min) {
            // Example: start 5400, end 12000 gives [5400, 7200), [7200, 10800) and [10800, 12000).
            // The last constructor flag is true only for slots shorter than 600 seconds, and none
            // here is.
            min = Math.min(end, start / 3600L * 3600L + 3600L);
            list.add(new Program(start, min, start, min, null, min - start < 600L));
        }
    }

    /** Index of the first program whose end is after the given time. */
    public static int findUpperBound(long time, List list) {
        // Binary search that requires the list sorted by end. It returns size() when every
        // programme ends at or before time. With ends [100, 200, 300] and time 200 it returns 2.
        int high = list.size();
        int low = 0;
        while (low < high) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift
            // stays non-negative even if the sum overflows.
            int mid = low + high >>> 1;
            if (((Program) list.get(mid)).end <= time) {
                low = mid + 1;
                continue;
            }
            high = mid;
        }
        return low;
    }

    /**
     * A numeric token comes back as a Double and a string token as a String; a missing key or any
     * other type gives null.
     */
    public static Object readTokenValue(ReadableMap map) {
        if (map.hasKey("token")) {
            Dynamic dynamic = map.getDynamic("token");
            ReadableType type = dynamic.getType();
            switch (type) {
                case Number:
                    return dynamic.asDouble();
                case String:
                    return dynamic.asString();
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Multiplies the colour's existing alpha byte by the factor and keeps its RGB. Full alpha 255
     * at 0.4 becomes 102; results are clamped to 0..255.
     */
    public static int withAlpha(float alpha, int color) {
        return MathUtils.clampInt((int) ((color >>> 24) * alpha), 0, 255) << 24 | color & 0xffffff;
    }

    public final String getPlaylistId() {
        return this.playlistId;
    }

    public final void setPlaylistId(String str) {
        this.playlistId = str;
    }

    public final List<Channel> getChannels() {
        return this.channels;
    }

    /**
     * Stores the list as given; rows is not touched here, so the two must be kept the same length
     * by whoever sets them.
     */
    public final void setChannels(List<Channel> list) {
        this.channels = list;
    }

    public final long getWindowStart() {
        return this.windowStart;
    }

    public final void setWindowStart(long j) {
        this.windowStart = j;
    }

    public final long getWindowEnd() {
        return this.windowEnd;
    }

    public final void setWindowEnd(long j) {
        this.windowEnd = j;
    }

    public final float getPxPerMinute() {
        return this.pxPerMinute;
    }

    public final void setPxPerMinute(float f) {
        this.pxPerMinute = f;
    }

    public final float getRowHeightDp() {
        return this.rowHeightDp;
    }

    public final void setRowHeightDp(float f) {
        this.rowHeightDp = f;
    }

    public final float getRowGapDp() {
        return this.rowGapDp;
    }

    public final void setRowGapDp(float f) {
        this.rowGapDp = f;
    }

    public final float getCellGapDp() {
        return this.cellGapDp;
    }

    public final void setCellGapDp(float f) {
        this.cellGapDp = f;
    }

    public final float getChannelColumnDp() {
        return this.channelColumnDp;
    }

    public final void setChannelColumnDp(float f) {
        this.channelColumnDp = f;
    }

    public final float getRulerHeightDp() {
        return this.rulerHeightDp;
    }

    public final void setRulerHeightDp(float f) {
        this.rulerHeightDp = f;
    }

    public final float getCellRadiusDp() {
        return this.cellRadiusDp;
    }

    public final void setCellRadiusDp(float f) {
        this.cellRadiusDp = f;
    }

    public final float getCellPaddingDp() {
        return this.cellPaddingDp;
    }

    public final void setCellPaddingDp(float f) {
        this.cellPaddingDp = f;
    }

    public final float getTitleSp() {
        return this.titleSp;
    }

    public final void setTitleSp(float f) {
        this.titleSp = f;
    }

    public final float getTimeSp() {
        return this.timeSp;
    }

    public final void setTimeSp(float f) {
        this.timeSp = f;
    }

    public final float getChannelSp() {
        return this.channelSp;
    }

    public final void setChannelSp(float f) {
        this.channelSp = f;
    }

    public final boolean getShowTimes() {
        return this.showTimes;
    }

    public final void setShowTimes(boolean z) {
        this.showTimes = z;
    }

    public final boolean getShowNumbers() {
        return this.showNumbers;
    }

    public final void setShowNumbers(boolean z) {
        this.showNumbers = z;
    }

    public final int getGridBackground() {
        return this.gridBackground;
    }

    public final void setGridBackground(int i) {
        this.gridBackground = i;
    }

    public final int getCellColor() {
        return this.cellColor;
    }

    public final void setCellColor(int i) {
        this.cellColor = i;
    }

    public final int getLiveCellColor() {
        return this.liveCellColor;
    }

    public final void setLiveCellColor(int i) {
        this.liveCellColor = i;
    }

    public final int getFocusedCellColor() {
        return this.focusedCellColor;
    }

    public final void setFocusedCellColor(int i) {
        this.focusedCellColor = i;
    }

    public final int getSelectedCellColor() {
        return this.selectedCellColor;
    }

    public final void setSelectedCellColor(int i) {
        this.selectedCellColor = i;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int i) {
        this.textColor = i;
    }

    public final int getSecondaryTextColor() {
        return this.secondaryTextColor;
    }

    public final void setSecondaryTextColor(int i) {
        this.secondaryTextColor = i;
    }

    public final int getFocusedTextColor() {
        return this.focusedTextColor;
    }

    public final void setFocusedTextColor(int i) {
        this.focusedTextColor = i;
    }

    public final int getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public final void setSelectedTextColor(int i) {
        this.selectedTextColor = i;
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final void setAccentColor(int i) {
        this.accentColor = i;
    }

    public final int getNowTextColor() {
        return this.nowTextColor;
    }

    public final void setNowTextColor(int i) {
        this.nowTextColor = i;
    }

    public final int getChannelCellColor() {
        return this.channelCellColor;
    }

    public final void setChannelCellColor(int i) {
        this.channelCellColor = i;
    }

    public final int getLogoBackgroundColor() {
        return this.logoBackgroundColor;
    }

    public final void setLogoBackgroundColor(int i) {
        this.logoBackgroundColor = i;
    }

    public final Set<String> getPinned() {
        return this.pinned;
    }

    public final void setPinned(Set<String> set) {
        this.pinned = set;
    }

    public final Map<String, String> getLabels() {
        return this.labels;
    }

    public final void setLabels(Map<String, String> map) {
        this.labels = map;
    }

    public final ReadableMap getScrollCommand() {
        return this.scrollCommand;
    }

    public final void setScrollCommand(ReadableMap readableMap) {
        this.scrollCommand = readableMap;
    }

    public final ReadableMap getFocusCommand() {
        return this.focusCommand;
    }

    public final void setFocusCommand(ReadableMap readableMap) {
        this.focusCommand = readableMap;
    }

    public final boolean getLoadingEmpty() {
        return this.showLoadingPlaceholders;
    }

    /**
     * The only setter that redraws, and only when the value actually changes.
     */
    public final void setLoadingEmpty(boolean z) {
        if (this.showLoadingPlaceholders == z) {
            return;
        }
        this.showLoadingPlaceholders = z;
        invalidate();
    }

    public final String getSelectedKey() {
        return this.selectedKey;
    }

    public final void setSelectedKey(String str) {
        this.selectedKey = str;
    }

    public final boolean getLowMemoryImages() {
        return this.lowMemoryImages;
    }

    public final void setLowMemoryImages(boolean z) {
        this.lowMemoryImages = z;
    }

    public final boolean getDataDirty() {
        return this.dataDirty;
    }

    public final void setDataDirty(boolean z) {
        this.dataDirty = z;
    }

    public final boolean getGeometryDirty() {
        return this.geometryDirty;
    }

    public final void setGeometryDirty(boolean z) {
        this.geometryDirty = z;
    }

    public final boolean getFillMissing() {
        return this.fillMissing;
    }

    public final void setFillMissing(boolean z) {
        this.fillMissing = z;
    }

    /**
     * Needs rows and a laid-out width, so onSizeChanged retries it. The guard is set before any
     * work, so the initial scroll happens once.
     */
    public final void applyInitialScroll() {
        if (initialScrollApplied || rows.length == 0 || getWidth() <= 0) {
            return;
        }
        initialScrollApplied = true;
        // By default the window opens 30 minutes before now: at 20:00 the 19:30 position is
        // brought to the left edge of the programme area.
        long time = nowSeconds - 1800L;

        if (this.scrollCommand != null) {
            ReadableMap rm = scrollCommand;
            ReadableMap rm2 = rm.hasKey("time") ? rm : null;
            // The "time" entry is read as a double and truncated to whole seconds.
            time = rm2 != null ? (long) rm2.getDouble("time") : time;
        }

        focusToken = scrollCommand != null ? readTokenValue(scrollCommand) : null;
        // Focus starts no earlier than the window start, even if the requested time lies before
        // it.
        focusedTime = Math.max(time, windowStart);
        // Subtracting channelColumnPx turns the content x of the time into a scroll offset that
        // puts it just right of the channel column; scrollY is kept and the jump is not animated.
        scrollTo(MathUtils.clamp(xForTime(time) - channelColumnPx, 0.0F, maxScrollX()), scrollY, false);
    }

    public final void dispatchVisibleRange() {
        // The redraw and the row-loading check run on every call; only the event is filtered.
        invalidate();
        updateVisibleRows(false);
        // Margin 0: only rows at least partly on screen are reported.
        IntRange visibleRowRange = visibleRowRange(0);

        if (visibleRowRange.isEmpty()) {
            return;
        }

        int firstRow = visibleRowRange.getFirst();
        int lastRow = visibleRowRange.getLast();
        long startTime = timeAtX(scrollX + channelColumnPx);

        long now = SystemClock.uptimeMillis();

        // A change is a different first or last row, or a start time that moved by 900 seconds (15
        // minutes) or more since the last event.
        boolean changed = firstRow != lastFirstRow || lastRow != lastLastRow || Math.abs(startTime - lastDispatchTime) >= 900L;

        // Throttled: at most one range event every 250 ms
        if (!changed || (now - lastDispatchUptime) <= 250L) {
            // A change that falls inside the 250 ms gap is not queued; it is reported only when a
            // later call passes both checks.
            return;
        }

        lastFirstRow = firstRow;
        lastLastRow = lastRow;
        lastDispatchTime = startTime;
        lastDispatchUptime = now;

        final WritableMap map = Arguments.createMap();
        map.putInt("firstRow", firstRow);
        map.putInt("lastRow", lastRow);
        map.putDouble("startTime", startTime);
        // endTime is the time at the right edge of the view.
        map.putDouble("endTime", timeAtX(scrollX + getWidth()));

        emitEvent("onVisibleRange", map);
    }

    public final void updateVisibleRows(boolean force) {
        if (rows.length == 0 || getHeight() <= 0) {
            return;
        }

        // Six extra rows above and below the screen, so rows load before they scroll into view.
        IntRange visibleRange = visibleRowRange(6);

        // Without force, nothing happens while the padded range is the same as the last one
        // handled.
        if (!force && visibleRange.getFirst() == lastLoadedFirst && visibleRange.getLast() == lastLoadedLast) {
            return;
        }

        int first = visibleRange.getFirst();
        int last = visibleRange.getLast();
        lastLoadedFirst = first;
        lastLoadedLast = last;

        ArrayList list = new ArrayList<>();
        IntIterator iterator = (IntIterator) visibleRange.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int i2 = ((Number) next).intValue();
            ChannelRow channelRow = rows[i2];
            // Rows already loaded or already handed to the loader are skipped, so a row is not
            // submitted twice while a load is in flight.
            if (channelRow.programs == null && !channelRow.loading) {
                list.add(next);
            }
        }
        loadProgramsAsync(list);

        ChannelRow[] channelRowArr = rows;
        int count = 0;
        for (ChannelRow channelRow2 : channelRowArr) {
            if (channelRow2.programs != null) {
                count++;
            }
        }
        // Eviction starts only above 240 loaded rows.
        if (count <= 240) {
            return;
        }

        // Too many rows in memory: drop the ones far from the visible range
        int length = rows.length;
        for (int i3 = 0; i3 < length; i3++) {
            ChannelRow channelRow3 = rows[i3];
            if (channelRow3.programs != null) {
                // Keeps the padded range plus 40 rows on each side, and the focused row. With a
                // range of 100..130, rows outside 60..170 are cleared, which makes them eligible
                // for loading again when they return.
                if ((i3 < visibleRange.getFirst() - 40 || i3 > last + 40) && i3 != focusedRow) {
                    channelRow3.programs = null;
                }
            }
        }
    }

    public final void loadProgramsAsync(ArrayList list) {
        // With nothing to load or no playlist id, nothing is submitted and the rows stay unmarked,
        // so a later pass picks them up again.
        if (list.isEmpty() || this.playlistId.length() == 0) {
            return;
        }
        int i = batchSize;
        String str = this.playlistId;
        long j = this.windowStart;
        long j2 = this.windowEnd;
        // The time, window, playlist and batch size are captured now, so the loader works with the
        // values at submission time.
        long currentTimeMillis = System.currentTimeMillis() / 1000L;
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Number num : (ArrayList<Number>) list) {
            int intValue = num.intValue();
            Integer row = intValue;
            // Each job item pairs the row index with its channel key.
            String key = ((Channel) this.channels.get(intValue)).key;
            arrayList.add(new Pair(row, key));
        }
        for (Number num2 : (ArrayList<Number>) list) {
            int intValue2 = num2.intValue();
            // Rows are marked loading before the task is submitted, so a call that comes before
            // the load finishes does not submit them again.
            rows[intValue2].loading = true;
        }
        Context applicationContext = reactContext.getApplicationContext();
        // Runs on ExecutorHolder.queryExecutor with the application context, not with this view's
        // context.
        ExecutorHolder.queryExecutor.execute(new ProgramLoader(arrayList, this, applicationContext, str, j, j2, currentTimeMillis, i));
    }

    public final void scrollTo(float f, float f2, boolean z) {
        // Any running animation and fling are stopped first, so a single source moves the scroll
        // position at a time.
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.scroller.forceFinished(true);
        float b = MathUtils.clamp(f, 0.0F, maxScrollX());
        float b2 = MathUtils.clamp(f2, 0.0F, maxScrollY());
        // Without animation, or when both axes would move by less than 1 px, the position is set
        // at once and reported through dispatchVisibleRange.
        if (!z || (Math.abs(b - this.scrollX) < 1.0F && Math.abs(b2 - this.scrollY) < 1.0F)) {
            this.scrollX = b;
            this.scrollY = b2;
            dispatchVisibleRange();
            return;
        }
        float f3 = this.scrollX;
        float f4 = this.scrollY;
        // Otherwise a 180 ms decelerating 0→1 animation starts; ScrollAnimatorListener gets the
        // start and clamped target for both axes. This path does not call dispatchVisibleRange
        // itself.
        ValueAnimator duration = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(180L);
        duration.setInterpolator(new DecelerateInterpolator());
        duration.addUpdateListener(new ScrollAnimatorListener(this, f3, b, f4, b2, 0));
        duration.start();
        this.scrollAnimator = duration;
    }

    /**
     * Never returns null: a row outside rows gets the shared empty list, and an unloaded row gets
     * emptyRow. Callers read these lists and must not change them.
     */
    public final List getRowPrograms(int i) {
        if (i >= 0 && i < rows.length) {
            List list = rows[i].programs;
            if (list == null) {
                return emptyRow;
            }
            return list;
        }
        return EmptyLists.INSTANCE;
    }

    /**
     * Content x of a time, channel column included; subtract scrollX for the screen position. With
     * zoom 0.1 and a 180 px column, windowStart + 3600 maps to 540.
     */
    public final float xForTime(long j) {
        return (j - windowStart) * zoomFactor + channelColumnPx;
    }

    public final float maxScrollX() {
        // The window's end plus one cell gap may reach the view's right edge; it is 0 when all
        // content fits.
        return Math.max(0.0F, xForTime(windowEnd) + cellGapPx - getWidth());
    }

    public final float maxScrollY() {
        // Full height of all rows plus the ruler and one row gap, minus the view height, and never
        // below 0.
        return Math.max(0.0F, rows.length * rowHeightPx + rulerHeightPx + rowGapPx - getHeight());
    }

    @Override
    public final void computeScroll() {
        // Copies each fling step from the OverScroller, reports it, and asks for another frame
        // until the scroller finishes.
        if (this.scroller.computeScrollOffset()) {
            this.scrollX = this.scroller.getCurrX();
            this.scrollY = this.scroller.getCurrY();
            dispatchVisibleRange();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The maximum scroll depends on the view size, so the offsets are clamped again before
        // anything else reads them.
        this.scrollX = MathUtils.clamp(this.scrollX, 0.0F, maxScrollX());
        this.scrollY = MathUtils.clamp(this.scrollY, 0.0F, maxScrollY());
        applyInitialScroll();
        // Forced, because a new height changes how many rows the unchanged padded range covers.
        updateVisibleRows(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent = this.gestureDetector.onTouchEvent(motionEvent);
        // On masked actions 1 and 3 the parent may intercept touch events again.
        if (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Consumed when the gesture detector used the event; otherwise the normal View handling
        // decides.
        return onTouchEvent || super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is listed in GridViewRegistry.entries while it is attached.
        GridViewRegistry.entries.add(this);
        GridRunnable runnable = this.tickRunnable;
        // Removing first stops a callback posted earlier from running a second time alongside this
        // direct run.
        removeCallbacks(runnable);
        runnable.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Mirrors onAttachedToWindow, and also stops any scroll animation, so nothing keeps moving
        // the view after it leaves the window.
        GridViewRegistry.entries.remove(this);
        removeCallbacks(tickRunnable);
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        cellPaint.setColor(this.gridBackground);
        // The whole view is cleared to the grid background even when there is nothing else to
        // draw.
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), this.cellPaint);
        if (this.rows.length == 0 || getWidth() <= 0) {
            return;
        }
        IntRange visibleRowRange = visibleRowRange(0);
        // The times at the left and right edges of the programme area limit which cells each row
        // draws.
        long timeAtX = timeAtX(this.scrollX + this.channelColumnPx);
        long timeAtX2 = timeAtX(this.scrollX + getWidth());
        boolean isFocused = isFocused();
        canvas.save();
        // Cells are clipped to the area right of the channel column and below the ruler, so partly
        // scrolled cells never cover either.
        canvas.clipRect(this.channelColumnPx, this.rulerHeightPx, getWidth(), getHeight());
        int i = visibleRowRange.getFirst();
        int i2 = visibleRowRange.getLast();
        if (i <= i2) {
            int i3 = i;
            while (true) {
                List rowPrograms = getRowPrograms(i3);
                // The search starts at the first programme still running at the left edge and
                // stops at the first that starts after the right edge.
                for (int index = findUpperBound(timeAtX, rowPrograms); index < rowPrograms.size() && ((Program) rowPrograms.get(index)).start < timeAtX2; index++) {
                    // The focused cell is drawn last so that its enlarged frame stays on top
                    if (!((Program) rowPrograms.get(index)).hidden && (!isFocused || i3 != this.focusedRow || index != this.focusedIndex)) {
                        drawProgramCell(canvas, i3, (Program) rowPrograms.get(index), false);
                    }
                }
                if (i3 == i2) {
                    break;
                } else {
                    i3++;
                }
            }
        }
        long now = this.nowSeconds;
        // The now line is 3 dp wide, centred on now, and drawn only inside the window and right of
        // the channel column; it comes after the normal cells and before the focused one.
        if (this.windowStart <= now && now < this.windowEnd) {
            float xForTime = xForTime(now) - this.scrollX;
            if (xForTime > this.channelColumnPx) {
                this.cellPaint.setColor(this.accentColor);
                canvas.drawRect(xForTime - DensityUtils.dpToPx(1.5F), this.rulerHeightPx, DensityUtils.dpToPx(1.5F) + xForTime, getHeight(), this.cellPaint);
            }
        }
        if (isFocused) {
            int i4 = this.focusedRow;
            if (i <= i4 && i4 <= i2) {
                List rowPrograms2 = getRowPrograms(i4);
                int size = rowPrograms2.size();
                int i5 = this.focusedIndex;
                if (i5 >= 0 && i5 < size) {
                    // The focused cell is drawn only when its row is on screen and its index is
                    // valid.
                    drawProgramCell(canvas, this.focusedRow, (Program) rowPrograms2.get(i5), true);
                }
            }
        }
        canvas.restore();
        this.cellPaint.setColor(this.gridBackground);
        // The channel column gets its own background and clip, so names and logos stay inside it.
        canvas.drawRect(0.0F, this.rulerHeightPx, this.channelColumnPx, getHeight(), this.cellPaint);
        canvas.save();
        canvas.clipRect(0.0F, this.rulerHeightPx, this.channelColumnPx, getHeight());
        RectF rectF = this.cellRect;
        if (i <= i2) {
            int i6 = i;
            while (true) {
                Channel channel = (Channel) ListUtils.getOrNull(i6, this.channels);
                if (channel != null) {
                    String logoUrl = channel.logoUrl;
                    String number = channel.number;
                    // Top of the channel cell: row top in content space, shifted by the ruler and
                    // the scroll, inset by half a row gap; the bottom is one pitch minus a full
                    // gap further down.
                    float f = (i6 * this.rowHeightPx + this.rulerHeightPx - this.scrollY) + this.rowGapPx / 2.0F;
                    float f2 = this.rowHeightPx + f - this.rowGapPx;
                    rectF.set(0.0F, f, this.channelColumnPx - this.cellGapPx, f2);
                    this.cellPaint.setColor(this.channelCellColor);
                    float f3 = this.cellRadiusPx;
                    canvas.drawRoundRect(rectF, f3, f3, this.cellPaint);
                    float height = f2 - f;
                    float width = this.channelColumnPx - this.cellGapPx;
                    // Compact mode when the column is narrower than 2.2 times the cell height.
                    // Example: 174 px wide and 58 px tall is not compact (limit 127.6). Compact
                    // cells show only a logo as wide as the cell minus padding.
                    boolean z = width < 2.2F * height;
                    float b = this.cellPaddingPx;
                    if (this.showNumbers && !z && number != null && number.length() != 0) {
                        this.numberPaint.setColor(this.secondaryTextColor);
                        // The number is right-aligned at b + 1.9 text sizes, so it takes that
                        // width from the left padding onward and b then moves past it plus 0.6
                        // padding.
                        float textSize = this.numberPaint.getTextSize() * 1.9F;
                        canvas.drawText(number, b + textSize, height / 2.0F + f - (this.numberPaint.ascent() + this.numberPaint.descent()) / 2.0F, this.numberPaint);
                        b += this.cellPaddingPx * 0.6F + textSize;
                    }
                    // The logo box is 60% of the cell height (62% when compact) and 1.62 times as
                    // wide as it is tall outside compact mode.
                    float f5 = height * (z ? 0.62F : 0.6F);
                    float max = z ? Math.max(0.0F, width - this.cellPaddingPx * 2.0F) : 1.62F * f5;
                    if (logoUrl != null && logoUrl.length() != 0) {
                        rectF.set(b, (height - f5) / 2.0F + f, b + max, (height + f5) / 2.0F + f);
                        this.cellPaint.setColor(this.logoBackgroundColor);
                        float max2 = Math.max(DensityUtils.dpToPx(4.0F), this.cellRadiusPx * 0.7F);
                        canvas.drawRoundRect(rectF, max2, max2, this.cellPaint);
                        int i7 = (int) max;
                        int i8 = (int) f5;
                        Bitmap logoBitmap = logoCache.get(logoUrl);
                        if (logoBitmap == null) {
                            HashMap<String, LogoTarget> pending = this.logoPending;
                            // A logo is requested once per URL: the logoPending entry blocks
                            // repeat requests while one is in flight, and a box below 1 px in
                            // either direction is not requested.
                            if (!pending.containsKey(logoUrl) && i7 > 0 && i8 > 0) {
                                Map headers = channel.logoHeaders;
                                Headers requestHeaders;
                                if (headers != null) {
                                    LazyHeaders.Builder builder = new LazyHeaders.Builder();
                                    // The channel's header map becomes Glide LazyHeaders; without
                                    // one the default headers are used.
                                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                                        builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                                    }
                                    requestHeaders = builder.build();
                                } else {
                                    requestHeaders = Headers.DEFAULT;
                                }
                                String cacheKey = channel.logoCacheKey;
                                // With a cache key, KeyedLogoUrl carries it along with the URL and
                                // headers; otherwise a plain GlideUrl is built.
                                GlideUrl url = cacheKey != null ? new KeyedLogoUrl(logoUrl, requestHeaders, cacheKey) : new GlideUrl(logoUrl, requestHeaders);
                                LogoTarget target = new LogoTarget(i7, i8, this, logoUrl);
                                pending.put(logoUrl, target);
                                RequestBuilder<Bitmap> options = requestManager.asBitmap().load(url);
                                // Fit-centred into the box size held by the target; the decoded
                                // resource is disk-cached and no transition is played.
                                RequestBuilder<Bitmap> configured = options.fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
                                RequestBuilder<Bitmap> request = configured;
                                if (lowMemoryImages) {
                                    request = request.format(DecodeFormat.PREFER_RGB_565);
                                }
                                request.into(target);
                            }
                            // On a cache miss only the background box is drawn in this frame.
                            logoBitmap = null;
                        }
                        if (logoBitmap != null) {
                            float width2 = rectF.width();
                            // The bitmap is inset by 8% of the box height on each side and scaled
                            // uniformly to fit. Example: a 113×70 box and a 200×100 bitmap give a
                            // scale of min(101.8/200, 58.8/100) = 0.509, so 101.8×50.9 px,
                            // centred.
                            float f6 = f5 * 0.08F * 2.0F;
                            float height2 = rectF.height() - f6;
                            float min = Math.min((width2 - f6) / logoBitmap.getWidth(), height2 / logoBitmap.getHeight());
                            float width3 = logoBitmap.getWidth() * min;
                            float height3 = logoBitmap.getHeight() * min;
                            float centerX = rectF.centerX() - (width3 / 2.0F);
                            float centerY = rectF.centerY() - (height3 / 2.0F);
                            RectF rectF2 = logoRectTmp;
                            rectF2.set(centerX, centerY, rectF.centerX() + (width3 / 2.0F), rectF.centerY() + (height3 / 2.0F));

                            this.cellPaint.setColor(-1);
                            // cellPaint keeps bitmap filtering on after this draw, because the
                            // paint is shared.
                            this.cellPaint.setFilterBitmap(true);
                            canvas.drawBitmap(logoBitmap, (Rect) null, rectF2, this.cellPaint);
                        }
                        // Advances the text start past the logo box plus 0.7 padding.
                        b += this.cellPaddingPx * 0.7F + max;
                    }
                    if (!z) {
                        this.channelNamePaint.setColor(this.textColor);
                        float nameWidth = Math.max(0.0F, width - b - this.cellPaddingPx);
                        int widthKey = (int) nameWidth;
                        // The ellipsized name is cached on the Channel and rebuilt only when the
                        // whole-pixel width available for it changes.
                        if (channel.nameWidth != widthKey) {
                            channel.nameText = TextUtils.ellipsize(channel.name, this.channelNamePaint, nameWidth, TextUtils.TruncateAt.END);
                            channel.nameWidth = widthKey;
                        }
                        CharSequence name = channel.nameText;
                        // Vertical centring: the midpoint of the cell, minus half of ascent +
                        // descent, gives the baseline.
                        canvas.drawText(name, 0, name.length(), b, height / 2.0F + f - (this.channelNamePaint.ascent() + this.channelNamePaint.descent()) / 2.0F, this.channelNamePaint);
                    }
                }
                if (i6 == i2) {
                    break;
                } else {
                    i6++;
                }
            }
        }
        canvas.restore();
        this.cellPaint.setColor(this.gridBackground);
        // The ruler band is cleared over the full width, then labels are clipped to the area right
        // of the channel column.
        canvas.drawRect(0.0F, 0.0F, getWidth(), this.rulerHeightPx, this.cellPaint);
        canvas.save();
        canvas.clipRect(this.channelColumnPx, 0.0F, getWidth(), this.rulerHeightPx);
        this.timePaint.setColor(this.secondaryTextColor);
        // Ticks fall on multiples of 1800 seconds, starting at the last one before the left edge
        // (4000 gives 3600) but never before windowStart, so a label that begins off-screen still
        // shows in part.
        long j3 = Math.max(this.windowStart, timeAtX / 1800L * 1800L);
        DateFormat format = this.fmt;
        while (true) {
            // Drawing stops one step past the right edge or at windowEnd, whichever comes first.
            if (j3 >= timeAtX2 + 1800L || j3 >= this.windowEnd) {
                break;
            }
            float xForTime2 = xForTime(j3) - this.scrollX;
            this.cellPaint.setColor(withAlpha(0.4F, this.secondaryTextColor));
            // Each tick is 1 dp wide and runs from 62% of the ruler height to its bottom, at 40%
            // of the secondary colour's alpha; its label starts 6 dp to the right.
            canvas.drawRect(xForTime2, this.rulerHeightPx * 0.62F, DensityUtils.dpToPx(1.0F) + xForTime2, this.rulerHeightPx, this.cellPaint);
            String label = format.format(new Date(1000L * j3));
            canvas.drawText(label, DensityUtils.dpToPx(6.0F) + xForTime2, (this.rulerHeightPx * 0.5F) - ((this.timePaint.ascent() + this.timePaint.descent()) / 2.0F), this.timePaint);
            j3 += 1800L;
        }
        long nowTime = this.nowSeconds;
        if (this.windowStart <= nowTime && nowTime < this.windowEnd) {
            float xForTime3 = xForTime(nowTime) - this.scrollX;
            if (xForTime3 > this.channelColumnPx) {
                // The now badge is 4.2 text sizes wide and 1.7 tall, centred on the now line, with
                // 8 dp corners.
                float textSize2 = this.timePaint.getTextSize() * 4.2F;
                float textSize3 = this.timePaint.getTextSize() * 1.7F;
                rectF.set(xForTime3 - (textSize2 / 2.0F), (this.rulerHeightPx - textSize3) / 2.0F, xForTime3 + (textSize2 / 2.0F), (this.rulerHeightPx + textSize3) / 2.0F);
                this.cellPaint.setColor(this.accentColor);
                canvas.drawRoundRect(rectF, DensityUtils.dpToPx(8.0F), DensityUtils.dpToPx(8.0F), this.cellPaint);
                this.nowPaint.setColor(this.nowTextColor);
                String label2 = format.format(new Date(this.nowSeconds * 1000L));
                canvas.drawText(label2, rectF.centerX(), rectF.centerY() - ((this.nowPaint.ascent() + this.nowPaint.descent()) / 2.0F), this.nowPaint);
            }
        }
        canvas.restore();
    }

    public final void drawProgramCell(Canvas canvas, int i, Program program, boolean z) {
        // A row without a channel draws nothing, so rows beyond channels stay empty.
        Channel channel = (Channel) ListUtils.getOrNull(i, this.channels);
        if (channel == null) {
            return;
        }
        long start = program.start;
        long stopAt = program.stopAt;
        String title = program.title;
        long startAt = program.startAt;
        // Layout uses start and end, while the key, times and live state below use startAt and
        // stopAt. Each side is inset by half a cell gap.
        float left = (xForTime(start) - this.scrollX) + this.cellGapPx / 2.0F;
        float right = xForTime(program.end) - this.scrollX - this.cellGapPx / 2.0F;
        float rowHeight = this.rowHeightPx;
        float top = (i * rowHeight + this.rulerHeightPx - this.scrollY) + this.rowGapPx / 2.0F;
        float bottom = top + rowHeight - this.rowGapPx;
        // Very short programmes vanish: 60 seconds at zoom 0.1 is 6 px, and a 6 px gap leaves no
        // width.
        if (right <= left) {
            return;
        }
        boolean isBlank = title == null;
        // Blank (titleless) cells have no key, so they can never be selected or pinned.
        String key = isBlank ? null : channel.liveId + "|" + startAt;
        boolean z2 = !z && key != null && key.equals(this.selectedKey);
        long now = this.nowSeconds;
        // Ended means stopAt is at or before now; live means startAt ≤ now < stopAt, and blank
        // cells are never live.
        boolean z3 = stopAt <= now;
        boolean z4 = !isBlank && startAt <= now && now < stopAt;
        // A focused cell grows by 4% of its height on every side.
        float grow = z ? (bottom - top) * 0.04F : 0.0F;
        RectF rect = this.cellRect;
        rect.set(left - grow, top - grow, right + grow, bottom + grow);
        // Priority: focused, then selected, then live, then the normal cell colour.
        int color = z ? this.focusedCellColor : z2 ? this.selectedCellColor : z4 ? this.liveCellColor : this.cellColor;
        Paint paint = this.cellPaint;
        paint.setColor(color);
        if (isBlank && !z) {
            // Blank cells that are not focused are faded to 55% of that colour's alpha.
            paint.setColor(withAlpha(0.55F, paint.getColor()));
        }
        float f16 = this.cellRadiusPx;
        canvas.drawRoundRect(rect, f16, f16, paint);
        // Diagonal stripes over empty slots while programs are loading
        if (isBlank && !z && this.showLoadingPlaceholders) {
            if (this.stripePaint.getShader() == null) {
                // The tile edge is 14 dp and at least 4 px.
                int max2 = (int) DensityUtils.dpToPx(14.0F);
                if (max2 < 4) {
                    max2 = 4;
                }
                Bitmap createBitmap = Bitmap.createBitmap(max2, max2, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(createBitmap);
                Paint linePaint = new Paint(1);
                linePaint.setColor(withAlpha(0.06F, this.textColor));
                float size = max2;
                linePaint.setStrokeWidth(size / 2.8F);
                linePaint.setStyle(Paint.Style.STROKE);
                int i6 = -1;
                // Draws three diagonals, from (i·size, size) to ((i+1)·size, 0) for i = -1, 0, 1,
                // so the corners of the tile line up and the stripes repeat without breaks.
                while (i6 < 2) {
                    float f17 = i6 * size;
                    i6++;
                    canvas2.drawLine(f17, size, i6 * size, 0.0F, linePaint);
                }
                this.stripePaint.setShader(new BitmapShader(createBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                this.stripeTileSizePx = size;
            }
            // Shifting the shader by the scroll modulo the tile keeps the stripes fixed to the
            // content: with a 42 px tile and scrollX 100 the shift is -16 px.
            this.stripeMatrix.setTranslate(-(this.scrollX % this.stripeTileSizePx), -(this.scrollY % this.stripeTileSizePx));
            Shader shader = this.stripePaint.getShader();
            if (shader != null) {
                shader.setLocalMatrix(this.stripeMatrix);
            }
            float f18 = this.cellRadiusPx;
            canvas.drawRoundRect(rect, f18, f18, this.stripePaint);
        }
        if (z) {
            // The halo is a 2 dp stroke at 35% alpha, 2 dp outside the cell. The rect and the
            // paint style are put back afterwards because text layout and later cells reuse them.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DensityUtils.dpToPx(2.0F));
            paint.setColor(withAlpha(0.35F, this.focusedCellColor));
            rect.inset(-DensityUtils.dpToPx(2.0F), -DensityUtils.dpToPx(2.0F));
            float f19 = this.cellRadiusPx;
            canvas.drawRoundRect(rect, DensityUtils.dpToPx(2.0F) + f19, DensityUtils.dpToPx(2.0F) + this.cellRadiusPx, paint);
            rect.inset(DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(2.0F));
            paint.setStyle(Paint.Style.FILL);
        }
        // Cells narrower than 2.2 title text sizes get no text or markers.
        if (rect.width() < this.titlePaint.getTextSize() * 2.2F) {
            return;
        }
        int i7;
        if (z) {
            i7 = this.focusedTextColor;
        } else if (z2) {
            i7 = this.selectedTextColor;
        } else {
            // Upcoming and live titles use the primary text colour; ended or blank cells use the
            // secondary colour.
            i7 = (!z3 && !isBlank) ? this.textColor : this.secondaryTextColor;
        }
        int color2;
        if (z) {
            color2 = withAlpha(0.65F, this.focusedTextColor);
        } else if (!z2) {
            color2 = this.secondaryTextColor;
        } else {
            color2 = withAlpha(0.8F, this.selectedTextColor);
        }
        // Text starts at the cell's left edge or just right of the channel column, whichever is
        // further right, so titles of cells that began off-screen stay readable.
        float max3 = Math.max(rect.left, this.channelColumnPx + this.cellGapPx / 2.0F) + this.cellPaddingPx;
        boolean z5;
        if (this.showTimes && !isBlank) {
            // The time line needs room for both lines at 1.35 times their text sizes plus one
            // padding.
            z5 = rect.height() >= (this.timePaint.getTextSize() + this.titlePaint.getTextSize()) * 1.35F + this.cellPaddingPx;
        } else {
            z5 = false;
        }
        float titleLine = this.titlePaint.getTextSize() * 1.25F;
        float blockHeight = z5 ? this.timePaint.getTextSize() * 1.25F + titleLine + DensityUtils.dpToPx(2.0F) : titleLine;
        // The title block, or the title and time block, is centred vertically in the cell; markers
        // are sized at 0.85 of the title size and centred on the title line.
        float b3 = (rect.height() - blockHeight) / 2.0F + rect.top;
        float textSize2 = this.titlePaint.getTextSize() * 0.85F;
        float iconTop = (titleLine - textSize2) / 2.0F + b3;
        // Pin marker
        if (key != null && this.pinned.contains(key)) {
            // Accent colour normally; when focused or selected the marker takes the text colour.
            paint.setColor(!z && !z2 ? this.accentColor : i7);
            canvas.drawCircle(max3 + (textSize2 * 0.5F), textSize2 * 0.36F + iconTop, textSize2 * 0.3F, paint);
            canvas.drawRect(textSize2 * 0.45F + max3, iconTop + textSize2 * 0.5F, textSize2 * 0.55F + max3, iconTop + textSize2, paint);
            max3 = this.cellPaddingPx * 0.5F + textSize2 + max3;
        }
        // Replay marker for ended programs still within the channel's catch-up window
        if (!isBlank && z3) {
            long catchup = channel.catchupSeconds;
            // Example: a 7200-second catch-up and now at 20:00 mark programmes that started at
            // 18:00 or later.
            if (catchup > 0L && startAt >= this.nowSeconds - catchup) {
                paint.setColor(color2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(0.14F * textSize2);
                float inner = 0.12F * textSize2;
                float outer = 0.88F * textSize2;
                RectF arcRect = this.logoRectTmp;
                arcRect.set(max3 + inner, inner + iconTop, max3 + outer, outer + iconTop);
                // A 300° arc that leaves a gap at the top right, where a small triangular
                // arrowhead is drawn; the text start then moves past the icon.
                canvas.drawArc(arcRect, -60.0F, 300.0F, false, paint);
                paint.setStyle(Paint.Style.FILL);
                Path path = this.markerPath;
                path.reset();
                path.moveTo(textSize2 * 0.62F + max3, iconTop);
                path.lineTo(0.9F * textSize2 + max3, 0.2F * textSize2 + iconTop);
                path.lineTo(0.58F * textSize2 + max3, 0.36F * textSize2 + iconTop);
                path.close();
                canvas.drawPath(path, paint);
                max3 = this.cellPaddingPx * 0.5F + textSize2 + max3;
            }
        }
        float f24 = rect.right - this.cellPaddingPx - max3;
        // If the title would get one text size or less, the cell stops here and the time line is
        // skipped too.
        if (f24 <= this.titlePaint.getTextSize()) {
            return;
        }
        this.titlePaint.setColor(i7);
        CharSequence text;
        if (isBlank) {
            ChannelRow channelRow = (ChannelRow) ArraysKt.getOrNull(this.rows, i);
            List list = channelRow != null ? channelRow.programs : null;
            text = "";
            // A blank cell shows the "noProgram" label only when its row has a loaded programme
            // list; otherwise it stays empty.
            if (list != null) {
                CharSequence label = (String) this.labels.get("noProgram");
                if (label != null) {
                    text = label;
                }
            }
        } else {
            int i9 = (int) f24;
            // The ellipsized title is cached on the Program and rebuilt only when the whole-pixel
            // width changes.
            if (program.titleWidth != i9) {
                program.titleText = TextUtils.ellipsize(title, this.titlePaint, f24, TextUtils.TruncateAt.END);
                program.titleWidth = i9;
            }
            text = program.titleText;
        }
        float titleCenter = 0.5F * titleLine + b3;
        canvas.drawText(text, 0, text.length(), max3, titleCenter - (this.titlePaint.ascent() + this.titlePaint.descent()) / 2.0F, this.titlePaint);
        if (z5) {
            this.timePaint.setColor(color2);
            // The time line starts at the cell's text origin without the marker offsets, so times
            // stay left-aligned when icons push the title right.
            float timeX = Math.max(rect.left, this.channelColumnPx + this.cellGapPx / 2.0F) + this.cellPaddingPx;
            float f29 = rect.right - this.cellPaddingPx - timeX;
            int i10 = (int) f29;
            if (program.timeWidth != i10) {
                program.timeText = TextUtils.ellipsize(formatTimeRange(program), this.timePaint, Math.max(0.0F, f29), TextUtils.TruncateAt.END);
                program.timeWidth = i10;
            }
            CharSequence time = program.timeText;
            float lineTop = DensityUtils.dpToPx(2.0F) + (b3 + titleLine);
            float timeCenter = this.timePaint.getTextSize() * 0.62F + lineTop;
            canvas.drawText(time, 0, time.length(), Math.max(rect.left, this.channelColumnPx + this.cellGapPx / 2.0F) + this.cellPaddingPx, timeCenter - (this.timePaint.ascent() + this.timePaint.descent()) / 2.0F, this.timePaint);
        }
        // Progress bar for the program currently on air
        if (z4) {
            // The bar is max(2 dp, 5% of the cell height) tall; the divisor is at least one
            // second, so a zero-length programme cannot divide by zero.
            float max4 = Math.max(DensityUtils.dpToPx(2.0F), rect.height() * 0.05F);
            // Example: 20:00–21:00 with now at 20:15 gives 900 / 3600 = 0.25, so a quarter of the
            // track is filled.
            float b4 = MathUtils.clamp((float) (this.nowSeconds - startAt) / Math.max(1L, stopAt - startAt), 0.0F, 1.0F);
            float padding = this.cellPaddingPx;
            float f26 = rect.left + padding;
            float f27 = rect.right - padding;
            float f28 = rect.bottom - padding * 0.45F - max4;
            paint.setColor(withAlpha(0.25F, color2));
            float f29 = f28 + max4;
            float radius = max4 / 2.0F;
            canvas.drawRoundRect(f26, f28, f27, f29, radius, radius, paint);
            paint.setColor(!z && !z2 ? this.accentColor : i7);
            canvas.drawRoundRect(f26, f28, (f27 - f26) * b4 + f26, f29, radius, radius, paint);
        }
    }

    public final long timeAtX(float f) {
        // Inverse of xForTime, truncated to whole seconds; the zoom is floored at 0.0001 to avoid
        // dividing by zero. x 540 with a 180 px column and zoom 0.1 gives windowStart + 3600.
        return this.windowStart + (long) ((f - this.channelColumnPx) / Math.max(0.0001F, this.zoomFactor));
    }

    public final String formatTimeRange(Program program) {
        String str = program.timeRange;
        if (str == null) {
            // Built once per Program as "HH:mm – HH:mm" from startAt and stopAt, then reused.
            str = fmt.format(new Date(program.startAt * 1000L)) + " – " + fmt.format(new Date(program.stopAt * 1000L));
            program.timeRange = str;
        }
        return str;
    }

    /**
     * The margin pads the range on both sides and is clamped to valid rows; no rows gives an empty
     * range.
     */
    public final IntRange visibleRowRange(int i) {
        if (rows.length == 0) {
            return IntRange.Companion.getEMPTY();
        }
        int first = Math.max(0, (int) (float) Math.floor(scrollY / rowHeightPx) - i);
        // Example: scrollY 140, pitch 70, height 600, ruler 36, margin 0 gives first 2 and last
        // floor(704 / 70) = 10.
        int last = Math.min(rows.length - 1, (int) (float) Math.floor((scrollY + getHeight() - rulerHeightPx) / rowHeightPx) + i);
        return new IntRange(first, last);
    }

    public final void requestPendingPrograms() {
        // Cleared first, so a call made while this one runs can schedule again.
        requestScheduled = false;
        if (pendingRows.isEmpty()) {
            return;
        }
        IntRange visibleRowRange = visibleRowRange(6);
        WritableArray array = Arguments.createArray();
        Iterator<Integer> it = pendingRows.iterator();
        int i = 0;
        // At most 12 rows per request batch
        while (it.hasNext() && i < 12) {
            int intValue = it.next().intValue();
            // Each row read is removed from the queue; a row outside the padded visible range, or
            // without a channel, is dropped, not kept for later.
            it.remove();
            if (intValue <= visibleRowRange.getLast() && visibleRowRange.getFirst() <= intValue && intValue >= 0 && intValue < channels.size()) {
                Channel channel = (Channel) channels.get(intValue);
                // A channel key already in requestedChannels is skipped, and the 12-item limit
                // counts only rows actually sent, so one pass may drain more than 12 rows.
                if (requestedChannels.add(channel.key)) {
                    WritableMap map = Arguments.createMap();

                    map.putString("liveId", channel.liveId);
                    map.putString("key", channel.key);
                    array.pushMap(map);
                    i++;
                }
            }
        }
        if (i > 0) {
            WritableMap params = Arguments.createMap();
            params.putArray("items", array);
            emitEvent("onRequestPrograms", params);
        }
        if (!pendingRows.isEmpty()) {
            // Leftover rows post a GridRunnable with a 600 ms delay and set requestScheduled.
            requestScheduled = true;
            postDelayed(new GridRunnable(this, 1), 600L);
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Without a valid focused row every key goes to the default handling.
        if (rows.length == 0 || focusedRow >= rows.length || focusedRow < 0) {
            return super.onKeyDown(i, keyEvent);
        }
        if (i != 19) {
            if (i == 20) {
                if (this.focusedRow < this.rows.length - 1) {
                    int i2 = this.focusedRow + 1;
                    this.focusedRow = i2;
                    // Code 20 moves one row down and picks the programme that matches focusedTime,
                    // which a vertical move leaves unchanged; at the bottom row the key is still
                    // consumed.
                    this.focusedIndex = findFocusableProgram(i2);
                    scrollToProgram(this.focusedRow, this.focusedIndex, 0, true);
                    notifyFocusedProgram();
                    invalidate();
                }
                return true;
            } else if (i == 21) {
                // Codes 21 and 22 step left and right along the row, skipping hidden programmes.
                moveFocusHorizontal(-1);
                return true;
            } else if (i == 22) {
                moveFocusHorizontal(1);
                return true;
            } else if (i != 23 && i != 66 && i != 160) {
                return super.onKeyDown(i, keyEvent);
            }
        } else {
            // Code 19 moves one row up. At the top row it returns false, leaving the key
            // unhandled.
            if (this.focusedRow == 0) {
                return false;
            }
            int i3 = this.focusedRow - 1;
            this.focusedRow = i3;
            this.focusedIndex = findFocusableProgram(i3);
            scrollToProgram(this.focusedRow, this.focusedIndex, 0, true);
            notifyFocusedProgram();
            invalidate();
            return true;
        }
        // Only the first press of a repeat series clears the long-press flag and starts tracking.
        if (keyEvent.getRepeatCount() == 0) {
            this.longPressHandled = false;
            keyEvent.startTracking();
        }
        return true;
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (i == 23 || i == 66 || i == 160) {
            // A press is reported only if no long press was reported for this hold and the key-up
            // was not cancelled; the flag is cleared either way.
            if (!this.longPressHandled && !keyEvent.isCanceled()) {
                WritableMap buildProgramMap = buildProgramMap(this.focusedRow, this.focusedIndex);
                if (buildProgramMap != null) {
                    emitEvent("onProgramPress", buildProgramMap);
                }
            }
            this.longPressHandled = false;
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        if (i == 23 || i == 66 || i == 160) {
            // Setting the flag first keeps the matching key-up from also reporting a press.
            this.longPressHandled = true;
            WritableMap buildProgramMap2 = buildProgramMap(this.focusedRow, this.focusedIndex);
            if (buildProgramMap2 != null) {
                emitEvent("onProgramLongPress", buildProgramMap2);
                return true;
            }
            return true;
        }
        return super.onKeyLongPress(i, keyEvent);
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        if (z) {
            // Focus entering from above, or no valid row yet: start at the first visible row
            if (i == 130 || focusedRow < 0 || focusedRow >= rows.length) {
                // The starting row is the first fully visible one: scrollY 100 with a pitch of 70
                // gives ceil(1.43) = 2. With no rows it becomes -1 and the check below skips
                // everything.
                focusedRow = Math.min(rows.length - 1, Math.max(0, (int) Math.ceil(scrollY / rowHeightPx)));
                // A focus time outside the visible time span is moved to the left edge of the
                // programme area.
                if (focusedTime < timeAtX(scrollX + channelColumnPx) || focusedTime > timeAtX(scrollX + getWidth())) {
                    focusedTime = timeAtX(scrollX + channelColumnPx);
                }
            }
            if (focusedRow >= 0 && focusedRow < rows.length) {
                focusedIndex = findFocusableProgram(focusedRow);
                notifyFocusedProgram();
            }
        }
        // Redraws when focus is gained and when it is lost, because the focused cell is drawn
        // specially only while the view has focus.
        invalidate();
    }

    public final void moveFocusHorizontal(int i) {
        List rowPrograms = getRowPrograms(focusedRow);
        int i2 = focusedIndex;
        // Steps in the given direction over hidden programmes; if it runs off either end, focus
        // and scroll stay unchanged.
        do {
            i2 += i;
        } while (i2 >= 0 && i2 < rowPrograms.size() && ((Program) rowPrograms.get(i2)).hidden);
        if (i2 >= 0 && i2 < rowPrograms.size()) {
            focusedIndex = i2;
            float scrollToProgram = scrollToProgram(focusedRow, i2, i, true);
            // The new time anchor is the programme start or the left edge after the planned
            // scroll, whichever is later, so a following vertical move lands on something visible.
            focusedTime = Math.max(((Program) rowPrograms.get(i2)).start, timeAtX(scrollToProgram + channelColumnPx));
            notifyFocusedProgram();
            invalidate();
        }
    }

    /**
     * Returns -1 for an empty row. Otherwise it takes the first programme still running at
     * focusedTime and skips hidden ones forward; past the end it walks back from the last
     * programme.
     */
    public final int findFocusableProgram(int i) {
        List rowPrograms = getRowPrograms(i);
        if (rowPrograms.isEmpty()) {
            return -1;
        }
        int index = findUpperBound(focusedTime, rowPrograms);
        while (index < rowPrograms.size() && ((Program) rowPrograms.get(index)).hidden) {
            index++;
        }
        if (index >= rowPrograms.size()) {
            index = rowPrograms.size() - 1;
            while (index > 0 && ((Program) rowPrograms.get(index)).hidden) {
                index--;
            }
        }
        return index;
    }

    /**
     * i3 gives the horizontal direction (0 means vertical only). The return value is the clamped
     * target scrollX, even when no scroll is needed.
     */
    public final float scrollToProgram(int i, int i2, int i3, boolean z) {
        List rowPrograms = getRowPrograms(i);
        if (i2 < 0 || i2 >= rowPrograms.size()) {
            return this.scrollX;
        }
        Program program = (Program) rowPrograms.get(i2);
        float f3 = this.scrollX;
        float f4 = this.scrollY;
        if (i3 != 0) {
            float xForTime = xForTime(program.start);
            float xForTime2 = xForTime(program.end);
            // Keep ten minutes of context around the program
            float f5 = this.zoomFactor * 600.0F;
            float width = getWidth() - this.channelColumnPx;
            float f6 = this.scrollX;
            float f7 = this.channelColumnPx + f6;
            float width2 = f6 + getWidth();
            if (i3 > 0 && xForTime2 > width2) {
                // Moving right, a programme whose end is off-screen has its end plus the margin
                // aligned to the right edge if it fits inside the visible width less two margins;
                // otherwise its start minus the margin goes to the left edge.
                f3 = xForTime2 - xForTime <= width - f5 * 2.0F ? xForTime2 - getWidth() + f5 : xForTime - this.channelColumnPx - f5;
            } else if (i3 < 0 && xForTime < f7) {
                // Moving left, a programme whose start is hidden behind the channel column has its
                // start minus the margin placed at the left edge.
                f3 = xForTime - this.channelColumnPx - f5;
            }
        }
        float f8 = this.rulerHeightPx + (i * this.rowHeightPx);
        // Keeps one row of context above and below the focused row. Example: pitch 70, ruler 36,
        // height 600, scrollY 0, row 7: 526 + 140 > 600, so scrollY becomes 66.
        if (f8 - this.rowHeightPx < this.scrollY + this.rulerHeightPx) {
            f4 = (f8 - this.rulerHeightPx) - this.rowHeightPx;
        } else if ((this.rowHeightPx * 2.0F) + f8 > this.scrollY + getHeight()) {
            f4 = (f8 + (this.rowHeightPx * 2.0F)) - getHeight();
        }
        float b = MathUtils.clamp(f3, 0.0F, maxScrollX());
        float b2 = MathUtils.clamp(f4, 0.0F, maxScrollY());
        // scrollTo runs only when the clamped target differs from the current position.
        if (b != this.scrollX || b2 != this.scrollY) {
            scrollTo(b, b2, z);
        }
        return b;
    }

    public final void notifyFocusedProgram() {
        WritableMap buildProgramMap = buildProgramMap(focusedRow, focusedIndex);
        if (buildProgramMap == null) {
            return;
        }
        // buildProgramMap returning non-null means both indices are valid, so this lookup and the
        // channel lookup below are in bounds.
        Program program = (Program) getRowPrograms(focusedRow).get(focusedIndex);
        String str2 = program.title;
        CharSequence description;
        if (str2 == null) {
            // A blank cell is announced with the "noProgram" label. A real one reads "title, HH:mm
            // – HH:mm, channel name".
            description = (CharSequence) labels.get("noProgram");
        } else {
            String formatTimeRange = formatTimeRange(program);
            Channel channel = (Channel) this.channels.get(focusedRow);
            description = str2 + ", " + formatTimeRange + ", " + channel.name;
        }
        // The content description is set and an accessibility event is sent before the focus event
        // reaches the host.
        setContentDescription(description);
        sendAccessibilityEvent(8);
        emitEvent("onProgramFocus", buildProgramMap);
    }

    public final WritableMap buildProgramMap(int i, int i2) {
        List rowPrograms = getRowPrograms(i);
        // Null when the index is outside the row's programmes or the row has no channel; this
        // covers both -1 cursor values.
        if (i2 < 0 || i2 >= rowPrograms.size() || i < 0 || i >= this.channels.size()) {
            return null;
        }
        Program program = (Program) rowPrograms.get(i2);
        Channel channel = (Channel) this.channels.get(i);
        WritableMap map = Arguments.createMap();

        map.putInt("row", i);
        map.putString("liveId", channel.liveId);
        map.putString("key", channel.key);
        long j = program.startAt;
        String str = program.title;
        map.putDouble("startAt", j);
        map.putDouble("stopAt", program.stopAt);
        // A blank cell sends an empty title and empty = true; the times are epoch seconds sent as
        // doubles.
        map.putString("title", str == null ? "" : str);
        map.putBoolean("empty", str == null);

        return map;
    }

    public final void emitEvent(String str, WritableMap writableMap) {
        // Events go out under this view's id, so the host can match them to this grid.
        EventDispatcher3.dispatch(reactContext, getId(), str, writableMap);
    }
}
