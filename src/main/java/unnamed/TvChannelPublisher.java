package unnamed;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Publishes the app's shelf to the TV home screen: one preview channel that holds a program per
 * row, and a Watch Next entry for each "resume" row. The rows come from the same JSON as the home
 * shelf ({"rows": [...]}); the last JSON saved is kept in a file so boot and the provider's
 * initialize request can publish it again. All provider work is synchronized on the class, so a
 * save and a broadcast never interleave.
 */
public final class TvChannelPublisher {
    private static final String PREFS = "tv_channels";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_DISMISSED_PREVIEW = "dismissed_preview";
    private static final String KEY_DISMISSED_WATCH_NEXT = "dismissed_watch_next";
    private static final String SAVED_FILE = "tv_channels.json";

    private TvChannelPublisher() {
    }

    /**
     * A TV is a device with the leanback feature or one whose UI mode is television.
     */
    public static boolean isTvDevice(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return true;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static File savedFile(Context context) {
        return new File(context.getNoBackupFilesDir(), SAVED_FILE);
    }

    /**
     * Writes the JSON to a temp file beside the saved file and renames it over, so a reader never
     * sees half a file.
     */
    public static synchronized void save(Context context, String json) throws IOException {
        File file = savedFile(context);
        File temp = new File(file.getParentFile(), SAVED_FILE + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("rename failed: " + file);
        }
    }

    /**
     * Makes sure the channel exists, then publishes the rows of the saved file when there is one.
     * Preview channels exist from API 26 on; below it nothing is published.
     */
    public static synchronized void publishSaved(Context context) throws IOException, JSONException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        long channelId = ensureChannel(context);
        File file = savedFile(context);
        if (file.isFile()) {
            List rows = ShelfHelper.parseShelfRows(new String(FileIo.g(file), StandardCharsets.UTF_8));
            publishRows(context, channelId, rows);
        }
    }

    /**
     * Replaces the channel's programs and the app's Watch Next entries with the given rows.
     */
    public static synchronized void publish(Context context, List rows) throws IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        publishRows(context, ensureChannel(context), rows);
    }

    /**
     * The user removed a program from the home screen: its link is remembered so the next publish
     * leaves it out, and the row is deleted from the provider.
     */
    public static synchronized void removeProgram(Context context, long programId, boolean watchNext) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = watchNext ? TvContract.buildWatchNextProgramUri(programId) : TvContract.buildPreviewProgramUri(programId);
        String link = null;
        try (Cursor cursor = resolver.query(uri, new String[]{TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                link = cursor.getString(0);
            }
        }
        if (link != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String key = watchNext ? KEY_DISMISSED_WATCH_NEXT : KEY_DISMISSED_PREVIEW;
            Set<String> dismissed = new HashSet<>(prefs.getStringSet(key, Collections.<String>emptySet()));
            dismissed.add(link);
            prefs.edit().putStringSet(key, dismissed).apply();
        }
        resolver.delete(uri, null, null);
    }

    /**
     * Returns the stored channel id while the provider still has that channel; otherwise inserts
     * a new preview channel named after the app, stores its id and asks for it to be shown.
     */
    private static long ensureChannel(Context context) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        ContentResolver resolver = context.getContentResolver();
        long channelId = prefs.getLong(KEY_CHANNEL_ID, -1L);
        if (channelId >= 0) {
            try (Cursor cursor = resolver.query(TvContract.buildChannelUri(channelId), new String[]{TvContract.Channels._ID}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return channelId;
                }
            }
        }
        PackageManager packageManager = context.getPackageManager();
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, context.getApplicationInfo().loadLabel(packageManager).toString());
        Intent launch = packageManager.getLeanbackLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
        }
        if (launch != null) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, launch.toUri(Intent.URI_INTENT_SCHEME));
        }
        Uri channelUri = resolver.insert(TvContract.Channels.CONTENT_URI, values);
        if (channelUri == null) {
            throw new IOException("channel not inserted");
        }
        channelId = ContentUris.parseId(channelUri);
        prefs.edit().putLong(KEY_CHANNEL_ID, channelId).apply();
        try {
            TvContract.requestChannelBrowsable(context, channelId);
        } catch (RuntimeException e) {
            // A refused or failed request leaves the channel hidden; its programs still go in.
            Log.w("TvChannels", "browsable request failed", e);
        }
        return channelId;
    }

    /**
     * Rows keep their order through the weight (first row weighs most). Rows without a link
     * cannot open anything and are left out. Dismissals are kept only for links still sent, so an
     * item that leaves the shelf and comes back shows again.
     */
    private static void publishRows(Context context, long channelId, List rows) {
        ContentResolver resolver = context.getContentResolver();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> links = new HashSet<>();
        for (Object row : rows) {
            links.add(((ShelfItem) row).deepLink);
        }
        Set<String> dismissedPreview = new HashSet<>(prefs.getStringSet(KEY_DISMISSED_PREVIEW, Collections.<String>emptySet()));
        dismissedPreview.retainAll(links);
        Set<String> dismissedWatchNext = new HashSet<>(prefs.getStringSet(KEY_DISMISSED_WATCH_NEXT, Collections.<String>emptySet()));
        dismissedWatchNext.retainAll(links);

        resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null);
        resolver.delete(TvContract.WatchNextPrograms.CONTENT_URI, null, null);
        long now = System.currentTimeMillis();
        int weight = rows.size();
        for (Object row : rows) {
            ShelfItem item = (ShelfItem) row;
            int rowWeight = weight--;
            if (item.deepLink.isEmpty()) {
                continue;
            }
            if (!dismissedPreview.contains(item.deepLink)) {
                ContentValues values = programValues(item);
                values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
                values.put(TvContract.PreviewPrograms.COLUMN_WEIGHT, rowWeight);
                resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values);
            }
            if ("resume".equals(item.kind) && !dismissedWatchNext.contains(item.deepLink)) {
                ContentValues values = programValues(item);
                values.put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE);
                values.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, now);
                resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, values);
            }
        }
        prefs.edit().putStringSet(KEY_DISMISSED_PREVIEW, dismissedPreview).putStringSet(KEY_DISMISSED_WATCH_NEXT, dismissedWatchNext).apply();
    }

    /**
     * Columns shared by preview and Watch Next programs. progress is in thousandths of the
     * duration and remainingMs is what is left, so duration = remainingMs * 1000 / (1000 -
     * progress) and the position is duration minus remainingMs.
     */
    private static ContentValues programValues(ShelfItem item) {
        ContentValues values = new ContentValues();
        boolean live = "live".equals(item.kind);
        values.put(TvContract.PreviewPrograms.COLUMN_TYPE, live ? TvContract.PreviewPrograms.TYPE_CHANNEL : TvContract.PreviewPrograms.TYPE_MOVIE);
        if (live) {
            values.put(TvContract.PreviewPrograms.COLUMN_LIVE, 1);
        }
        values.put(TvContract.PreviewPrograms.COLUMN_TITLE, item.title);
        if (!item.subtitle.isEmpty()) {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, item.subtitle);
        }
        if (!item.overview.isEmpty()) {
            values.put(TvContract.PreviewPrograms.COLUMN_LONG_DESCRIPTION, item.overview);
        }
        if (item.imageUrl != null) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, item.imageUrl);
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, TvContract.PreviewPrograms.ASPECT_RATIO_16_9);
        }
        if (item.logoUrl != null) {
            values.put(TvContract.PreviewPrograms.COLUMN_LOGO_URI, item.logoUrl);
        }
        // The launcher opens a plain link as an ACTION_VIEW intent.
        values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, item.deepLink);
        values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, item.deepLink);
        if (item.progress > 0 && item.progress < 1000 && item.remainingMs > 0) {
            long duration = item.remainingMs * 1000L / (1000 - item.progress);
            values.put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, (int) Math.min(duration, Integer.MAX_VALUE));
            values.put(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, (int) Math.min(duration - item.remainingMs, Integer.MAX_VALUE));
        }
        return values;
    }
}
