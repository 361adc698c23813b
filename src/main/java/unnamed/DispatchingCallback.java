/*
 * Bundles many unrelated callbacks into one class: each constructor stores a payload and an
 * integer type, and every interface method casts the payload to the object it works on, so a
 * caller must pair the right payload with the method that will be called or a ClassCastException
 * follows. The type field only matters in execute, onSample and then, where it picks a branch; the
 * other methods ignore it. The paths clear dropped-log records, append shared listeners, feed
 * caption samples and camera images onward, check Firestore reads, wire a CameraX stream-update
 * future and turn VLC player events into React Native events.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.media.Image;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageRegistrar;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

public final class DispatchingCallback implements SynchronizationGuard.CriticalSection, ComponentFactory, EventConsumer, SeiConsumer, Continuation, ImageAnalysis.Analyzer, EventListener.Factory, CallbackToFutureAdapter.Resolver, MediaPlayer.EventListener, ListenerAppender {
    /**
     * Selects the branch in execute, onSample and then; the two-argument constructor takes it from
     * the caller, and the other constructor fixes it at 11.
     */
    public final int type;

    public final Object payload;

    /**
     * Only the binding is kept, as the payload that attachCompleter reads.
     */
    public DispatchingCallback(CaptureUseCase owner, Binding binding) {
        this.type = 11;
        this.payload = binding;
    }

    public DispatchingCallback(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public Object execute() {
        switch (this.type) {
            default:
                // Any type other than 7 lands here: each event returned by the dropped-event query
                // goes to the counter with the arguments 1 and false.
                EntryPair entryPair = (EntryPair) this.payload;
                for (LogEvent event : (Iterable<LogEvent>) ((LogStore) entryPair.store).query(new DroppedEventQuery(12))) {
                    ((DroppedEventCounter) entryPair.parser).process(event, 1, false);
                }
                return null;
            case 7:
                LogStore logStore = (LogStore) ((StoreHolder) this.payload).store;
                SQLiteDatabase openDatabase = logStore.openDatabase();
                // Both statements run in one transaction: if either throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls back, so dropped rows are not cleared without the upload time also being
                // stamped.
                openDatabase.beginTransaction();
                try {
                    openDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock reading is concatenated into the SQL as the new value, e.g. now()
                    // returning 5000 gives last_metrics_upload_ms=5000.
                    openDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logStore.clock.now()).execute();
                    openDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    openDatabase.endTransaction();
                }
        }
    }

    @Override
    public EventListener create(Call realCall) {
        // The same stored listener is returned for every call.
        EventListener eventListener = (EventListener) this.payload;
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        return eventListener;
    }

    @Override
    public void accept(Object o) {
        ((ListBuilder) this.payload).add((ListItem) o);
    }

    @Override
    public Object create(ComponentContainer request) {
        return StorageRegistrar.a((StorageRegistrar) this.payload, request);
    }

    public void addListener() {
        Function2 function2 = (Function2) this.payload;
        // The shared list is read, extended and written back under ApplyListeners.lock, so two
        // threads adding at once cannot both read the old list and lose one addition.
        synchronized (ApplyListeners.lock) {
            ApplyListeners.listeners = ListUtils.append(ApplyListeners.listeners, function2);
        }
    }

    @Override
    public void onSample(long j, ParsableByteArray sample) {
        // Type 0 hands the SEI message to the channels as is. All other types hand it on as
        // closed-caption data.
        switch (this.type) {
            case 0:
                CeaUtil.consume(j, sample, (TrackOutput[]) ((SeiOutputs) this.payload).channels);
                return;
            default:
                CeaUtil.consumeCcData(j, sample, (TrackOutput[]) ((SeiOutputs) this.payload).channels);
                return;
        }
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        ImageHolder imageHolder = (ImageHolder) this.payload;
        Objects.requireNonNull(imageProxy);
        try {
            Image image = imageProxy.getImage();
            // getImage can return null; such frames are skipped rather than queued.
            if (image != null) {
                imageHolder.queue.offer(image);
            }
        } catch (IllegalStateException e) {
            if (Debug.isEnabled()) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.type) {
            default:
                FirebaseFirestore firebaseFirestore = ((LookupHolder) this.payload).firestore;
                // A failed lookup rethrows the task's own exception instead of building a
                // snapshot.
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                List list = (List) task.getResult();
                int size = list.size();
                // Exactly one document must come back; any other count fails the assertion, and
                // throw null only marks that this path ends.
                if (size != 1) {
                    Assert.fail("Mismatch in docs returned from document lookup.");
                    throw null;
                }
                Document document = (Document) list.get(0);
                // A found document gives a snapshot holding it; a missing one gives a snapshot
                // with null contents, so absence is told apart from failure.
                if (document.isFound()) {
                    return new DocumentSnapshot(firebaseFirestore, document.key, document, false, false);
                }
                if (document.isNoDocument()) {
                    return new DocumentSnapshot(firebaseFirestore, document.key, null, false, false);
                }
                Assert.fail("BatchGetDocumentsRequest returned unexpected document type: " + Document.class.getCanonicalName());
                throw null;
            case 5:
                TransactionState transactionState = (TransactionState) this.payload;
                Objects.requireNonNull(transactionState);
                // A failed task records nothing; the task is returned unchanged either way.
                if (task.isSuccessful()) {
                    for (Document document2 : (List<Document>) task.getResult()) {
                        HashMap hashMap = transactionState.versions;
                        DocumentKey documentKey = document2.key;
                        SnapshotVersion version;
                        if (document2.isFound()) {
                            version = document2.version;
                        } else {
                            if (!document2.isNoDocument()) {
                                Assert.fail("Unexpected document type in transaction: " + document2);
                                throw null;
                            }
                            // A document that does not exist is recorded as SnapshotVersion.NONE,
                            // so a later read that finds it also counts as a change.
                            version = SnapshotVersion.NONE;
                        }
                        // The first read of a key stores its version and later reads must match
                        // it, e.g. version 3 then 4 for one key throws ABORTED, while 3 then 3
                        // passes.
                        if (!hashMap.containsKey(documentKey)) {
                            hashMap.put(documentKey, version);
                        } else if (!((SnapshotVersion) hashMap.get(documentKey)).equals(version)) {
                            throw new FirestoreException("Document version changed between two reads.", Code.ABORTED);
                        }
                    }
                }
                return task;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer resolver) {
        Binding binding = (Binding) this.payload;
        // The completer's hash code is put in the holder's cache under the stream-update key; the
        // same hash ends up in the returned tag.
        Integer hash = Integer.valueOf(resolver.hashCode());
        ((ResultMap) binding.holder.cache).values.put("androidx.camera.video.VideoCapture.streamUpdate", hash);
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // One flag and the binding are shared by the callback and by the DetachTask that runs on
        // the main thread executor if the future is cancelled.
        final ResolverCallback resolverCallback = new ResolverCallback(atomicBoolean, resolver, binding);
        resolver.addCancellationListener(new DetachTask(1, atomicBoolean, binding, resolverCallback), CameraXExecutors.mainThreadExecutor());
        binding.holder.register(resolverCallback);
        // Returns a debug tag, e.g. a hash of 255 gives
        // androidx.camera.video.VideoCapture.streamUpdate[0xff].
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(resolver.hashCode()));
    }

    @Override
    public void onEvent(MediaPlayer.Event abstractVLCEvent) {
        VideoPlayerView videoPlayerView = (VideoPlayerView) this.payload;
        VideoViewRunnable videoViewRunnable = videoPlayerView.startRunnable;
        Handler handler = videoPlayerView.handler;
        MediaPlayer.Event event = (MediaPlayer.Event) abstractVLCEvent;
        switch (event.type) {
            case 259:
                WritableMap createMap = Arguments.createMap();
                // Loading is reported while buffering is under 100 percent, e.g. 42.5 gives
                // isLoading true and 100 gives false.
                createMap.putBoolean("isLoading", event.getBuffering() < 100.0f);
                videoPlayerView.emitEvent("onBufferLoading", createMap);
                return;
            case 260:
                float f = videoPlayerView.startPositionSec;
                // A pending start position is applied once, outside preview and with a player
                // present: 12.5 seconds becomes 12500 ms, clamped to the media length when that
                // length is positive, then reset to 0.
                if (f > 0.0f && !videoPlayerView.preview && videoPlayerView.player != null) {
                    long j = (long) (f * 1000.0f);
                    long length = videoPlayerView.player.getLength();
                    if (length > 0 && j > length) {
                        j = length;
                    }
                    videoPlayerView.player.setTime(j);
                    videoPlayerView.startPositionSec = 0.0f;
                }
                // On the first frame the start runnable is rescheduled 150 ms out; removing it
                // first keeps only one copy queued.
                if (!videoPlayerView.hasFirstFrame) {
                    videoPlayerView.hasFirstFrame = true;
                    handler.removeCallbacks(videoViewRunnable);
                    handler.postDelayed(videoViewRunnable, 150L);
                }
                // onVideoPlaying fires only on the change into the rendered state; hasError is set
                // here, which later makes error events report code 2 instead of 1.
                if (!videoPlayerView.hasRendered) {
                    videoPlayerView.hasRendered = true;
                    videoPlayerView.hasError = true;
                    videoPlayerView.emitEvent("onVideoPlaying", Arguments.createMap());
                    return;
                }
                return;
            case 261:
                // onVideoPaused is only emitted while hasRendered is set, and clearing it lets the
                // next play emit onVideoPlaying again.
                if (videoPlayerView.hasRendered) {
                    videoPlayerView.hasRendered = false;
                    videoPlayerView.emitEvent("onVideoPaused", Arguments.createMap());
                    return;
                }
                return;
            default:
                return;
            case 265:
                // hasPrepared makes onVideoEnded fire once while the flag stays set.
                if (videoPlayerView.hasPrepared) {
                    return;
                }
                videoPlayerView.hasPrepared = true;
                videoPlayerView.emitEvent("onVideoEnded", Arguments.createMap());
                return;
            case 266:
                WritableMap createMap2 = Arguments.createMap();
                createMap2.putInt("code", videoPlayerView.hasError ? 2 : 1);
                createMap2.putString("error", "libvlc-error");
                videoPlayerView.emitEvent("onVideoError", createMap2);
                return;
            case 274:
                MediaPlayer mediaPlayer = videoPlayerView.player;
                if (mediaPlayer != null) {
                    IMedia.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
                    if (videoTrack != null) {
                        int width = videoTrack.width;
                        int height = videoTrack.height;
                        // Size is emitted only for positive dimensions, e.g. 1920 by 1080 gives an
                        // aspectRatio of about 1.778 and resolution FHD, since 1080 meets the 1080
                        // threshold but not the 1440 one.
                        if (width > 0 && height > 0) {
                            WritableMap createMap3 = Arguments.createMap();
                            createMap3.putInt("width", width);
                            createMap3.putInt("height", height);
                            createMap3.putDouble("aspectRatio", (double) width / height);
                            createMap3.putString("resolution", height >= 2160 ? "UHD_4K" : height >= 1440 ? "QHD" : height >= 1080 ? "FHD" : height >= 720 ? "HD" : height >= 480 ? "SD" : "LD");
                            videoPlayerView.emitEvent("onVideoSize", createMap3);
                        }
                    }
                }
                // Whether or not a size was emitted, the retry count is cleared and the layout
                // recomputed.
                videoPlayerView.sizeRetryCount = 0;
                videoPlayerView.updateVideoLayout();
                return;
            case 276:
            case 277:
            case 278:
                // These events reschedule the start runnable 150 ms out, replacing any pending
                // run.
                handler.removeCallbacks(videoViewRunnable);
                handler.postDelayed(videoViewRunnable, 150L);
                return;
        }
    }
}
