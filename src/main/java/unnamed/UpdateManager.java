/*
 * Runs the app's self-update flow: fetching a signed JSON manifest, checking it against the app's
 * own signing certificates, downloading the APK over HTTPS with size, time and digest checks, and
 * starting installation. State is kept in static fields (updateState, availableUpdate, the dialog
 * fields) and in a private preferences file holding next_check and snooze values. Network and file
 * work is queued on the single-thread downloadExecutor, so checks and downloads run one at a time,
 * while dialog work is posted to mainHandler. getLatestUpdate returns a cached or fresh manifest,
 * parseSignedManifest validates it, and downloadUpdate writes update.part and renames it to its
 * destination only after every check passes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManager {

    /**
     * Bound to the main looper; state refreshes and dialog work are posted here from the
     * background executor.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the foreground activity weakly; read only through getCurrentActivity, which also
     * rejects finishing or destroyed activities.
     */
    public static volatile WeakReference activityRef = new WeakReference(null);

    /**
     * A single worker thread, so a queued check and a queued install never run at the same time.
     */
    public static final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));

    /**
     * Replaced only by setUpdateState in this class, which also posts a UI refresh; volatile so
     * the main thread sees writes made on the worker.
     */
    public static volatile UpdateState updateState = new UpdateState(UpdateStatus.IDLE, null, 6, 0);
    public static volatile PendingUpdate availableUpdate = null;
    /**
     * Shared by checkForUpdates and installUpdate; both return early when tryAcquire refuses.
     */
    public static final DownloadThrottle throttle = new DownloadThrottle();

    /**
     * Returns null when the reference is cleared or the activity is finishing or destroyed; checks
     * and downloads stop when this is null.
     */
    public static Activity getCurrentActivity() {
        Activity activity = (Activity) activityRef.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        } else {
            return null;
        }
    }

    public static boolean canInstallUnknownApps(Context context) {
        // Before API 26 there is no per-app install permission to query, so the answer is always
        // true there.
        return Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Reads the downloaded archive and requires its package name to equal this app's, and its
     * version code and name to equal the manifest's; an unreadable archive or any mismatch goes to
     * Errors.report.
     */
    public static void verifyApk(PendingUpdate manifest, Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getPath(), 0);
        if (info != null) {
            // Below API 28 only the int versionCode exists, widened to long so it compares with
            // manifest.versionCode.
            long downloadedLongVersion = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : (long) info.versionCode;
            if (Equality.areEqual(info.packageName, context.getPackageName()) && downloadedLongVersion == manifest.versionCode && Equality.areEqual(info.versionName, manifest.versionName)) {
                return;
            }
            Errors.report("Check failed.");
        } else {
            Errors.report("Invalid APK");
        }
    }

    public static File getUpdateDir(Context context) {
        File dir = new File(context.getCacheDir(), "amazon-updates");
        // The mkdirs result is ignored; the call only ensures the directory exists before callers
        // create files in it.
        dir.mkdirs();
        return dir;
    }

    public static void downloadUpdate(PendingUpdate manifest, Context context, File dest) throws IOException {
        // Needs a live activity and more free space than 16 MiB plus twice the APK size; for a
        // 50,000,000-byte APK that is more than 116,777,216 bytes.
        if (getCurrentActivity() == null || new StatFs(getUpdateDir(context).getPath()).getAvailableBytes() <= 16777216L + 2L * manifest.size) {
            Errors.report("Check failed.");
            return;
        }

        setUpdateState(new UpdateState(UpdateStatus.DOWNLOADING, manifest, 4, 0));

        // All bytes go to this part file first; dest is touched only after size, digest and
        // package checks pass.
        File tempFile = new File(getUpdateDir(context), "update.part");
        HttpsURLConnection connection;
        try {
            connection = openHttpsConnection(manifest.url);
        } catch (RetryException exc) {
            int c = exc.code;
            // On 404 or 410, next_check moves 15 minutes ahead and the cached manifest is deleted,
            // so the next getLatestUpdate refetches instead of reusing it.
            if (c == 404 || c == 410) {
                context.getSharedPreferences("amazon_direct_updates", Context.MODE_PRIVATE).edit()
                        .putLong("next_check", System.currentTimeMillis() + 900000L).apply();
                File mdFile = new File(getUpdateDir(context), "latest.json");
                if (mdFile.exists() && !mdFile.delete()) {
                    Errors.report("Check failed.");
                    return;
                }
            }
            // Every other response code, and a 404 or 410 whose cache file was deleted, reaches
            // the caller as the original RetryException.
            throw exc;
        }
        try {
            // -1 means the server sent no length; the read loop then enforces the size on its own.
            if (connection.getContentLengthLong() != -1L && connection.getContentLengthLong() != manifest.size) {
                throw new IllegalStateException("Check failed.");
            }
            // The download must complete within 15 minutes and match the announced size exactly.
            long deadline = System.nanoTime() + 15L * 60000000000L;
            InputStream input = connection.getInputStream();
            try {
                FileOutputStream f = new FileOutputStream(tempFile);
                try {
                    byte[] buffer = new byte[65536];
                    long totalBytes = 0;
                    int lastPercent = -1;
                    boolean complete = false;
                    // The loop also ends when the activity goes away or the deadline passes;
                    // complete then stays false and the check after the loop throws.
                    while (getCurrentActivity() != null && System.nanoTime() < deadline) {
                        int bytesRead = input.read(buffer);
                        if (bytesRead != -1) {
                            totalBytes += (long) bytesRead;
                            // Aborts as soon as the running total passes the announced size,
                            // before the extra bytes are written.
                            if (totalBytes > manifest.size) {
                                throw new IllegalStateException("Check failed.");
                            }
                            f.write(buffer, 0, bytesRead);
                            // Integer percent of the announced size; 50 of 200 bytes gives 25, and
                            // a new state is posted only when this value changes.
                            int percent = (int) ((totalBytes * 100) / manifest.size);
                            if (percent != lastPercent) {
                                setUpdateState(new UpdateState(UpdateStatus.DOWNLOADING, manifest, percent));
                                lastPercent = percent;
                            }
                        } else if (totalBytes != manifest.size) {
                            throw new IllegalStateException("Check failed.");
                        } else {
                            complete = true;
                            break;
                        }
                    }
                    if (!complete) {
                        throw new IllegalStateException("Check failed.");
                    }
                } catch (Throwable th) {
                    // On failure the stream and the throwable go to Closeables.closeFinally before
                    // the throwable is rethrown; on success f is closed below.
                    Closeables.closeFinally(f, th);
                    throw th;
                }
                f.close();
            } catch (Throwable th2) {
                Closeables.closeFinally(input, th2);
                throw th2;
            }
            input.close();
            setUpdateState(new UpdateState(UpdateStatus.VERIFYING, manifest, 100));
            // The digest check runs on the finished part file before the package check and before
            // the rename.
            if (!ApkVerifier.matchesDigest(tempFile, manifest)) {
                throw new IllegalStateException("Check failed.");
            }
            verifyApk(manifest, context, tempFile);
            // Removes any earlier file at dest before the rename.
            dest.delete();

            if (!tempFile.renameTo(dest)) {
                throw new IllegalStateException("Check failed.");
            }
        } finally {
            // Runs on every path; after a successful rename nothing remains at tempFile, so this
            // only clears partial or rejected downloads.
            tempFile.delete();
            connection.disconnect();
        }
    }

    /**
     * Refuses silently when the throttle gives no permit; otherwise marks INSTALLING, posts a
     * ShowRunnable on the main thread and queues TaskRunner3 on the executor.
     */
    public static void installUpdate(final Activity activity, final PendingUpdate manifest) {
        final long now = SystemClock.elapsedRealtime();
        if (!throttle.tryAcquire(now, false)) {
            return;
        }

        setUpdateState(new UpdateState(UpdateStatus.INSTALLING, manifest, 4, 0));

        final Context context = activity.getApplicationContext();
        mainHandler.post(new ShowRunnable(activity, 1));

        downloadExecutor.execute(new TaskRunner3(1, context, manifest, activity));
    }

    /**
     * Returns the cached manifest while next_check is still in range, otherwise fetches and
     * validates a fresh one; a null result can mean no newer version or a rejected manifest.
     */
    public static PendingUpdate getLatestUpdate(Context context, boolean downloadIfExpired) throws PackageManager.NameNotFoundException, CertificateException, JSONException, IOException {
        Result cachedResult;
        File mdFile = new File(getUpdateDir(context), "latest.json");
        // The cached file is parsed on every call so the cached branch below can return it; a
        // parse failure becomes a ResultFailure rather than an exception.
        if (mdFile.isFile()) {
            Object value;
            try {
                value = parseSignedManifest(context, FileExtKt.readBytes(mdFile));
            } catch (Throwable th) {
                value = new ResultFailure(th);
            }
            cachedResult = new Result(value);
        } else {
            cachedResult = null;
        }
        PendingUpdate cachedUpdate = cachedResult != null && !(cachedResult.value instanceof ResultFailure) ? (PendingUpdate) cachedResult.value : null;

        long now = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("amazon_direct_updates", Context.MODE_PRIVATE);
        long nextCheck = sharedPreferences.getLong("next_check", 0);
        // Refetches when forced, when next_check has passed, or when next_check is more than 6
        // hours ahead; with now = 1,000,000 and nextCheck = 31,000,000, the last test (31,000,000
        // > 22,600,000) forces a fetch.
        if (downloadIfExpired || nextCheck <= now || nextCheck > now + 21600000) {
            // Written before the fetch, so a fetch that throws still waits 15 minutes before the
            // next unforced attempt.
            long nextCheck2 = now + 900000;
            sharedPreferences.edit().putLong("next_check", nextCheck2).apply();
            if (!ApkVerifier.platforms.contains("android")) {
                ErrorLog.warn("Canal de mise à jour inconnu");
                return null;
            }

            HttpsURLConnection connection = openHttpsConnection("https://downloads.updates.example/app/android/latest.json");
            byte[] byteArray;
            try {
                InputStream input = connection.getInputStream();
                try {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // A 60-second wall budget for the whole body, measured with elapsedRealtime,
                    // on top of the connection's read timeout.
                    long expireTimestamp = SystemClock.elapsedRealtime() + 60000;
                    while (true) {
                        if (SystemClock.elapsedRealtime() >= expireTimestamp) {
                            throw new IllegalStateException("Check failed.");
                        }
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        // Caps the body at 64 KiB, the same limit parseSignedManifest applies.
                        if (outputStream.size() + read > 65536) {
                            throw new IllegalStateException("Check failed.");
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    byteArray = outputStream.toByteArray();
                } catch (Throwable th) {
                    Closeables.closeFinally(input, th);
                    throw th;
                }
                input.close();
            } finally {
                connection.disconnect();
            }

            // Parsing comes before the write, so a manifest that makes parsing throw never
            // replaces the cached file.
            PendingUpdate result = parseSignedManifest(context, byteArray);
            FileExtKt.writeBytes(mdFile, byteArray);
            // After a successful fetch the next unforced check waits 6 hours.
            sharedPreferences.edit().putLong("next_check", now + 21600000).apply();
            return result;
        } else {
            // A missing cache file or one that failed to parse is reported; a file that parsed to
            // null returns null without a report.
            if (cachedResult == null || cachedResult.value instanceof ResultFailure) {
                Errors.report("Check failed.");
                return null;
            }
            return cachedUpdate;
        }
    }

    /**
     * While non-null, showUpdateDialog will not build another dialog.
     */
    public static DialogHolder updateDialog;
    public static AlertDialog alertDialog;
    public static boolean dialogShown;

    public static void showUpdateDialog(Activity activity) {
        // Acts only for the current foreground activity and only when no update dialog is open.
        if (getCurrentActivity() == activity && updateDialog == null) {
            // Cancels a pending dismiss task and closes any earlier alert so only the new dialog
            // stays on screen.
            DispatchRunnable3 dispatchRunnable3 = dismissRunnable;
            if (dispatchRunnable3 != null) {
                mainHandler.removeCallbacks(dispatchRunnable3);
            }
            dismissRunnable = null;
            AlertDialog previousDialog = alertDialog;
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            alertDialog = null;

            DialogHolder dialogHolder = new DialogHolder(activity, new DialogCallback(activity, 0), new ServiceProvider(3), new DialogCallback(activity, 1));
            updateDialog = dialogHolder;
            dialogHolder.dialog.setOnDismissListener(new DismissListener(dialogHolder, 1));
            dialogHolder.dialog.setCanceledOnTouchOutside(false);
            dialogHolder.dialog.show();
            // getButton returns a button only after show(), hence the order; -1 is the positive
            // button, whose click handling is replaced here.
            dialogHolder.dialog.getButton(-1).setOnClickListener(new ClickListener(dialogHolder, 6));
            dialogHolder.render();
            dialogHolder.dialog.getButton(-1).requestFocus();
            // Pushes the current state and countdown into the new dialog and starts its one-second
            // refresh ticks.
            refreshDialog();
        }
    }

    /**
     * Expects JSON with base64 manifest and signature fields; the manifest must be signed by one
     * of this app's own signing certificates and pass the field checks below, and the result is
     * non-null only for a version newer than the installed one.
     */
    public static PendingUpdate parseSignedManifest(Context context, byte[] source) throws PackageManager.NameNotFoundException, CertificateException, JSONException {
        if (source.length > 65536) {
            Errors.report("Check failed.");
            return null;
        }

        JSONObject content = new JSONObject(new String(source, TextCharsets.utf8));
        byte[] manifest = Base64.decode(content.getString("manifest"), Base64.NO_WRAP);
        byte[] signature = Base64.decode(content.getString("signature"), Base64.NO_WRAP);

        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(),
                Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES
        );

        // On API 28+ a null signingInfo leaves no certificates, which makes the length test below
        // fail and the manifest be rejected.
        Signature[] signatures = Build.VERSION.SDK_INT >= 28 ? packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : null : packageInfo.signatures;
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        if (signatures == null) {
            signatures = new Signature[0];
        }
        ArrayList<X509Certificate> certificates = new ArrayList<>(signatures.length);
        for (Signature signature2 : signatures) {
            Certificate generateCertificate = factory.generateCertificate(new ByteArrayInputStream(signature2.toByteArray()));
            certificates.add((X509Certificate) generateCertificate);
        }

        // Empty, oversized or unverifiable input falls through to the report at the end.
        if (manifest.length != 0 && manifest.length <= 65536 && signature.length != 0 && !certificates.isEmpty()) {
            // The manifest is accepted once one of the app's own signing certificates verifies it.
            for (X509Certificate certificate : certificates) {
                boolean verified;
                try {
                    // The key algorithm picks SHA256withRSA or SHA256withECDSA; any other key
                    // type, or any exception during verification, counts as not verified and the
                    // next certificate is tried.
                    String algorithm = certificate.getPublicKey().getAlgorithm();
                    String signatureAlgorithm;
                    if (Equality.areEqual(algorithm, "RSA")) {
                        signatureAlgorithm = "SHA256withRSA";
                    } else if (Equality.areEqual(algorithm, "EC")) {
                        signatureAlgorithm = "SHA256withECDSA";
                    } else {
                        signatureAlgorithm = null;
                    }
                    if (signatureAlgorithm == null) {
                        verified = false;
                    } else {
                        java.security.Signature verifier = java.security.Signature.getInstance(signatureAlgorithm);
                        verifier.initVerify(certificate.getPublicKey());
                        verifier.update(manifest);
                        verified = verifier.verify(signature);
                    }
                } catch (Throwable th) {
                    verified = false;
                }
                if (!verified) {
                    continue;
                }

                // Only the first certificate that verifies gets here; the method returns from this
                // iteration whatever the outcome.
                JSONObject manifestJson = new JSONObject(new String(manifest, TextCharsets.utf8));
                int schema = manifestJson.getInt("schema");
                String packageName = Objects.requireNonNull(manifestJson.getString("packageName"));
                long versionCode = manifestJson.getLong("versionCode");
                String versionName = Objects.requireNonNull(manifestJson.getString("versionName"));
                int minSdk = manifestJson.getInt("minSdk");
                long size = manifestJson.getLong("size");
                String sha256 = Objects.requireNonNull(manifestJson.getString("sha256"));
                String url = Objects.requireNonNull(manifestJson.getString("url"));
                PendingUpdate manifest2 = new PendingUpdate(schema, packageName, versionCode, versionName, minSdk, size, sha256, url);

                int sdk = Build.VERSION.SDK_INT;
                // Installed version code read from the same PackageInfo, widened below API 28.
                long installedLongVersion = sdk >= 28 ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode;
                String ownPackageName = context.getPackageName();

                boolean valid = false;
                // Requires schema 1, this app's package, versionCode from 1 to Integer.MAX_VALUE,
                // a non-blank versionName of at most 64 chars, minSdk from 24 up to the device
                // SDK, and size from 1 byte to exactly 1 GiB.
                if (ApkVerifier.platforms.contains("android") && schema == 1 && packageName.equals(ownPackageName) && versionCode > 0L
                        && versionCode <= 2147483647L && !StringUtils.isBlank(versionName) && versionName.length() <= 64 && 24 <= minSdk && minSdk <= sdk
                        && 1L <= size && size < 1073741825L) {
                    // The digest must be exactly 64 lowercase hex characters.
                    Pattern pattern = Pattern.compile("[0-9a-f]{64}");
                    if (pattern.matcher(sha256).matches()) {
                        try {
                            // The URL, normalised by toASCIIString, must equal the fixed download
                            // prefix plus app-<versionCode>.apk; versionCode 42 requires
                            // app-42.apk, so a manifest cannot point elsewhere.
                            valid = Equality.areEqual(new URI(url).toASCIIString(),
                                    "https://downloads.updates.example/app/android/app-" + versionCode + ".apk");
                        } catch (Throwable th) {
                            valid = false;
                        }
                    }
                }

                if (!valid) {
                    Errors.report("Check failed.");
                    return null;
                }
                // Equal or older versions return null without a report, which callers read as no
                // update.
                if (manifest2.versionCode > installedLongVersion) {
                    return manifest2;
                }
                return null;
            }
        }
        Errors.report("Check failed.");
        return null;
    }

    /**
     * Writes the volatile field first, then posts a refresh to the main thread, so the refresh
     * reads the new state.
     */
    public static void setUpdateState(UpdateState state) {
        updateState = state;
        mainHandler.post(new StateRunnable(4));
    }

    /**
     * Needs a live activity and a throttle permit; shouldForceImmediate is passed both to the
     * throttle and to the queued task.
     */
    public static void checkForUpdates(Context context, boolean shouldForceImmediate) {
        if (getCurrentActivity() == null || !throttle.tryAcquire(SystemClock.elapsedRealtime(), shouldForceImmediate)) {
            return;
        }
        // Clears any previous result before the CHECKING state is published, so the UI never pairs
        // the new state with an old update.
        availableUpdate = null;
        setUpdateState(new UpdateState(UpdateStatus.CHECKING, null, 6, 0));
        downloadExecutor.execute(new DeferredTask(shouldForceImmediate, context, 0));
    }

    public static DispatchRunnable3 dismissRunnable;
    public static boolean checkScheduled;

    /**
     * Copies the current state, throttle readiness and remaining wait into the open dialog and
     * redraws it.
     */
    public static void refreshDialog() {
        DialogHolder dialogHolder = updateDialog;
        if (dialogHolder != null) {
            UpdateState state = updateState;
            boolean ready = throttle.ready;
            long currentTime = SystemClock.elapsedRealtime();
            long remainingTime = throttle.remainingMillis(currentTime);
            dialogHolder.state = state;
            dialogHolder.ready = ready;
            dialogHolder.remainingMillis = remainingTime;

            // Removing the pending tick before rescheduling keeps a single one-second refresh
            // chain, however often this is called.
            dialogHolder.handler.removeCallbacks(dialogHolder.refreshRunnable);
            dialogHolder.render();
            // Ticks continue only while a wait remains and the dialog is visible.
            if (dialogHolder.remainingMillis > 0 && dialogHolder.dialog.isShowing()) {
                dialogHolder.handler.postDelayed(dialogHolder.refreshRunnable, 1000);
            }
        }
    }

    /**
     * Returns a connection only for HTTP 200; every other code becomes a RetryException carrying
     * that code.
     */
    public static HttpsURLConnection openHttpsConnection(String url) throws IOException {
        URLConnection urlConnection = new URL(url).openConnection();
        HttpsURLConnection connection = (HttpsURLConnection) urlConnection;
        // With redirects off, any 3xx response is a non-200 code and fails instead of being
        // followed.
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);
        // Requests an uncompressed body so Content-Length and the byte count match the raw APK
        // size checked in downloadUpdate.
        connection.setRequestProperty("Accept-Encoding", "identity");
        try {
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                return connection;
            }
            throw new RetryException(responseCode);
        } catch (Exception exc) {
            // Any failure, including the RetryException above, releases the connection before
            // rethrowing.
            connection.disconnect();
            throw exc;
        }
    }

    /**
     * Stores the snoozed version code and an end time 24 hours from now in the update preferences.
     */
    public static void snoozeUpdate(Context context, PendingUpdate manifest) {
        context.getSharedPreferences("amazon_direct_updates", Context.MODE_PRIVATE).edit().putLong("snoozed_code", manifest.versionCode).putLong("snoozed_until", System.currentTimeMillis() + 86400000).apply();
    }

}
