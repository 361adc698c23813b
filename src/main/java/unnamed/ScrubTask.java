/*
 * Packs one of four deferred jobs into a single Runnable chosen by kind: writing a scrub preview
 * frame to disk, delivering that frame as a view event, queuing a playlist back transition, or
 * handing a recording result to a Recorder. Kind 0 does the file work and then posts a kind 1 task
 * on the view's mainHandler, so the two run as a pair carrying the same SampleHolder, serial and
 * timestamp. Fields are typed as Object and cast back in run, so each constructor must be given
 * objects that match the casts of its kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

public final class ScrubTask implements Runnable {
    public final int kind; // 0: cache preview frame, 1: deliver preview, 2: queue back transition, 3: recorder callback
    /**
     * In kind 1 it is divided by 1000.0 for the "actual" value, so 2500000 becomes 2500.0.
     */
    public final long timestamp;
    public final Object callback; // SampleHolder, Function1, Throwable
    /**
     * Kinds 0 and 1 use it as the capture serial, kind 2 requires it to be positive, and kind 3
     * passes it through to the Recorder.
     */
    public final int serial;
    public final Object target; // VideoPlayerView2, String, Recorder
    public final Object payload; // Bitmap, File, String, RecordingOutput

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.callback;
        Object obj2 = this.payload;
        long j = this.timestamp;
        int i = this.serial;
        Object obj3 = this.target;
        // Stays null when writing fails, which the delivery step reports as "cancelled".
        File file = null;
        switch (kind) {
            case 0: {
                VideoPlayerView2 videoPlayerView2 = (VideoPlayerView2) obj3;
                Bitmap bitmap = (Bitmap) obj2;
                try {
                    File cacheDir = videoPlayerView2.playerContext.getCacheDir();
                    // The result of mkdirs is ignored, so a failure here only shows up when the
                    // stream opens, and that error is caught below.
                    File file2 = new File(cacheDir, "seeclap-scrub");
                    file2.mkdirs();
                    File[] listFiles = file2.listFiles();
                    // listFiles returns null when the path is not a readable directory, and
                    // pruning is then skipped.
                    if (listFiles != null) {
                        // Sort the cached frames, then delete the selected ones
                        SortComparator comparator = new SortComparator(21);
                        if (listFiles.length != 0) {
                            listFiles = Arrays.copyOf(listFiles, listFiles.length);
                            ArraysKt.sortWith(listFiles, comparator);
                        }
                        List listOf = Arrays.asList(listFiles);
                        // Keeps the first five files in comparator order and deletes the rest, so
                        // with eight cached frames three are removed before the new one is
                        // written.
                        Iterator it2 = CollectionsKt.drop(listOf, 5).iterator();
                        while (it2.hasNext()) {
                            ((File) it2.next()).delete();
                        }
                    }
                    // The name joins the current millis and the serial, so millis 123 and serial 4
                    // give t123-4.jpg.
                    file = new File(file2, "t" + System.currentTimeMillis() + "-" + i + ".jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Writes JPEG at quality 70, and the boolean returned by compress is
                        // ignored. If compress throws, closeFinally closes the stream and the
                        // rethrow reaches the outer catch.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                } catch (Throwable unused) {
                    // Resetting is needed because file is assigned before the stream opens, so a
                    // failure would otherwise leave a half-written path to deliver.
                    file = null;
                }
                // Reached on every path, because the catch above swallows every Throwable; the
                // bitmap is not used after this point.
                bitmap.recycle();
                // Returns the result to the main thread as a kind 1 task with the same holder,
                // serial and timestamp.
                videoPlayerView2.mainHandler.post(new ScrubTask(videoPlayerView2, (SampleHolder) obj, i, file, j));
                return;
            }
            case 1: {
                VideoPlayerView2 videoPlayerView22 = (VideoPlayerView2) obj3;
                File file3 = (File) obj2;
                SampleHolder sampleHolder = (SampleHolder) obj;
                // Late results are dropped: the holder must still be the current scrubRequest and
                // its captureSerial must equal this serial.
                if (videoPlayerView22.scrubRequest != sampleHolder || sampleHolder.captureSerial != i) {
                    return;
                }
                // Marks the holder consumed, so a second delivery with the same serial fails the
                // check above.
                sampleHolder.captureSerial = -1;
                // Stays pending only when posterDeadline is non-negative; a value of -1 clears it.
                videoPlayerView22.scrubPending = videoPlayerView22.posterDeadline >= 0L;
                if (file3 == null) {
                    videoPlayerView22.emitScrubPreview(i, "cancelled");
                    return;
                }
                WritableMap createMap = Arguments.createMap();
                createMap.putInt("serial", i);
                createMap.putString("kind", "frame");
                createMap.putString("uri", "file://" + file3.getAbsolutePath());
                createMap.putDouble("actual", j / 1000.0d);
                createMap.putBoolean("refined", true);
                videoPlayerView22.emitEvent("onScrubPreview", createMap);
                return;
            }
            case 2: {
                String str = (String) obj3;
                String str2 = (String) obj2;
                Function1 promiseCallback = (Function1) obj;
                PlaylistBackTransition.flushTimeouts();
                TransitionStatus snapshot = PlaylistBackTransition.transitionState.current();
                TransitionKey transitionKey = new TransitionKey(str, i, str2);
                // Accepts only when both the active id and the snapshot id equal str, the phase is
                // "selected", no back step is pending, both strings are non-empty and the serial
                // is positive.
                if (ObjectEquality.areEqual(PlaylistBackTransition.activeId, str)
                        && ObjectEquality.areEqual(snapshot != null ? snapshot.id : null, str)
                        && ObjectEquality.areEqual(snapshot.phase, "selected")
                        && !snapshot.pendingBack && str.length() > 0 && str2.length() > 0 && i > 0) {
                    PendingTransition pendingTransition = PlaylistBackTransition.pendingTransition;
                    if (pendingTransition != null) {
                        // A transition already waiting is replaced, and its callback is first
                        // resolved with FALSE so that caller still gets an answer.
                        pendingTransition.callback.invoke(Boolean.FALSE);
                    }
                    PlaylistBackTransition.pendingTransition = new PendingTransition(transitionKey, j, promiseCallback);
                    DestinationBoundaryView transitionHost = PlaylistBackTransition.hostRef.get();
                    if (transitionHost != null) {
                        // Requests redraws of the host and of the transition view's parent once
                        // the new pending transition is stored.
                        transitionHost.invalidate();
                    }
                    TransitionView transitionView2 = PlaylistBackTransition.transitionView.get();
                    ViewParent parent = transitionView2 != null ? transitionView2.getParent() : null;
                    View view = parent instanceof View ? (View) parent : null;
                    if (view != null) {
                        view.invalidate();
                    }
                    return;
                }
                // Any failed condition resolves the callback with FALSE at once.
                promiseCallback.invoke(Boolean.FALSE);
                return;
            }
            default:
                ((Recorder) obj3).dispatchResult((RecordingOutput) obj2, j, i, (Throwable) obj);
                return;
        }
    }

    /**
     * Kind 3; the Throwable is stored in callback and handed to dispatchResult.
     */
    public ScrubTask(Recorder recorder, RecordingOutput recordingOutput, long j, int i, Throwable th) {
        this.kind = 3;
        this.target = recorder;
        this.payload = recordingOutput;
        this.timestamp = j;
        this.serial = i;
        this.callback = th;
    }

    /**
     * Kind 1, built by the kind 0 branch after the frame file is written or has failed.
     */
    public ScrubTask(VideoPlayerView2 videoPlayerView2, SampleHolder sampleHolder, int i, File file, long j) {
        this.kind = 1;
        this.target = videoPlayerView2;
        this.callback = sampleHolder;
        this.serial = i;
        this.payload = file;
        this.timestamp = j;
    }

    /**
     * Kind is the last argument, and run casts target, payload and callback according to it.
     */
    public ScrubTask(Object obj, int i, Object obj2, Object obj3, long j, int i2) {
        this.kind = i2;
        this.target = obj;
        this.serial = i;
        this.payload = obj2;
        this.callback = obj3;
        this.timestamp = j;
    }
}
