/*
 * Keeps every download record in an in-memory table keyed by string, mirrors each one to a JSON
 * file under the app's files directory, and runs HTTP transfers for them on one supervisor
 * coroutine scope, resuming with Range requests. pump takes queued records, up to maxConcurrent,
 * and passes each to startTask, which launches a job; runDownload streams the response to the
 * destination while checking free space and stop conditions. Each attempt ends in markCompleted,
 * markFailed, scheduleRetry, requeue, markInvalidRange, handleStall or pauseForStorage. These
 * methods share one guard: they act only while records still holds the same task object in state
 * "downloading" (pauseForStorage also accepts "queued"). init must run first: it sets appContext
 * and the host, reloads saved records and requeues interrupted ones.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.norverix.seeclap.videodownloader.VideoDownloaderModule;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONException;
import org.json.JSONObject;

/** Moteur de téléchargement unique. */
public final class VideoDownloadEngine {

    /**
     * Assigned only after registration succeeds, so a non-null value both records the receiver and
     * stops registerStorageReceiver from registering a second one.
     */
    public static volatile StorageReceiver storageReceiver;
    /**
     * Application context set by init; recordFile and loadRecords dereference it without a
     * fallback, and pump and runDownload return early while it is null.
     */
    public static volatile Context appContext;
    /**
     * Makes the loading and requeue part of init run only on the first call, while the context and
     * host checks before it run on every call.
     */
    public static volatile boolean initialized;
    public static volatile EngineHost engineHost;
    /**
     * Receives error, progress, state and completion events; each notify method copies it into a
     * local first, so a concurrent reassignment cannot turn it null between the check and the
     * call.
     */
    public static volatile VideoDownloaderModule listener;
    public static volatile Function0<Unit> lifecycleHook;
    public static final VideoDownloadEngine INSTANCE = new VideoDownloadEngine();
    /**
     * Matches URLs served from the loopback address under /medias/; such URLs are never written to
     * disk and are replaced by the pending placeholder, which pump refuses to start.
     */
    public static final Regex localUrlPattern = new Regex("^http://127\\.0\\.0\\.1:[0-9]+/medias/");
    public static final CoroutineScope scope;
    /**
     * The authoritative task table; every state-changing method compares records.get(key) with the
     * task object it holds, so once a record is removed or replaced, later updates from an older
     * job for that key are ignored.
     */
    public static final ConcurrentHashMap<String, DownloadTask> records;
    /**
     * Tasks that startTask launched a job for; removeTask skips cancelTask for keys found here,
     * and pauseForStorage cancels the HTTP call only when the entry is the same task object.
     */
    public static final ConcurrentHashMap<String, DownloadTask> startedTasks;
    /**
     * pump counts the entries as active downloads when computing free slots, and a key present
     * here is never started again.
     */
    public static final ConcurrentHashMap<String, Job> jobs;
    /**
     * The current blocking HTTP call per key, kept so removal or loss of storage can cancel it and
     * unblock execute or read in runDownload.
     */
    public static final ConcurrentHashMap<String, Call> calls;
    /**
     * Earliest wall-clock millis at which pump may restart a queued key; entries still in the
     * future are skipped without using a slot.
     */
    public static final ConcurrentHashMap<String, Long> nextAttemptAt;
    /**
     * Together with lastPersistedBytes this throttles record writes to one per 3 s or per 1 MiB of
     * new data; a missing entry counts as 0.
     */
    public static final ConcurrentHashMap<String, Long> lastPersistedAt;
    public static final ConcurrentHashMap<String, Long> lastPersistedBytes;
    /**
     * handleFailure removes the key from this set and, when it was present, treats the failure as
     * a stall through handleStall instead of a network retry.
     */
    public static final ConcurrentHashMap.KeySetView<String, Boolean> restartKeys;
    /**
     * Raw map from key to the coroutine Job launched with RecordAction in startTask; a new start
     * cancels and replaces the previous one.
     */
    public static final ConcurrentHashMap watchdogs;
    /**
     * Time of the last written chunk, seeded by startTask so the time is counted from the start of
     * the attempt.
     */
    public static final ConcurrentHashMap<String, Long> lastProgressAt;
    /**
     * Consecutive stalls without new bytes per key; handleStall fails the task once the count
     * passes 12.
     */
    public static final ConcurrentHashMap<String, Integer> stallCounts;
    /**
     * bytesWritten seen by the last scheduleRetry or handleStall call, shared by both; -1 is
     * assumed when absent, so the first check always counts as progress.
     */
    public static final ConcurrentHashMap<String, Long> lastBytesSeen;
    /**
     * Byte count of the last finished transfer whose total size was unknown; runDownload completes
     * such a task only when two transfers in a row end at the same count.
     */
    public static final ConcurrentHashMap<String, Long> lastKnownLengths;
    /**
     * Marks that the next attempt follows an unknown-length transfer that was requeued as a probe,
     * so a 416 or a 200 that ends exactly at resumeFrom may prove completion.
     */
    public static final ConcurrentHashMap.KeySetView<String, Boolean> rangeRestartKeys;
    /**
     * Number of transfers pump keeps running at once; jobs.size() is subtracted from it to get
     * free slots.
     */
    public static volatile int maxConcurrent;
    /**
     * Starts true; while set, pump starts nothing and checkNotStopped aborts every running
     * transfer at its next check.
     */
    public static volatile boolean pumpSuspended;
    /**
     * Shared client for remote URLs: 30 s connect and write timeouts, 35 s read timeout, redirects
     * followed across schemes, retry on connection failure, no response cache.
     */
    public static final OkHttpClient httpClient;
    /**
     * Holds the client returned by getClient, which runDownload uses only for loopback /medias/
     * URLs.
     */
    public static final ConfigKey lazyClient;

    static {
        CoroutineDispatcher primary = Dispatchers.getDefault();
        CoroutineDispatcher io = Dispatchers.getIO();
        // A SupervisorJob as parent means one failing download coroutine neither cancels the scope
        // nor its siblings; all launches then run on the IO dispatcher.
        CompletableJob parent = SupervisorKt.SupervisorJob((Job) null);
        scope = CoroutineScopeKt.CoroutineScope(io.plus(parent));
        records = new ConcurrentHashMap<>();
        startedTasks = new ConcurrentHashMap<>();
        jobs = new ConcurrentHashMap<>();
        calls = new ConcurrentHashMap<>();
        nextAttemptAt = new ConcurrentHashMap<>();
        lastPersistedAt = new ConcurrentHashMap<>();
        lastPersistedBytes = new ConcurrentHashMap<>();
        restartKeys = ConcurrentHashMap.newKeySet();
        watchdogs = new ConcurrentHashMap<>();
        lastProgressAt = new ConcurrentHashMap<>();
        stallCounts = new ConcurrentHashMap<>();
        lastBytesSeen = new ConcurrentHashMap<>();
        lastKnownLengths = new ConcurrentHashMap<>();
        rangeRestartKeys = ConcurrentHashMap.newKeySet();
        maxConcurrent = 1;
        pumpSuspended = true;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.readTimeout(35L, unit);
        builder.writeTimeout(30L, unit);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        builder.cache(null);
        httpClient = new OkHttpClient(builder);
        SupplierAction clientSupplier = new SupplierAction(20);
        lazyClient = new ConfigKey(clientSupplier);
    }

    /**
     * Writes every persisted field of the task; null strings become JSONObject.NULL, which
     * fromJson's isNull checks turn back into null, and numbers and flags are written as they are.
     */
    public static JSONObject toJson(DownloadTask task) throws JSONException {
        // Les URL locales ne sont pas persistées : le record reste en attente.
        boolean pending = localUrlPattern.containsMatchIn(task.url);
        JSONObject headers = new JSONObject();
        if (!pending) {
            for (Object item : task.headers.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                headers.put((String) entry.getKey(), (String) entry.getValue());
            }
        }

        JSONObject json = new JSONObject();
        json.put("key", task.key);
        // The placeholder keeps the record on disk, but pump filters out any record whose url
        // equals it, so after a reload such a task stays queued and is never started.
        json.put("url", pending ? "seeclap-device:pending" : task.url);
        json.put("destPath", task.destPath);
        json.put("headers", headers);
        Object title = task.title;
        json.put("title", title == null ? JSONObject.NULL : title);
        json.put("state", task.state);
        json.put("bytesWritten", task.bytesWritten);
        json.put("contentLength", task.contentLength);
        Object errorCode = task.errorCode;
        json.put("errorCode", errorCode == null ? JSONObject.NULL : errorCode);
        Object errorMessage = task.errorMessage;
        json.put("errorMessage", errorMessage == null ? JSONObject.NULL : errorMessage);
        json.put("netRetries", task.netRetries);
        json.put("createdAt", task.createdAt);
        json.put("updatedAt", task.updatedAt);
        Object generation = task.generation;
        json.put("generation", generation == null ? JSONObject.NULL : generation);
        json.put("restartFromZero", task.restartFromZero);
        Object validator = task.validator;
        json.put("validator", validator == null ? JSONObject.NULL : validator);
        json.put("proofLength", task.proofLength);
        Object proofHead = task.proofHead;
        json.put("proofHead", proofHead == null ? JSONObject.NULL : proofHead);
        Object proofTail = task.proofTail;
        json.put("proofTail", proofTail == null ? JSONObject.NULL : proofTail);
        Object contentSample = task.contentSample;
        json.put("contentSample", contentSample == null ? JSONObject.NULL : contentSample);
        return json;
    }

    /**
     * Registers the media-volume receiver at most once per process; it returns early without a
     * context, and a failed registration leaves the field null so a later call can try again.
     */
    public static void registerStorageReceiver() {
        Context ctx = appContext;
        if (ctx == null || storageReceiver != null) {
            return;
        }
        StorageReceiver receiver = new StorageReceiver(1);
        IntentFilter filter = new IntentFilter();
        for (String action : (List<String>) CollectionsKt.listOf(new String[]{"android.intent.action.MEDIA_MOUNTED",
                "android.intent.action.MEDIA_UNMOUNTED", "android.intent.action.MEDIA_REMOVED",
                "android.intent.action.MEDIA_BAD_REMOVAL", "android.intent.action.MEDIA_EJECT",
                "android.intent.action.MEDIA_UNMOUNTABLE"})) {
            filter.addAction(action);
        }
        // Media mount broadcasts carry a file: data URI, and an IntentFilter with data-bearing
        // intents only matches when the scheme is declared, so without this line none of the
        // actions would be delivered.
        filter.addDataScheme("file");
        try {
            // The flag overload exists from API 33; there the receiver is registered as not
            // exported, so only broadcasts the system is allowed to send reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ctx.registerReceiver(receiver, filter);
            }
            storageReceiver = receiver;
        } catch (Exception e) {
            Log.w("VideoDownloader", "storage receiver unavailable: " + e.getMessage());
        }
    }

    /** Détecte une réponse qui n'est pas un média (HTML, JSON, playlist, manifeste, image). */
    public static boolean looksLikeNonMedia(String contentType, String head) {
        // The Content-Type is cut at the first ';', trimmed and lowercased, so "Text/HTML;
        // charset=utf-8" becomes "text/html"; a null header gives an empty type that matches no
        // listed type.
        String type;
        if (contentType != null) {
            type = StringUtils.trim(StringUtils.substringBefore(contentType, ';')).toString().toLowerCase(Locale.ROOT);
        } else {
            type = "";
        }
        String start = StringsKt.trimStart(head, new char[]{'\ufeff', ' ', '\r', '\n', '\t'}).toLowerCase(Locale.ROOT);
        // Java's && binds tighter than ||, so only the XML prolog needs "<mpd" as well; every
        // other test alone is enough to reject the response as playlist, manifest, markup, JSON or
        // image.
        return ArrayUtils.toSet(new String[]{"text/html", "application/xhtml+xml", "application/json",
                "application/vnd.apple.mpegurl", "application/x-mpegurl", "audio/mpegurl", "audio/x-mpegurl",
                "application/dash+xml"}).contains(type) || StringSearch.startsWith(type, "image/", false)
                || StringSearch.startsWith(start, "#extm3u", false)
                || StringSearch.startsWith(start, "<!doctype html", false)
                || StringSearch.startsWith(start, "<html", false) || StringSearch.startsWith(start, "<mpd", false)
                || StringSearch.startsWith(start, "<?xml", false) && StringUtils.contains(start, "<mpd", false);
    }

    /**
     * Checks the header alone by passing an empty body prefix, so no body test can match;
     * runDownload uses it before reading, then sniffs the first 512 bytes separately.
     */
    public static boolean isNonMediaType(String contentType) {
        return looksLikeNonMedia(contentType, "");
    }

    /**
     * Passing -1 as retryAfterMs means no server hint, so scheduleRetry uses its own backoff or
     * the short delay after progress.
     */
    public static void retryWithDefaultDelay(VideoDownloadEngine engine, DownloadTask task, String code,
            String message) {
        engine.scheduleRetry(task, code, message, -1L);
    }

    /** Exige 256 Mio de marge libre après écriture des octets restants. */
    public static void checkFreeSpace(Context context, String path, long needed, long reclaimable) {
        // Example: free 1 GiB, reclaimable 0, needed 900 MiB gives available 1 GiB and a usable
        // 768 MiB after the margin, so DiskFullException is thrown; a negative free value means
        // unknown and skips the check.
        try {
            long free = MediaSources.freeSpace(context, path);
            if (free >= 0L) {
                long available = Math.max(0L, reclaimable) + free;
                if (available < 268435456L || needed > available - 268435456L) {
                    throw new DiskFullException();
                }
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged so runDownload's catch passes
            // it to handleFailure under its own type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Drops stall counts, retry-progress marks and unknown-length history, so a finished or
     * removed key starts from scratch if it is added again.
     */
    public static void clearAuxiliaryState(String key) {
        stallCounts.remove(key);
        lastBytesSeen.remove(key);
        lastKnownLengths.remove(key);
        rangeRestartKeys.remove(key);
    }

    /**
     * Reads only the seconds form of Retry-After and clamps it to 0..300000 ms, e.g. "600" gives
     * 300000; an HTTP-date or a missing header returns -1, and scheduleRetry later caps the hint
     * at 120000 ms.
     */
    public static long parseRetryAfter(Response response) {
        String value = response.header("Retry-After");
        if (value != null) {
            String trimmed = StringUtils.trim(value).toString();
            Long seconds = StringsKt.toLongOrNull(trimmed);
            if (seconds != null) {
                return RangesKt.coerceIn(seconds * 1000L, 0L, 300000L);
            }
        }

        return -1L;
    }

    /**
     * Tells the host onIdle once no record is downloading or queued; paused, failed and completed
     * records do not keep the host active.
     */
    public static void stopIfIdle() {
        if (!hasActiveDownloads()) {
            EngineHost host = engineHost;
            if (host != null) {
                host.onIdle();
            }
        }

    }

    /**
     * Removes the key's job and call entries, cancels its watchdog coroutine and clears restart
     * and persistence bookkeeping; removeTask calls it only for keys absent from startedTasks.
     */
    public static void cancelTask(String key) {
        jobs.remove(key);
        calls.remove(key);

        Job watcher = (Job) watchdogs.remove(key);
        if (watcher != null) {
            watcher.cancel(null);
        }

        restartKeys.remove(key);
        lastProgressAt.remove(key);
        lastPersistedAt.remove(key);
        lastPersistedBytes.remove(key);
    }

    public static ContentRange parseContentRange(String header) {
        // Flags 2 and 64 are Pattern.CASE_INSENSITIVE and Pattern.UNICODE_CASE, so "Bytes" or
        // "BYTES" also match.
        Pattern pattern = Pattern.compile("bytes\\s+(\\d+)-(\\d+)/(\\d+|\\*)", 2 | 64);
        String str = header != null ? StringUtils.trim(header).toString() : "";

        Matcher matcher = pattern.matcher(str);
        // matches() must cover the whole trimmed header, so trailing text or a list of several
        // ranges gives null.
        Matcher regexMatch = matcher.matches() ? matcher : null;

        if (regexMatch != null) {
            Long long1 = StringsKt.toLongOrNull(regexMatch.group(1));
            if (long1 != null) {
                long start = long1;
                Long long2 = StringsKt.toLongOrNull(regexMatch.group(2));
                if (long2 != null) {
                    long end = long2;
                    long total;
                    if (ObjectEquality.areEqual(regexMatch.group(3), "*")) {
                        total = 0L;
                    } else {
                        Long long3 = StringsKt.toLongOrNull(
                                regexMatch.group(3));
                        if (long3 == null) {
                            return null;
                        }
                        total = long3;
                    }
                    // Keeping end below Long.MAX_VALUE lets runDownload compute end + 1 and end -
                    // start + 1 without overflow.
                    if (end >= start && end < Long.MAX_VALUE && (total == 0L || total > end)) {
                        return new ContentRange(start, end, total);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Deletes the task's media file: paths inside filesDir are deleted directly, while external
     * ones go through deleteVerified with what the record knows about the file.
     */
    public static void updateStorageFile(Context c, DownloadTask t) {
        if (!isExternalPath(c, t.destPath)) {
            MediaSources.deleteFile(c, t.destPath);
            return;
        }

        if (ObjectEquality.areEqual(t.state, "completed")) {
            // A completed file passes its final length (contentLength, or bytesWritten when the
            // length was never known) and contentSample; an unfinished one passes -1 and the saved
            // head/tail proof.
            MediaSources.deleteVerified(c, t.destPath, t.contentLength > 0L ? t.contentLength : t.bytesWritten,
                    t.contentSample, null);
            return;
        }
        MediaSources.deleteVerified(c, t.destPath, -1L, null,
                new SampleSpec(t.proofLength, t.proofHead, t.proofTail));
    }

    /**
     * Supprime le fichier du record. Retourne true si le record n'existe plus
     * sur disque.
     */
    public static boolean deleteRecord(String key) {
        boolean ok = true;
        try {
            File target = recordFile(key);
            if (target.exists()) {
                // delete() may report failure when the file was already removed by another caller;
                // checking exists() again counts that case as success.
                ok = target.delete() || !target.exists();
            }
        } catch (Exception e) {
            ok = false;
        }
        // Clearing the throttle entries lets a recreated record with the same key be written on
        // its first persist.
        lastPersistedAt.remove(key);
        lastPersistedBytes.remove(key);
        return ok;
    }

    /**
     * Adds the record's generation and contentLength to the event; when the record has already
     * been removed they are sent as null and 0.
     */
    public static void notifyError(String key, String code, String message, boolean transientError) {
        DownloadTask t = records.get(key);
        DownloadListener2 current = listener;
        if (current != null) {
            current.onError(key, code, message, transientError, t != null ? t.generation : null,
                    t != null ? t.contentLength : 0L);
        }
    }

    /**
     * Progress events carry the record's current generation, or null when the key has just been
     * removed.
     */
    public static void notifyProgress(String key, long loaded, long total, double fraction,
            double speedBps) {
        DownloadListener2 current = listener;
        if (current != null) {
            DownloadTask t = records.get(key);
            String generation = t != null ? t.generation : null;
            current.onProgress(key, loaded, total, fraction, speedBps, generation);
        }
    }

    /**
     * Reports the task's state, byte counts and generation as they are at the call; callers update
     * and persist the task before calling it.
     */
    public static void notifyState(DownloadTask t) {
        DownloadListener2 current = listener;
        if (current != null) {
            current.onState(t.key, t.state, t.bytesWritten, t.contentLength, t.generation);
        }
    }

    /**
     * Throws InterruptedException("stopped") when the record was removed or replaced, has left
     * "downloading", or the queue is suspended; callers hold the engine lock. When only
     * pumpSuspended triggered it, the task is still downloading, so handleFailure ends in
     * handleStall or a NETWORK_ERROR retry.
     */
    public static void checkNotStopped(DownloadTask task) {
        try {
            if (records.get(task.key) != task || !ObjectEquality.areEqual(task.state, "downloading")
                    || pumpSuspended) {
                throw new InterruptedException("stopped");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the client held by lazyClient; runDownload calls it only for loopback /medias/ URLs.
     */
    public static OkHttpClient getClient() {
        return (OkHttpClient) lazyClient.getValue();
    }

    /**
     * Checks the current states; a record counts as active while it is "downloading" or "queued",
     * even when its retry time lies in the future.
     */
    public static boolean hasActiveDownloads() {
        Collection<DownloadTask> iterable = records.values();
        if (!iterable.isEmpty()) {
            Iterator<DownloadTask> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                DownloadTask t = iterator.next();
                if (ObjectEquality.areEqual(t.state, "downloading") || ObjectEquality.areEqual(t.state, "queued")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hydratation minimale depuis JSON. */
    public static DownloadTask fromJson(JSONObject src) throws JSONException {
        // Absent optional fields fall back to defaults: state "queued", numbers 0, restartFromZero
        // false. key, url and destPath are required; getString then throws JSONException, which
        // makes loadRecords delete the file.
        Map<String, String> headers = new HashMap<>();
        JSONObject headerObject = src.optJSONObject("headers");
        if (headerObject != null) {
            Iterator<String> keys = headerObject.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // getString also throws for a header whose value is not a string, so a damaged
                // header map rejects the whole record.
                headers.put(name, headerObject.getString(name));
            }
        }

        String key = src.getString("key");
        String url = src.getString("url");
        String destPath = src.getString("destPath");

        String title = src.isNull("title") ? null : src.optString("title");

        String state = src.optString("state", "queued");

        long bytesWritten = src.optLong("bytesWritten");
        long contentLength = src.optLong("contentLength");
        String errorCode = src.isNull("errorCode") ? null : src.optString("errorCode");

        String errorMessage = src.isNull("errorMessage") ? null : src.optString("errorMessage");

        int netRetries = src.optInt("netRetries");
        long createdAt = src.optLong("createdAt");
        long updatedAt = src.optLong("updatedAt");

        String generation = src.isNull("generation") ? null : src.optString("generation");
        // An empty generation, validator, proof head or tail, or sample is turned into null, so an
        // empty string and an absent field restore the same task.
        if (generation != null) {
            generation = generation.length() != 0 ? generation : null;
        }

        boolean restartFromZero = src.optBoolean("restartFromZero", false);
        String validator = src.isNull("validator")
                ? null : src.optString("validator");

        if (validator != null) {
            validator = validator.length() != 0 ? validator : null;
        }

        long proofLength = src.optLong("proofLength", (long) 0);
        String head = src.isNull("proofHead") ? null : src.optString("proofHead");

        if (head != null) {
            head = head.length() != 0 ? head : null;
        }

        String tail = src.isNull("proofTail") ? null : src.optString("proofTail");
        if (tail != null) {
            tail = tail.length() != 0 ? tail : null;
        }

        String sample = src.isNull("contentSample") ? null : src.optString("contentSample");
        if (sample != null) {
            sample = sample.length() != 0 ? sample : null;
        }

        return new DownloadTask(key, url, destPath, headers,
                title, state, bytesWritten, contentLength, errorCode, errorMessage, netRetries,
                createdAt, updatedAt, generation, restartFromZero, validator, proofLength,
                head, tail, sample);
    }

    /**
     * True for content URIs and for any path not under filesDir; the appended "/" keeps a sibling
     * such as ".../files2/a.mp4" from counting as internal when filesDir is ".../files".
     */
    public static boolean isExternalPath(Context ctx, String path) {
        return StringSearch.startsWith(path, "content://", false)
                || !StringSearch.startsWith(path, ctx.getFilesDir().getPath() + "/", false);
    }

    /** Persiste un record (écriture dans un fichier temporaire puis renommage). */
    public static boolean saveRecord(String key) {
        // Writes a temp file and renames it over the record, so an interrupted write leaves the
        // previous JSON readable; on failure the temp is deleted and false is returned, and the
        // throttle marks move only after success.
        DownloadTask t = records.get(key);
        if (t != null) {
            try {
                File target = recordFile(key);
                File tmp = new File(target.getPath() + ".tmp");
                String json = toJson(t).toString();
                FilesKt.writeText(tmp, json, Charsets.UTF_8);
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                    return false;
                }
                lastPersistedAt.put(key, System.currentTimeMillis());
                lastPersistedBytes.put(key, t.bytesWritten);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Décide si une mise à jour de progression doit être persistée.
     */
    public static boolean shouldPersistProgress(DownloadTask t, String key) {
        // True when 3 s have passed since the last write or at least 1 MiB was written since then;
        // with no entry both default to 0, so the first call for a key returns true.
        long now = System.currentTimeMillis();
        Long lastMs = lastPersistedAt.get(key);
        long lastTimeMillis = lastMs != null ? (long) lastMs : 0L;
        if (now - lastTimeMillis >= 3000L) {
            return true;
        }
        long bytesValue = t.bytesWritten;
        Long lastBytesLong = lastPersistedBytes.get(key);
        return bytesValue - (lastBytesLong != null ? lastBytesLong : 0L) >= 1048576L;
    }

    public static File recordFile(String key) {
        Context ctx = appContext;
        // getClass() on a null appContext throws NullPointerException, so the method fails before
        // creating any path.
        ctx.getClass();
        File base = new File(ctx.getFilesDir(), "videodownloader/records");
        if (!base.exists()) {
            base.mkdirs();
        }
        // Characters / \ : ? % * | " < > become underscores, so key "a/b:c" maps to "a_b_c.json";
        // an empty key maps to "task.json".
        String safeName = Pattern.compile("[/\\\\:?%*|\"<>]").matcher(key).replaceAll("_");
        return new File(base, (safeName.length() == 0 ? "task" : safeName).concat(".json"));
    }

    /**
     * Runs under the engine lock and does nothing unless this exact task is still downloading.
     * netRetries is reset to 0 when bytesWritten grew since the last check and incremented
     * otherwise, so only consecutive attempts without progress count toward the limit of 80.
     */
    public final synchronized void scheduleRetry(DownloadTask t, String code, String reason, long retryAfterMs) {
        String key = t.key;
        if (records.get(key) != t || !ObjectEquality.areEqual(t.state, "downloading"))
            return;
        Long lastSeenLong = lastBytesSeen.get(key);
        long lastSeen = lastSeenLong != null ? lastSeenLong : -1L;
        long bytesNow = t.bytesWritten;
        boolean madeProgress = bytesNow > lastSeen;
        lastBytesSeen.put(key, bytesNow);
        if (madeProgress) {
            t.netRetries = 0;
        } else {
            t.netRetries++;
        }
        if (t.netRetries > 80) {
            markFailed(t, "PROVIDER_RESTRICTED",
                    "Trop de tentatives — restriction probable du fournisseur de playlist", true);
            return;
        }
        // Backoff is 5 s per failed attempt, capped at 30 s: the third attempt without progress
        // waits 15000 ms and the seventh 30000 ms. A positive Retry-After replaces it, capped at
        // 120000 ms, and progress alone gives 1500 ms.
        long delay = 5000L * t.netRetries;
        long claim = Math.min(delay, 30000L);
        if (retryAfterMs > 0) {
            claim = Math.min(retryAfterMs, 120000L);
        } else if (madeProgress) {
            claim = 1500L;
        }
        String str = "queued";
        t.state = str;
        t.errorCode = code;
        t.errorMessage = reason;
        t.updatedAt = System.currentTimeMillis();
        // The record is saved as queued before listeners hear of it, so a process death after the
        // notification still reloads it as queued.
        persistRecord(key, true);
        notifyError(key, code, reason, true);
        notifyState(t);
        // The gate stops pump from restarting the key earlier, even when another task's completion
        // calls pump inside the wait.
        nextAttemptAt.put(key, System.currentTimeMillis() + claim);
        // DelayedRetryAction is launched on the shared scope with the chosen delay; this method
        // itself does not start the task again.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DelayedRetryAction(claim, null));
        stopIfIdle();
    }

    /** Remise en file sans pénalité. */
    public final synchronized void requeue(DownloadTask t) {
        // Leaves netRetries, error fields and stall bookkeeping untouched; runDownload uses it
        // after an unknown-length transfer so the next attempt can confirm the size. The restart
        // gate is 400 ms.
        String key = t.key;
        if (records.get(key) == t && ObjectEquality.areEqual(t.state, "downloading")) {
            String queued = "queued";
            t.state = queued;
            t.updatedAt = System.currentTimeMillis();
            persistRecord(key, true);
            notifyState(t);
            nextAttemptAt.put(key, System.currentTimeMillis() + 400);
            StallAction action = new StallAction(2, null, 2);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    action);
            return;
        }
    }

    /**
     * Stall : nouvelle tentative avec compteur anti-boucle.
     */
    public final synchronized void handleStall(DownloadTask t) {
        // Like scheduleRetry, it acts only on the current downloading task object and shares
        // lastBytesSeen with it, so progress is measured since whichever of the two ran last.
        String key = t.key;
        if (records.get(key) != t || !ObjectEquality.areEqual(t.state, "downloading"))
            return;
        Long lastSeenLong = lastBytesSeen.get(key);
        long lastSeen = lastSeenLong != null ? lastSeenLong : -1L;
        long bytesNow = t.bytesWritten;
        int stalls = 0;
        // A stall counts only when no new bytes arrived; any progress resets the count to 0, so
        // the 13th consecutive stall without progress fails the task.
        if (bytesNow <= lastSeen) {
            Integer previous = stallCounts.get(key);
            if (previous != null) {
                stalls = previous;
            }
            stalls++;
        }
        stallCounts.put(key, stalls);
        lastBytesSeen.put(key, t.bytesWritten);
        if (stalls > 12) {
            markFailed(t, "PROVIDER_RESTRICTED",
                    "Téléchargement bloqué (débit nul) — restriction probable du fournisseur",
                    true);
            return;
        }
        t.state = "queued";
        t.errorCode = "STALLED";
        t.errorMessage = "Reconnexion automatique (débit nul)";
        t.updatedAt = System.currentTimeMillis();
        persistRecord(key, true);
        notifyError(key, "STALLED", "Reconnexion automatique", true);
        notifyState(t);
        // Reconnection is gated 1500 ms in the future, and StallAction is launched on the shared
        // scope.
        nextAttemptAt.put(key, System.currentTimeMillis() + 1500L);
        StallAction action = new StallAction(2, null, 3);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                action);
        stopIfIdle();
    }

    /** Plage incohérente : une seule reprise depuis zéro, puis échec. */
    public final void markInvalidRange(DownloadTask t, String reason) {
        // restartFromZero is persisted with the record, so the single restart from zero is
        // remembered across process restarts.
        synchronized (this) {
            String key = t.key;
            if (records.get(key) != t || !ObjectEquality.areEqual(t.state, "downloading")) {
                return;
            }
            if (!t.restartFromZero) {
                // Dropping the validator stops the next request from sending If-Range with a value
                // the server has just contradicted, and clearing the unknown-length history
                // restarts that confirmation from the beginning.
                t.restartFromZero = true;
                t.validator = null;
                lastKnownLengths.remove(t.key);
                rangeRestartKeys.remove(t.key);
                scheduleRetry(t, "INCOMPLETE", reason, -1L);
                return;
            }
            // A second inconsistent range after the restart from zero fails the task permanently,
            // reported as not transient.
            markFailed(t, "INVALID_RANGE", reason, false);
        }
    }

    /** Corps du job pour un record donné. */
    public final void runDownload(DownloadTask task) {
        // Runs inside the job launched by startTask; every outcome leaves through one of the
        // terminal methods, and any exception, including a stop interruption, reaches
        // handleFailure through the outer catch.
        String key = task.getKey();
        Context ctx = appContext;
        if (ctx == null) {
            return;
        }
        String dest = task.getDestPath();
        File parentDir;
        // parentDir stays null for content URIs; it selects which existence checks run below and
        // is the directory passed to the sink's free-space check.
        if (MediaSources.isContentUri(dest)) {
            parentDir = null;
        } else {
            parentDir = new File(dest).getParentFile();
        }
        try {
            synchronized (this) {
                // First stop check, before any storage access, so a task removed while queued does
                // no I/O.
                checkNotStopped(task);
            }
            if (!MediaSources.isAccessible(ctx, dest)) {
                throw new StorageUnavailableException();
            }
            if (parentDir == null) {
                // Ordinal 0 lets the download continue, 1 raises DestinationMissingException, 2
                // raises StorageUnavailableException, and any other ordinal raises
                // NoWhenBranchMatchedException.
                int ordinal = MediaSources.existence(ctx, dest).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        throw new DestinationMissingException();
                    }
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    throw new StorageUnavailableException();
                }
            } else {
                try {
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        throw new IOException("Cannot create destination directory");
                    }
                } catch (Exception e) {
                    // Directory-creation failures are wrapped as FileWriteException so
                    // handleFailure treats them as storage problems rather than network errors.
                    throw new FileWriteException(e);
                }
            }
            boolean external = isExternalPath(ctx, dest);
            long resumeFrom;
            ResumeBuffer existingProof;
            // An external destination may be resumed only when its content still matches the saved
            // proof; a mismatch on reachable storage means the file was changed, otherwise the
            // volume is treated as gone.
            if (external) {
                SampleSpec saved;
                synchronized (this) {
                    saved = new SampleSpec(task.getProofLength(), task.getProofHead(), task.getProofTail());
                }
                if (!MediaSources.matchesSample(ctx, dest, saved)) {
                    throw MediaSources.isAccessible(ctx, dest) ? new DestinationChangedException()
                            : new StorageUnavailableException();
                }
                // Empreinte du début et de la fin du fichier déjà écrit.
                int sampleSize = (int) Math.min(65536L, saved.getLength());
                byte[] head;
                if (sampleSize > 0) {
                    // Example: saved length 100000 gives a sample size of 65536, so the head
                    // covers bytes 0..65535 and the tail bytes 34464..99999; for files under 128
                    // KiB the two overlap.
                    head = MediaSources.readRange(ctx, dest, 0L, sampleSize);
                    if (head == null) {
                        throw new StorageUnavailableException();
                    }
                } else {
                    head = new byte[0];
                }
                byte[] tail;
                if (sampleSize > 0) {
                    tail = MediaSources.readRange(ctx, dest, saved.getLength() - sampleSize, sampleSize);
                    if (tail == null) {
                        throw new StorageUnavailableException();
                    }
                } else {
                    tail = new byte[0];
                }
                // existingProof carries the written length with its head and tail into this
                // attempt; it becomes the running proof when resuming, and its digest is used when
                // a 416 or a probe 200 proves completion.
                existingProof = new ResumeBuffer(saved.getLength(), head, tail);
                // After an invalid range the proof is still read and checked, but the request
                // starts again at byte 0.
                if (task.restartFromZero) {
                    resumeFrom = 0L;
                } else {
                    resumeFrom = saved.getLength();
                }
            } else {
                // Internal files resume from their current size when present and no restart is
                // forced; no proof is kept for them.
                if (!task.restartFromZero && MediaSources.existence(ctx, dest) == StorageState.PRESENT) {
                    resumeFrom = Math.max(0L, MediaSources.fileSize(ctx, dest));
                } else {
                    resumeFrom = 0L;
                }
                existingProof = null;
            }
            synchronized (this) {
                // Checked again because the storage reads above can take long enough for the task
                // to be removed or paused.
                checkNotStopped(task);
            }
            Request.Builder builder = new Request.Builder();
            builder.url(task.getUrl());
            for (Object item : task.headers.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }
            boolean hasUserAgent = false;
            // The default User-Agent is added only when no saved header has that name, compared
            // without case.
            for (Object name : task.headers.keySet()) {
                if (StringsKt.equals((String) name, "User-Agent", true)) {
                    hasUserAgent = true;
                    break;
                }
            }
            if (!hasUserAgent) {
                builder.header("User-Agent", "VLC/3.0.20 LibVLC/3.0.20");
            }
            // Identity encoding keeps byte counts and Range offsets on the stored bytes; a
            // compressed response would be decoded and its offsets would no longer match the file.
            builder.header("Accept-Encoding", "identity");
            // A Range from resumeFrom asks for the rest of the file; If-Range with the stored
            // validator makes the server send the whole resource with 200 if it has changed.
            if (resumeFrom > 0L) {
                builder.header("Range", "bytes=" + resumeFrom + "-");
                String validator = task.validator;
                if (validator != null) {
                    builder.header("If-Range", validator);
                }
            }
            Request request = builder.build();
            // Loopback /medias/ URLs use the client from getClient, everything else the shared
            // httpClient.
            Call call = (localUrlPattern.containsMatchIn(request.url().toString()) ? getClient() : httpClient).newCall(request);
            // The call is registered under the lock only after a stop check, so removeTask and
            // pauseForStorage, which cancel through calls, cannot miss a call that is about to
            // run.
            synchronized (this) {
                checkNotStopped(task);
                calls.put(key, call);
            }
            // execute blocks until headers arrive; cancelling the call makes it throw IOException,
            // which the outer catch passes to handleFailure.
            Response response = call.execute();
            Throwable responseFailure = null;
            try {
                synchronized (INSTANCE) {
                    checkNotStopped(task);
                }
                int code = response.code();
                // remove() both reads and consumes the probe flag, so it applies to this attempt
                // only unless a retryable HTTP error adds it back.
                boolean wasRangeRestart = rangeRestartKeys.remove(key);
                // The validator is a strong ETag if present; a weak "W/" ETag or a missing one
                // falls back to Last-Modified, which may also be null.
                String newValidator = response.header("ETag");
                if (newValidator != null) {
                    if (StringSearch.startsWith(newValidator, "W/", false)) {
                        newValidator = null;
                    }
                    if (newValidator == null) {
                        newValidator = response.header("Last-Modified");
                    }
                } else {
                    newValidator = response.header("Last-Modified");
                }
                String oldValidator = task.validator;
                // A mismatch is detected only when both values are known: stored "\"a1\"" and
                // received "\"a2\"" give false, while a missing value on either side counts as a
                // match.
                boolean validatorMatches = oldValidator == null || newValidator == null
                        || ObjectEquality.areEqual(oldValidator, newValidator);
                if (code == 416) {
                    Pattern pattern = Pattern.compile("bytes\\s+\\*/(\\d+)", 66);
                    String header = response.header("Content-Range");
                    String trimmed = header != null ? StringUtils.trim(header).toString() : "";
                    Matcher matcher = pattern.matcher(trimmed);
                    Matcher match = matcher.matches() ? matcher : null;
                    Long reportedTotal = null;
                    if (match != null) {
                        String group = match.group(1);
                        if (group != null) {
                            reportedTotal = StringsKt.toLongOrNull(group);
                        }
                    }
                    if (resumeFrom > 0L && validatorMatches) {
                        boolean complete;
                        if (reportedTotal != null) {
                            complete = reportedTotal == resumeFrom;
                        } else {
                            long knownLength = task.contentLength;
                            complete = knownLength == resumeFrom || (wasRangeRestart && knownLength <= 0L);
                        }
                        if (complete) {
                            // The proof digest is attached only when the proof covers exactly the
                            // written length; otherwise completion is recorded without a sample.
                            String sample = existingProof != null && existingProof.total == resumeFrom
                                    ? existingProof.digest() : null;
                            INSTANCE.markCompleted(task, resumeFrom, resumeFrom, sample);
                            return;
                        }
                    }
                    INSTANCE.markInvalidRange(task, "Unsatisfied range does not prove completion");
                    return;
                }
                // Only 200 and 206 carry a body to store; other 2xx codes such as 204 fail as
                // NO_BODY.
                if (200 <= code && code < 300) {
                    if (code != 200 && code != 206) {
                        INSTANCE.markFailed(task, "NO_BODY", "Empty or unsupported HTTP response", false);
                        return;
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        INSTANCE.markFailed(task, "NO_BODY", "Empty response", false);
                        return;
                    }
                    // Rejects playlists, pages and images from the header before any body byte is
                    // read.
                    if (isNonMediaType(response.header("Content-Type"))) {
                        throw new UnsupportedContentException();
                    }
                    ContentRange range = code == 206 ? parseContentRange(response.header("Content-Range")) : null;
                    long bodyLength = body.contentLength();
                    if (code == 206) {
                        // A 206 must start at resumeFrom, keep the validator, and declare a body
                        // of end - start + 1 bytes: resumeFrom 1000 with "bytes 1000-1999/5000"
                        // needs length 1000, and a length of 999 sends the task to
                        // markInvalidRange.
                        if (range == null || range.start != resumeFrom || !validatorMatches
                                || (bodyLength >= 0L && bodyLength != range.end - range.start + 1L)) {
                            INSTANCE.markInvalidRange(task, "Inconsistent Content-Range");
                            return;
                        }
                    }
                    // Data is appended only for a 206 at a nonzero offset; a 200 answering a Range
                    // request holds the whole resource, so writing restarts at byte 0.
                    boolean resuming = code == 206 && resumeFrom > 0L;
                    if (!resuming) {
                        // peekBody reads up to 512 bytes without consuming the stream, so the
                        // sniffed prefix is still written to the file.
                        String peeked = response.peekBody(512L).string();
                        if (looksLikeNonMedia(null, peeked)) {
                            throw new UnsupportedContentException();
                        }
                        if (peeked.length() == 0 && !wasRangeRestart) {
                            INSTANCE.markFailed(task, "NO_BODY", "Empty media response", false);
                            return;
                        }
                    }
                    // Probe success: an earlier unknown-length transfer wrote 7000 bytes and was
                    // requeued; if the server ignores the Range and sends a 200 of 7000 bytes or
                    // of unknown length, the task completes at 7000 without rewriting.
                    if (wasRangeRestart && code == 200 && validatorMatches && resumeFrom > 0L
                            && (bodyLength < 0L || bodyLength == resumeFrom)) {
                        String sample = existingProof != null && existingProof.total == resumeFrom
                                ? existingProof.digest() : null;
                        INSTANCE.markCompleted(task, resumeFrom, resumeFrom, sample);
                        return;
                    }
                    long total;
                    // For 206 the advertised total is used, or the known contentLength when it
                    // exceeds the range end, otherwise 0 (unknown); for 200 the body length is
                    // used, with -1 turning into 0.
                    if (code == 206) {
                        long advertised = range.getTotal();
                        if (advertised > 0L) {
                            total = advertised;
                        } else {
                            long known = task.contentLength;
                            total = known > range.end ? known : 0L;
                        }
                    } else {
                        total = Math.max(0L, bodyLength);
                    }
                    if (total > 0L) {
                        task.contentLength = total;
                    }
                    if (total > 0L && total > MediaSources.maxFileSize(ctx, dest)) {
                        throw new FileTooLargeException();
                    }
                    // Example: a 206 resume of a 10 MB file from 4 MB needs 6 MB with nothing
                    // reclaimable; a fresh write of the same file also counts the current file
                    // size as space it will free by overwriting.
                    long remaining = Math.max(0L, total - (resuming ? resumeFrom : 0L));
                    long reclaimable = resuming ? 0L : Math.max(0L, MediaSources.fileSize(ctx, dest));
                    checkFreeSpace(ctx, dest, remaining, reclaimable);
                    OutputSink sink;
                    synchronized (INSTANCE) {
                        checkNotStopped(task);
                        try {
                            // A null offset asks MediaSources to open the destination for a fresh
                            // write; a Long offset opens it for writing at that position.
                            sink = MediaSources.openOutputAt(ctx, dest, resuming ? Long.valueOf(resumeFrom) : null);
                        } catch (Exception e) {
                            throw new FileWriteException(e);
                        }
                    }

                    long position = resuming ? resumeFrom : 0L;
                    // A new proof is built for external writes from byte 0, the seeded proof
                    // continues external resumes, and internal paths have none.
                    ResumeBuffer proof = external && !resuming ? new ResumeBuffer() : existingProof;
                    // The task's size, position, validator and proof are saved with a forced write
                    // before the first byte, so a crash during the transfer reloads a record that
                    // matches the file.
                    task.contentLength = total;
                    task.bytesWritten = position;
                    task.prepareForTransfer();
                    // When resuming and the response has no validator, the stored one is kept so
                    // the next If-Range still has a value.
                    task.updateValidator(resuming && newValidator == null ? task.validator : newValidator);
                    if (proof != null) {
                        SampleSpec spec = proof.snapshot();
                        task.proofLength = spec.getLength();
                        task.proofHead = spec.head;
                        task.proofTail = spec.tail;
                    }
                    INSTANCE.persistRecord(key, true);
                    byte[] buffer = new byte[65536];
                    long tickStartedAt = System.currentTimeMillis();
                    // Starting the marker 8 MiB below zero makes the first chunk trigger a space
                    // check: 0 - (-8388608) is 8388608, which meets the threshold.
                    long lastSpaceCheckAt = -8388608L;
                    long lastReportAt = 0L;
                    long bytesAtLastReport = position;
                    try {
                        Throwable sinkFailure = null;
                        try {
                            InputStream stream = body.byteStream();
                            Throwable streamFailure = null;
                            try {
                                while (true) {
                                    // Stop checks surround the blocking read so removal, pausing
                                    // or suspension is noticed before a chunk is read and again
                                    // before it is written.
                                    synchronized (INSTANCE) {
                                        checkNotStopped(task);
                                    }
                                    int read = stream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    synchronized (INSTANCE) {
                                        checkNotStopped(task);
                                    }
                                    // Vérifie l'espace libre tous les 8 Mio écrits.
                                    if (position - lastSpaceCheckAt >= 8388608L) {
                                        long free = sink.freeSpace(parentDir);
                                        // Same 256 MiB margin as checkFreeSpace, but applied to
                                        // the chunk alone: the write is refused once free space
                                        // drops under the margin or the chunk would cross it.
                                        if (free >= 0L && (free < 268435456L || read > free - 268435456L)) {
                                            throw new DiskFullException();
                                        }
                                        lastSpaceCheckAt = position;
                                    }
                                    try {
                                        sink.write(buffer, read);
                                    } catch (Exception e) {
                                        throw new FileWriteException(e);
                                    }
                                    if (proof != null) {
                                        proof.update(buffer, read);
                                    }
                                    // Each chunk updates bytesWritten and lastProgressAt; reports
                                    // run at most once a second. Example: 2000000 bytes over 1250
                                    // ms give 1600000 B/s, and fraction is capped at 1.0, or 0
                                    // when the total is unknown.
                                    synchronized (INSTANCE) {
                                        checkNotStopped(task);
                                        long written = position + read;
                                        task.bytesWritten = written;
                                        lastProgressAt.put(key, System.currentTimeMillis());
                                        long now = System.currentTimeMillis();
                                        if (now - lastReportAt >= 1000L) {
                                            double speed = Math.max(0L, written - bytesAtLastReport) * 1000.0
                                                    / Math.max(1L, now - tickStartedAt);
                                            double fraction = total > 0L ? Math.min((double) written / total, 1.0) : 0.0;
                                            notifyProgress(key, written, total, fraction, speed);
                                            // With a proof, a due write saves a fresh snapshot by
                                            // force; otherwise persistRecord(false) applies the
                                            // same 3 s / 1 MiB throttle itself, which is how
                                            // internal transfers are saved.
                                            if (proof != null && shouldPersistProgress(task, key)) {
                                                SampleSpec spec = proof.snapshot();
                                                task.proofLength = spec.getLength();
                                                task.proofHead = spec.head;
                                                task.proofTail = spec.tail;
                                                INSTANCE.persistRecord(key, true);
                                            } else {
                                                INSTANCE.persistRecord(key, false);
                                            }
                                            EngineHost host = engineHost;
                                            if (host != null) {
                                                host.onProgress(task.getLabel(), fraction);
                                            }
                                            bytesAtLastReport = written;
                                            tickStartedAt = now;
                                            lastReportAt = now;
                                        }
                                        position = written;
                                    }
                                }
                            } catch (Throwable th) {
                                streamFailure = th;
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(stream, streamFailure);
                            }
                        } catch (Throwable th) {
                            sinkFailure = th;
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(sink, sinkFailure);
                        }
                    } finally {
                        // Runs whether the stream ended or failed, saving the proof of what really
                        // reached the file while the record is still current, so the next
                        // attempt's sample check sees the same bytes.
                        if (proof != null) {
                            synchronized (INSTANCE) {
                                if (records.get(key) == task) {
                                    SampleSpec spec = proof.snapshot();
                                    task.proofLength = spec.getLength();
                                    task.proofHead = spec.head;
                                    task.proofTail = spec.tail;
                                    INSTANCE.persistRecord(key, true);
                                }
                            }
                        }
                    }

                    synchronized (INSTANCE) {
                        checkNotStopped(task);
                        // Completion checks run in order: nothing written fails; for a range,
                        // position must equal end + 1, e.g. range 1000-1999 ending at 1500 retries
                        // as "Interrupted range (1500/2000 bytes)", and overshoot is an invalid
                        // range.
                        if (position <= 0L) {
                            INSTANCE.markFailed(task, "NO_BODY", "Empty media file", false);
                            return;
                        }
                        if (range != null) {
                            long end = range.end;
                            if (position != end + 1L) {
                                if (position > end + 1L) {
                                    INSTANCE.markInvalidRange(task, "Response exceeds advertised range");
                                } else {
                                    retryWithDefaultDelay(INSTANCE, task, "INCOMPLETE",
                                            "Interrupted range (" + position + "/" + (end + 1L) + " bytes)");
                                }
                                return;
                            }
                        }
                        // A known total must match exactly: fewer bytes schedule a retry with
                        // INCOMPLETE and more bytes go to markInvalidRange.
                        if (total > 0L && position != total) {
                            if (position > total) {
                                INSTANCE.markInvalidRange(task, "Response exceeds advertised size");
                            } else {
                                retryWithDefaultDelay(INSTANCE, task, "INCOMPLETE",
                                        "Interrupted stream (" + position + "/" + total + " bytes)");
                            }
                            return;
                        }
                        // Taille inconnue : il faut deux transferts de même longueur pour conclure.
                        if (total <= 0L) {
                            // Example: the first transfer ends at 7000 with no previous length, so
                            // 7000 is stored, the probe flag set and the task requeued; a later
                            // transfer that again ends at 7000 finds the stored value equal and
                            // completes.
                            Long previous = lastKnownLengths.put(key, position);
                            if (previous == null || previous != position) {
                                rangeRestartKeys.add(key);
                                INSTANCE.requeue(task);
                                return;
                            }
                        }
                        // Completion also stores the proof digest as contentSample, which
                        // updateStorageFile later passes to deleteVerified for external files.
                        INSTANCE.markCompleted(task, position, total, proof != null ? proof.digest() : null);
                    }
                    return;
                }
                // Client errors are final, e.g. 404 fails as HTTP_404; 5xx, 429 and 408 are
                // retried with the server's Retry-After hint when it gives one.
                if (code < 500 && code != 429 && code != 408) {
                    INSTANCE.markFailed(task, "HTTP_" + code, "HTTP " + code, false);
                    return;
                }
                // A retryable error during a probe puts the flag back, so the next attempt can
                // still complete from a matching 416 or 200.
                if (wasRangeRestart) {
                    rangeRestartKeys.add(key);
                }
                INSTANCE.scheduleRetry(task, "HTTP_" + code, "HTTP " + code, parseRetryAfter(response));
            } catch (Throwable th) {
                responseFailure = th;
                throw th;
            } finally {
                // closeFinally closes the response on every path, including the early returns, and
                // attaches a close error to the one already thrown.
                CloseableKt.closeFinally(response, responseFailure);
            }
        } catch (Exception e) {
            // Exceptions from before or after the response, including checkNotStopped's
            // InterruptedException and sneakyThrow rethrows, are classified here.
            handleFailure(task, e);
        }
    }

    /**
     * Not synchronized itself; pump calls it while holding the engine lock. It marks the task
     * downloading, clears its errors and retry gate, persists, notifies, and tells the host a
     * transfer is active before launching the job.
     */
    public final void startTask(String key) {
        DownloadTask t = records.get(key);
        if (t == null) {
            return;
        }

        String str = "downloading";
        t.state = str;
        t.errorCode = null;
        t.errorMessage = null;
        t.updatedAt = System.currentTimeMillis();
        nextAttemptAt.remove(key);
        persistRecord(key, true);

        notifyState(t);
        EngineHost host = engineHost;
        if (host != null) {
            host.onActive();
        }
        // Seeding the progress time at start means the time until the first byte is also counted
        // from this moment.
        lastProgressAt.put(key, System.currentTimeMillis());

        Log.i("VideoDownloader", "▶️ startTask key=" + key + " — coroutine lancée");
        startedTasks.put(key, t);
        // The job is created LAZY and stored in jobs before start(), so the entry exists before
        // the coroutine body can run.
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.LAZY, new TaskLaunchAction(t, key, null, 6));

        jobs.put(key, job);
        job.start();
        // A watchdog left over from an earlier start is cancelled before a new RecordAction
        // coroutine replaces it.
        Job old = (Job) watchdogs.remove(key);
        if (old != null) {
            old.cancel(null);
        }

        watchdogs.put(key, BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RecordAction(key, null, 9)));
    }

    /**
     * Retire la tâche puis, si demandé, efface son fichier. Retourne true si le
     * record n'existe plus ni en mémoire ni sur disque.
     */
    public final boolean deleteTask(String key, boolean deleteFile) {
        // The snapshot is taken and the record removed in one locked step, so no terminal method
        // can change the task between the two.
        DownloadTask snapshot;
        synchronized (this) {
            snapshot = records.get(key);
            INSTANCE.removeTask(key);

            if (!deleteFile) {
                snapshot = null;
            }
        }
        // The media file is deleted outside the lock and its errors are ignored, so the return
        // value reflects only the record, not the media file.
        if (snapshot != null) {
            Context ctx = appContext;
            if (ctx != null) {
                try {
                    updateStorageFile(ctx, snapshot);
                } catch (Exception ignored) {
                }
            }
        }
        boolean removed = false;
        synchronized (this) {
            // True only when the key is absent from memory and its record file no longer exists; a
            // task added again with the same key in between makes it false.
            if (!records.containsKey(key)) {
                boolean gone;
                try {
                    gone = !recordFile(key).exists();
                } catch (Exception e) {
                    gone = false;
                }
                if (gone) {
                    removed = true;
                }
            }
        }
        return removed;
    }

    /**
     * The guard ignores stale jobs. URL and headers are cleared so no request data stays in the
     * saved record, and an unknown total falls back to the bytes written: total 0 with 7000 bytes
     * stores 7000.
     */
    public final synchronized void markCompleted(DownloadTask t, long finalBytes, long total, String contentSample) {
        String key = t.key;
        if (records.get(key) != t || !ObjectEquality.areEqual(t.state, "downloading")) {
            return;
        }
        t.state = "completed";
        if (contentSample != null) {
            t.contentSample = contentSample;
        }
        t.url = "";
        t.headers = MapsKt.emptyMap();
        t.bytesWritten = finalBytes;
        t.contentLength = total > 0 ? total : finalBytes;
        t.errorCode = null;
        t.errorMessage = null;
        t.netRetries = 0;
        t.updatedAt = System.currentTimeMillis();
        persistRecord(key, true);
        clearAuxiliaryState(key);
        DownloadListener2 current = listener;
        if (current != null) {
            // onComplete is sent before the state event; pump then fills the freed slot and
            // stopIfIdle reports idleness.
            current.onComplete(t.key, t.destPath, t.bytesWritten, t.generation, t.contentSample);
        }
        notifyState(t);
        pump();
        stopIfIdle();
    }

    public final boolean removeTask(String key) {
        // Removing the record first makes the identity guard fail for every later step of a
        // running job, so the cancelled call's failure changes nothing.
        records.remove(key);
        nextAttemptAt.remove(key);
        Call call = calls.get(key);
        if (call != null) {
            call.cancel();
        }
        boolean removed = deleteRecord(key);
        clearAuxiliaryState(key);
        // cancelTask runs only when startedTasks holds no entry for the key.
        if (!startedTasks.containsKey(key)) {
            cancelTask(key);
        }
        pump();
        stopIfIdle();
        return removed;
    }

    public final void handleFailure(DownloadTask t, Exception e) {
        // The error is classified before taking the lock, because checking whether storage is
        // reachable may be slow.
        boolean internalPartial;
        boolean storageIssue;
        boolean storageGone;
        Context ctx = appContext;
        if (ctx != null) {
            String dest = t.destPath;
            // True when the destination is a plain path under filesDir; other IOExceptions on such
            // paths are then not treated as storage problems.
            internalPartial = !StringSearch.startsWith(dest, "content://", false)
                    && StringSearch.startsWith(t.destPath, ctx.getFilesDir().getPath() + "/", false);
        } else {
            internalPartial = false;
        }
        // Write failures, full disk, a missing destination, and any other IOException on an
        // external destination count as storage issues; StorageUnavailableException counts as
        // storage loss directly.
        storageIssue = e instanceof FileWriteException || e instanceof DiskFullException
                || e instanceof DestinationMissingException
                || (e instanceof IOException && !(e instanceof StorageUnavailableException) && !internalPartial);
        // A storage issue on a destination that is no longer reachable pauses the task instead of
        // failing it, so a DiskFullException raised while a card is being removed ends as
        // STORAGE_UNAVAILABLE.
        storageGone = e instanceof StorageUnavailableException
                || (storageIssue && ctx != null && !MediaSources.isAccessible(ctx, t.destPath));
        synchronized (this) {
            String key = t.key;
            // A task removed, replaced or already moved out of "downloading" is left alone, which
            // covers calls cancelled by removeTask or pauseForStorage.
            if (records.get(key) != t || !ObjectEquality.areEqual(t.state, "downloading")) {
                return;
            }
            if (storageGone) {
                pauseForStorage(t);
                return;
            }
            if (e instanceof FileTooLargeException) {
                String message = e.getMessage();
                markFailed(t, "FILE_TOO_LARGE", message == null ? "File too large" : message, false);
                return;
            }
            if (e instanceof DestinationMissingException) {
                String message = e.getMessage();
                markFailed(t, "DESTINATION_MISSING", message == null ? "Destination missing" : message, false);
                return;
            }
            if (e instanceof DestinationChangedException) {
                String message = e.getMessage();
                markFailed(t, "DESTINATION_CHANGED", message == null ? "Destination changed" : message, false);
                return;
            }
            if (e instanceof DiskFullException) {
                String message = e.getMessage();
                markFailed(t, "DISK_FULL", message == null ? "Not enough free space" : message, false);
                return;
            }
            if (e instanceof FileWriteException) {
                Throwable cause = e.getCause();
                String causeMessage = cause != null ? cause.getMessage() : null;
                if (causeMessage == null) {
                    causeMessage = "";
                }
                // The cause message decides the code: "EFBIG" or "File too large" give
                // FILE_TOO_LARGE, "ENOSPC" gives DISK_FULL, anything else FILE_ERROR, all matched
                // without case.
                if (!StringUtils.contains(causeMessage, "EFBIG", true)
                        && !StringUtils.contains(causeMessage, "File too large", true)) {
                    String code = StringUtils.contains(causeMessage, "ENOSPC", true) ? "DISK_FULL" : "FILE_ERROR";
                    String message = e.getMessage();
                    markFailed(t, code, message == null ? "File error" : message, false);
                    return;
                }
                String message = e.getMessage();
                markFailed(t, "FILE_TOO_LARGE", message == null ? "File too large" : message, false);
                return;
            }
            if (e instanceof UnsupportedContentException) {
                String message = e.getMessage();
                markFailed(t, "UNSUPPORTED_CONTENT", message == null ? "Invalid content" : message, false);
                return;
            }
            // A key flagged for restart takes the stall path, with its own limit of 12 attempts,
            // instead of the network backoff.
            if (restartKeys.remove(key)) {
                handleStall(t);
                return;
            }
            String message = e.getMessage();
            // Everything else, network errors and stop interruptions included, is retried with
            // backoff as NETWORK_ERROR.
            scheduleRetry(t, "NETWORK_ERROR", message == null ? "Network error" : message, -1L);
        }
    }

    /**
     * Every call fills in a missing context and host; from API 34 the host is a
     * GlobalBroadcastReceiver given the context and the JobScheduler service, below that an
     * EngineHoster3.
     */
    public final synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (engineHost == null) {
            EngineHost host;
            if (Build.VERSION.SDK_INT >= 34) {
                Context ctx = appContext;
                GlobalBroadcastReceiver global = new GlobalBroadcastReceiver();
                host = global;
                global.context = ctx;
                global.jobScheduler = (JobScheduler) (ctx.getSystemService(JobScheduler.class));
            } else {
                host = new EngineHoster3();
            }
            engineHost = host;
        }

        if (initialized) {
            return;
        }
        initialized = true;

        Log.i("VideoDownloader",
                "⚙️ DownloadEngine INIT — "
                + (Build.VERSION.SDK_INT >= 34 ? "UIDT job" : "premier plan (≤33)")
                + " + OkHttp Range. Si ce log n'apparaît PAS, le binaire n'est pas recompilé.");

        // Records are loaded before the storage receiver is registered, so a volume broadcast
        // handled right after registration finds the reloaded tasks.
        loadRecords();
        registerStorageReceiver();

        // Un téléchargement interrompu par l'arrêt du processus repasse en file.
        for (DownloadTask task : records.values()) {
            // The state is saved without a listener notification, since init runs before any
            // transfer for these tasks exists.
            if (ObjectEquality.areEqual(task.state, "downloading")) {
                task.state = "queued";
                persistRecord(task.key, true);
            }
        }
        // pump starts nothing while pumpSuspended is still set, so queued tasks wait until the
        // queue is resumed.
        pump();
        Collection<DownloadTask> collection = records.values();
        if (!collection.isEmpty()) {
            for (DownloadTask downloadTask : collection) {
                if (ObjectEquality.areEqual(downloadTask.state, "paused")
                        && ObjectEquality.areEqual(downloadTask.errorCode, "STORAGE_UNAVAILABLE")) {
                    // One ResumeAction is launched when at least one record is paused for missing
                    // storage; the loop stops at the first such record.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ResumeAction(2, null, 2));
                    break;
                }
            }
        }

    }

    public final void loadRecords() {
        Map<String, String> emptyMap = MapsKt.emptyMap();

        Context ctx = appContext;
        // getClass() on a null appContext throws NullPointerException before any file is touched.
        ctx.getClass();

        File filesDir = ctx.getFilesDir();

        File directory = new File(filesDir, "videodownloader/records");

        // create the directory if it does not exist
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // listFiles returns null when the directory cannot be read, which leaves the table empty.
        File[] files = directory.listFiles();

        // return if no files
        if (files == null)
            return;

        for (File file : files) {
            String name = file.getName();

            // Only ".json" files are read, so ".tmp" files left by an interrupted save are
            // ignored.
            if (StringSearch.endsWith(name, ".json", false)) {
                try {
                    String content = FilesKt.readText(file, Charsets.UTF_8);

                    DownloadTask task = fromJson(new JSONObject(content));
                    // Loopback URLs are replaced by the pending placeholder and their headers
                    // dropped; completed tasks lose URL and headers; both kinds are rewritten so
                    // the file matches memory.
                    boolean pending = localUrlPattern.containsMatchIn(task.url);
                    if (pending) {
                        task.url = "seeclap-device:pending";
                        task.headers = emptyMap;
                    }

                    if (ObjectEquality.areEqual(task.state, "completed")) {
                        task.url = "";
                        task.headers = emptyMap;
                    }
                    // A later file holding the same key overwrites an earlier one in the table.
                    records.put(task.key, task);
                    if (ObjectEquality.areEqual(task.state, "completed") || pending) {
                        persistRecord(task.key, true);
                    }
                } catch (Exception exception) {
                    // A file that cannot be read or parsed is deleted, so it cannot fail the same
                    // way on every start.
                    file.delete();
                }
            }
        }
    }

    /**
     * Only the current downloading object can fail; the transientError flag is passed to listeners
     * as it is, and the slot is then given to the next queued task.
     */
    public final synchronized void markFailed(DownloadTask t, String code, String message, boolean transientError) {
        String key = t.key;
        boolean z;
        if (records.get(key) == t && ObjectEquality.areEqual(t.state, "downloading")) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return;
        }
        t.state = "failed";
        t.errorCode = code;
        t.errorMessage = message;
        t.updatedAt = System.currentTimeMillis();

        persistRecord(key, true);
        notifyError(key, code, message, transientError);
        notifyState(t);
        pump();
        stopIfIdle();
    }

    /**
     * Réagit aux changements de volumes : met en pause STORAGE_UNAVAILABLE les
     * tâches dont la destination n'est plus disponible et remet en file celles
     * dont la destination revient.
     */
    public final void resumeAfterStorageCheck() {
        Context context = appContext;
        if (context != null) {
            List<DownloadTask> candidates;
            synchronized (this) {
                Collection<DownloadTask> all = records.values();
                ArrayList<DownloadTask> matching = new ArrayList<>();
                for (DownloadTask t : all) {
                    if (ObjectEquality.areEqual(t.state, "downloading") || ObjectEquality.areEqual(t.state, "queued")
                            || (ObjectEquality.areEqual(t.state, "paused")
                            && ObjectEquality.areEqual(t.errorCode, "STORAGE_UNAVAILABLE"))) {
                        matching.add(t);
                    }
                }
                candidates = CollectionsKt.toList(matching);
            }

            if (!candidates.isEmpty()) {
                // The map is sized for the number of candidates and never below 16 entries.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(candidates, 10));
                LinkedHashMap<String, Boolean> availability = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                // Vérification hors verrou : l'accès au stockage peut être lent.
                for (DownloadTask t : candidates) {
                    availability.put(t.key, MediaSources.isAccessible(context, t.destPath));
                }
                synchronized (this) {
                    for (DownloadTask t : candidates) {
                        // Records removed or replaced during the unlocked check are skipped, and
                        // their state is read again because it may have changed meanwhile.
                        if (records.get(t.key) == t) {
                            Boolean available = availability.get(t.key);
                            if (available != null) {
                                boolean isAvailable = available;
                                if (!isAvailable && (ObjectEquality.areEqual(t.state, "downloading")
                                        || ObjectEquality.areEqual(t.state, "queued"))) {
                                    INSTANCE.pauseForStorage(t);
                                    continue;
                                }
                                if (isAvailable && ObjectEquality.areEqual(t.state, "paused")
                                        && ObjectEquality.areEqual(t.errorCode, "STORAGE_UNAVAILABLE")) {
                                    // A returning volume requeues the task with its retry gate
                                    // cleared, so the pump call below can start it at once.
                                    t.state = "queued";
                                    t.errorCode = null;
                                    t.errorMessage = null;
                                    t.updatedAt = System.currentTimeMillis();
                                    nextAttemptAt.remove(t.key);
                                    INSTANCE.persistRecord(t.key, true);
                                    notifyState(t);
                                }
                            }
                        }
                    }
                    INSTANCE.pump();
                    stopIfIdle();
                }
            }
        }
    }

    /**
     * Unlike the other terminal methods, this one also accepts queued tasks, which storage checks
     * pause before they start.
     */
    public final synchronized void pauseForStorage(DownloadTask t) {
        String key = t.key;
        if (records.get(key) != t || !(ObjectEquality.areEqual(t.state, "downloading")
                || ObjectEquality.areEqual(t.state, "queued"))) {
            return;
        }

        t.state = "paused";
        String storageUnavailable = "STORAGE_UNAVAILABLE";
        t.errorCode = storageUnavailable;
        String mountedMessage = "The drive of this download is not connected";
        t.errorMessage = mountedMessage;
        t.updatedAt = System.currentTimeMillis();
        nextAttemptAt.remove(key);
        persistRecord(key, true);

        String message = t.errorMessage;
        if (message == null) {
            message = storageUnavailable;
        }
        notifyError(key, storageUnavailable, message, true);
        notifyState(t);
        // The HTTP call is cancelled only when startedTasks holds this exact task; the job's
        // failure then reaches handleFailure, which returns because the state is now "paused".
        if (startedTasks.get(key) == t) {
            Call call = calls.get(key);
            if (call != null) {
                call.cancel();
            }
        }
        pump();
        stopIfIdle();
    }

    /**
     * A forced write skips the 3 s / 1 MiB throttle. The throttle marks move before the write, so
     * even a failed write holds off the next non-forced one; write errors are swallowed.
     */
    public final synchronized void persistRecord(String key, boolean force) {
        DownloadTask t = records.get(key);
        if (t == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (!force) {
            Long lastLong = lastPersistedAt.get(key);
            long lastMs = lastLong != null ? lastLong : 0L;
            Long lastBytesLong = lastPersistedBytes.get(key);
            long lastBytes = lastBytesLong != null ? lastBytesLong : 0L;
            boolean timeChanged = now - lastMs >= 3000L;
            boolean shouldSave = t.bytesWritten - lastBytes >= 1048576L;
            if (!timeChanged && !shouldSave) {
                return;
            }
        }
        lastPersistedAt.put(key, now);
        lastPersistedBytes.put(key, t.bytesWritten);
        try {
            File target = recordFile(key);
            File temp = new File(target.getPath() + ".tmp");
            FilesKt.writeText(temp, toJson(t).toString(), Charsets.UTF_8);
            if (!temp.renameTo(target)) {
                temp.delete();
            }
        } catch (Exception caught) {
        }
    }

    /**
     * Runs under the engine lock; free slots are maxConcurrent minus jobs.size(), and tasks whose
     * retry gate lies in the future are skipped without using a slot.
     */
    public final synchronized void pump() {
        if (pumpSuspended) {
            Log.i("VideoDownloader",
                    "⏸️ pump IGNORÉ — file SUSPENDUE (une lecture l'a mise en pause ?)");
            return;
        }
        if (appContext == null) {
            Log.w("VideoDownloader", "⚠️ pump — appContext null (moteur pas initialisé)");
            return;
        }
        int active = jobs.size();
        int slots = maxConcurrent - active;

        // keep queued tasks that have a usable URL and no running job
        Collection<DownloadTask> filter = records.values();
        ArrayList<DownloadTask> list = new ArrayList<>();

        for (DownloadTask task : filter) {
            if (ObjectEquality.areEqual(task.state, "queued")) {
                String url = task.url;
                // The pending placeholder and any key with a job already registered are left out,
                // so a task is never started twice.
                if (!url.equals("seeclap-device:pending") && !jobs.containsKey(task.key)) {
                    list.add(task);
                }
            }
        }

        // sort the queue
        List sorted = CollectionsKt.sortedWith(list, new ComparatorByPriority(20));
        String output = "🔄 pump — actifs=" + active + " slots=" + slots + " enFile=" + sorted.size();
        Log.i("VideoDownloader", output);
        if (slots <= 0) {
            return;
        }
        long now = System.currentTimeMillis();

        // Example: maxConcurrent 1, no jobs, two queued tasks with the first gated 10 s ahead; the
        // first is skipped and the second starts.
        for (Object element : sorted) {
            DownloadTask task = (DownloadTask) element;
            if (slots <= 0) {
                return;
            }
            Long nextLong = nextAttemptAt.get(task.key);
            boolean blocked = false;

            if (nextLong != null) {
                blocked = nextLong > now;
            }
            if (blocked) {
                continue;
            }

            startTask(task.key);
            slots--;
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is rethrown unchanged without
     * being wrapped; the RuntimeException return type lets callers write "throw sneakyThrow(th)"
     * where the compiler needs a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
