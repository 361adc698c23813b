/*
 * Runs one of many small deferred actions, chosen by kind, so one Runnable type can be posted for
 * unrelated jobs. The constructor stores the kind and two untyped operands. run() casts first and
 * second to the types its branch expects, so callers must pair each kind with matching operand
 * types or a ClassCastException follows. Branches cover camera LiveData observers, document-store
 * bookkeeping, media playback metrics, React Native events and promises, network-type detection, a
 * profiling overlay, a socket relay and player teardown. The fields are final, so a runner keeps
 * no state of its own between runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.react.bridge.Promise;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.firebase.events.EventHandler;
import com.norverix.seeclap.playlisttransition.PlaylistTransitionModule;

import dev.jdtech.mpv.MPVLib;

import io.invertase.firebase.utils.NativeRNFBTurboUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskRunner2 implements Runnable
{
  /**
   * Branch selector for run(): 0 to 28 have their own cases and every other value falls to
   * default.
   */
  public final int kind;
  /**
   * Untyped operands whose required classes depend on kind; run() casts them without checking.
   */
  public final Object first;
  public final Object second;
  
  public TaskRunner2(final int n, final Object first, final Object second) {
    this.kind = n;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        final LiveDataObservable valueHolder = (LiveDataObservable)this.first;
        final Observable.Observer consumer = (Observable.Observer)this.second;
        // Reads the current Result once; with no value yet, the observer is simply not called.
        final LiveDataObservable.Result valueSnapshot = (LiveDataObservable.Result)valueHolder.getLiveData().getValue();
        if (valueSnapshot != null) {
          consumer.onNewData(valueSnapshot.getValue());
        }
        return;
      }
      case 1: {
        final LiveDataObservable valueHolder = (LiveDataObservable)this.first;
        final CallbackToFutureAdapter.Completer resolver = (CallbackToFutureAdapter.Completer)this.second;
        final LiveDataObservable.Result valueSnapshot = (LiveDataObservable.Result)valueHolder.getLiveData().getValue();
        // Unlike kind 0, an empty LiveData fails the future with an exception instead of leaving
        // it unset.
        if (valueSnapshot == null) {
          resolver.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
        }
        else {
          resolver.set(valueSnapshot.getValue());
        }
        return;
      }
      case 2: {
        final Map.Entry entry = (Map.Entry)this.first;
        final LiveDataObservable.Result valueSnapshot = (LiveDataObservable.Result)this.second;
        final Observable.Observer consumer = (Observable.Observer)entry.getKey();
        // getClass() acts as a null check, throwing NullPointerException for a missing snapshot
        // before the observer runs.
        valueSnapshot.getClass();
        consumer.onNewData(valueSnapshot.getValue());
        return;
      }
      case 3: {
        final Stage stage = (Stage)this.first;
        final UpdateEvent updateEvent = (UpdateEvent)this.second;
        ((TaskPlanner)stage.planner).setSession(updateEvent);
        return;
      }
      case 4: {
        final Stage stage = (Stage)this.first;
        final StateUpdate stateUpdate = (StateUpdate)this.second;
        ((LocalStore)stage.store).apply(stateUpdate);
        return;
      }
      case 5: {
        final Stage stage = (Stage)this.first;
        final ArrayList list = (ArrayList)this.second;
        final SparseArray sparseArray = (SparseArray)stage.targets;
        final ReferenceSet changeSet = (ReferenceSet)stage.changeSet;
        // For each change, its added keys are registered under the target, its removed keys are
        // released from the store and unregistered, and then the target's snapshot may be
        // rewritten.
        for (final z76 targetChange : (ArrayList<z76>)list) {
          final int targetId = targetChange.a;
          final DocumentKeySet addedKeys = targetChange.c;
          changeSet.getClass();
          final Iterator addedIterator = addedKeys.iterator();
          while (true) {
            final IteratorWrapper wrapper = (IteratorWrapper)addedIterator;
            if (!wrapper.delegate.hasNext()) {
              break;
            }
            final DocumentKey key = (DocumentKey)wrapper.next();
            final gw2 object = new gw2(key, targetId);
            // insert returns a set that replaces the field, so both sets gain the same
            // key-and-target pair.
            changeSet.added = ((DocumentKeySet)changeSet.added).insert(object);
            changeSet.removed = ((DocumentKeySet)changeSet.removed).insert(object);
          }
          final DocumentKeySet removedKeys = targetChange.d;
          // The removed keys are walked twice: every key is first released in the store, and then
          // each pair is dropped from both sets.
          final Iterator releaseIterator = removedKeys.iterator();
          while (true) {
            final IteratorWrapper wrapper = (IteratorWrapper)releaseIterator;
            if (!wrapper.delegate.hasNext()) {
              break;
            }
            final DocumentKey key = (DocumentKey)wrapper.next();
            ((LocalStore)stage.store).removeReference(key);
          }
          final Iterator removeIterator = removedKeys.iterator();
          while (true) {
            final IteratorWrapper wrapper = (IteratorWrapper)removeIterator;
            if (!wrapper.delegate.hasNext()) {
              break;
            }
            final DocumentKey documentKey = (DocumentKey)wrapper.next();
            final gw2 object = new gw2(documentKey, targetId);
            changeSet.added = ((DocumentKeySet)changeSet.added).remove(object);
            changeSet.removed = ((DocumentKeySet)changeSet.removed).remove(object);
          }
          // Rebuilds the target data with its snapshot version copied into both the fifth and sixth
          // slots. The listener is told only when shouldNotify returns true.
          if (!targetChange.b) {
            final TargetData targetData = (TargetData)sparseArray.get(targetId);
            r1f.b("Can't set limbo-free snapshot version for unknown target: %s", targetData != null, targetId);
            final SnapshotVersion snapshotVersion = targetData.snapshotVersion;
            final TargetData mapped = new TargetData(targetData.target, targetData.targetId, targetData.sequenceNumber, targetData.purpose, snapshotVersion, snapshotVersion, targetData.resumeToken, targetData.expectedCount);
            sparseArray.put(targetId, mapped);
            if (Stage.shouldNotify(targetData, mapped, null)) {
              ((TargetDataListener)stage.targetListener).onTargetData(mapped);
            }
          }
        }
        return;
      }
      // Kinds 6 to 10 each forward one platform media-metrics event to the reporter's
      // PlaybackSession.
      case 6: {
        ((PlaybackMetricsReporter)this.first).playbackSession.reportTrackChangeEvent((TrackChangeEvent)this.second);
        return;
      }
      case 7: {
        ((PlaybackMetricsReporter)this.first).playbackSession.reportNetworkEvent((NetworkEvent)this.second);
        return;
      }
      case 8: {
        ((PlaybackMetricsReporter)this.first).playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent)this.second);
        return;
      }
      case 9: {
        ((PlaybackMetricsReporter)this.first).playbackSession.reportPlaybackMetrics((PlaybackMetrics)this.second);
        return;
      }
      case 10: {
        ((PlaybackMetricsReporter)this.first).playbackSession.reportPlaybackStateEvent((PlaybackStateEvent)this.second);
        return;
      }
      case 11: {
        ((EventHandler)this.first).handle((com.google.firebase.events.Event)this.second);
        return;
      }
      case 12: {
        final SimpleSettableFuture future = (SimpleSettableFuture)this.first;
        try {
          // call() runs on this thread; its result or any Exception completes the future, so a
          // failing Callable completes it exceptionally instead of leaving it unset.
          future.set(((Callable)this.second).call());
        }
        catch (final Exception ex) {
          future.setException(ex);
        }
        return;
      }
      case 13: {
        final ClientMessage message = (ClientMessage)this.first;
        ((MessageListener)this.second).onMessage(message);
        return;
      }
      case 14: {
        final Surface surface = (Surface)this.first;
        final SurfaceTexture surfaceTexture = (SurfaceTexture)this.second;
        // The Surface is released before the SurfaceTexture it was built on.
        surface.release();
        surfaceTexture.release();
        return;
      }
      case 15: {
        final MPVLib mpv = (MPVLib)this.first;
        final Iterable descriptors = (List)this.second;
        try {
          // Each teardown step swallows any Throwable, so a failure in quit or destroy still lets
          // the descriptors be closed.
          mpv.command(new String[] { "quit" });
        }
        catch (final Throwable t) {}
        try {
          mpv.destroy();
        }
        catch (final Throwable t2) {}
        // Every descriptor gets its own try, so one failing close does not leave the rest open.
        for (final ParcelFileDescriptor parcelFileDescriptor : (Iterable<ParcelFileDescriptor>)descriptors) {
          try {
            parcelFileDescriptor.close();
          }
          catch (final Throwable t3) {}
        }
        return;
      }
      case 16: {
        // Kinds 16 and 23 hand the exception to a static reportError on the given graph or shader
        // program.
        MultipleInputVideoGraph.reportError((MultipleInputVideoGraph)this.first, (Exception)this.second);
        return;
      }
      case 17: {
        ((EventDispatcher)this.first).dispatchEvent((Event)this.second);
        return;
      }
      case 18: {
        // The shared flag lets several runners race to settle one promise; only the first to flip
        // it resolves, and the rest do nothing.
        if (((AtomicBoolean)this.first).compareAndSet(false, true)) {
          ((Promise)this.second).resolve(null);
        }
        return;
      }
      case 19: {
        ((NativeRNFBTurboUtils)this.first).androidMakePlayServicesAvailable((Promise)this.second);
        return;
      }
      case 20: {
        final NetworkTypeListener networkTypeListener = (NetworkTypeListener)this.first;
        final Context context = (Context)this.second;
        final IntentFilter intentFilter = new IntentFilter();
        // Listens for the platform connectivity-change broadcast and feeds the listener through a
        // new NetworkStateReceiver.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new NetworkStateReceiver(networkTypeListener, 4), intentFilter);
        return;
      }
      case 21: {
        final NetworkStateReceiver networkStateReceiver = (NetworkStateReceiver)this.first;
        final Context context = (Context)this.second;
        final NetworkTypeListener networkTypeListener = (NetworkTypeListener)networkStateReceiver.listener;
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        int networkType;
        // The labelled block computes a code and exits early. It yields 0 with no manager or no
        // permission and 1 when disconnected. Otherwise it maps by ConnectivityManager type: 2 for
        // Wi-Fi, 5 for WiMAX, 7 for Ethernet and 8 for other non-mobile types.
        detect: {
          if (connectivityManager == null) {
            networkType = 0;
            break detect;
          }
          final NetworkInfo activeNetworkInfo;
          try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
          }
          catch (final SecurityException ex) {
            networkType = 0;
            break detect;
          }
          if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            networkType = 1;
            break detect;
          }
          final int type = activeNetworkInfo.getType();
          if (type == 1) {
            networkType = 2;
            break detect;
          }
          if (type == 6) {
            networkType = 5;
            break detect;
          }
          if (type == 9) {
            networkType = 7;
            break detect;
          }
          // Types 0, 4 and 5 are TYPE_MOBILE, TYPE_MOBILE_DUN and TYPE_MOBILE_HIPRI; only these
          // reach the subtype switch.
          if (type != 0 && type != 4 && type != 5) {
            networkType = 8;
            break detect;
          }
          // mobile connection: classify by subtype
          switch (activeNetworkInfo.getSubtype()) {
            // GPRS and EDGE give 3, and the 3G-era subtypes listed next give 4.
            case 1:
            case 2: {
              networkType = 3;
              break;
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17: {
              networkType = 4;
              break;
            }
            // LTE (13) gives 5, the same code as WiMAX, and IWLAN (18) gives 2, like Wi-Fi. NR
            // (20) gives 9 only on API 29 or later and 0 otherwise. Any other subtype gives 6.
            case 13: {
              networkType = 5;
              break;
            }
            case 18: {
              networkType = 2;
              break;
            }
            case 20: {
              networkType = (Build.VERSION.SDK_INT >= 29) ? 9 : 0;
              break;
            }
            default: {
              networkType = 6;
              break;
            }
          }
        }
        // On API 31 and later, a code of 5 is not reported here: a telephony callback is
        // registered on the listener's executor and unregistered at once, and only a
        // RuntimeException from that path reports 5 directly.
        if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
          try {
            final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            // getClass() turns a missing TelephonyManager into a NullPointerException, which the
            // catch below turns into a plain report of 5.
            telephonyManager.getClass();
            final TelephonyNetworkCallback callback = new TelephonyNetworkCallback(networkTypeListener, 0);
            telephonyManager.registerTelephonyCallback((Executor)networkTypeListener.executor, callback);
            telephonyManager.unregisterTelephonyCallback(callback);
          }
          catch (final RuntimeException ex) {
            networkTypeListener.notifyNetworkType(5);
          }
        }
        else {
          networkTypeListener.notifyNetworkType(networkType);
        }
        return;
      }
      case 22: {
        ((CancellableContinuation)this.first).resumeUndispatched((CoroutineDispatcher)this.second, Unit.INSTANCE);
        return;
      }
      case 23: {
        PassthroughShaderProgram.reportError((PassthroughShaderProgram)this.first, (Exception)this.second);
        return;
      }
      case 24: {
        final ProfilingController profilingController = (ProfilingController)this.first;
        final TracingState tracingState = (TracingState)this.second;
        final ProfilingOverlay overlay = profilingController.overlay;
        // With no overlay attached, this block is skipped and the later show and hide checks also
        // do nothing.
        if (overlay != null) {
          final Context context = overlay.context;
          final Dialog dialog = overlay.dialog;
          tracingState.getClass();
          // In CDP mode the dialog is hidden; the other states recolour the indicator and relabel
          // both texts before showing it.
          if (tracingState == TracingState.ENABLED_IN_CDP_MODE) {
            dialog.hide();
          }
          else {
            final View statusIndicator = overlay.statusIndicator;
            if (tracingState == TracingState.ENABLED_IN_BACKGROUND_MODE) {
              if (statusIndicator == null) {
                // A null view field raises an error naming that field; throw null ends the branch
                // even if that call returns.
                ObjectEquality.throwUninitialized("statusIndicator");
                throw null;
              }
              final Drawable background = statusIndicator.getBackground();
              background.getClass();
              ((GradientDrawable)background).setColor(-65536);
              final TextView statusLabel = overlay.statusLabel;
              if (statusLabel == null) {
                ObjectEquality.throwUninitialized("statusLabel");
                throw null;
              }
              statusLabel.setText("Profiling Active");
              final TextView tooltipLabel = overlay.tooltipLabel;
              if (tooltipLabel == null) {
                ObjectEquality.throwUninitialized("tooltipLabel");
                throw null;
              }
              // The tooltip wording depends on whether the device reports a touchscreen.
              tooltipLabel.setText(context.getPackageManager().hasSystemFeature("android.hardware.touchscreen")
                  ? "Tap to open" : "Press ☰ to open");
            }
            else {
              if (statusIndicator == null) {
                ObjectEquality.throwUninitialized("statusIndicator");
                throw null;
              }
              final Drawable background = statusIndicator.getBackground();
              background.getClass();
              ((GradientDrawable)background).setColor(-7829368);
              final TextView statusLabel = overlay.statusLabel;
              if (statusLabel == null) {
                ObjectEquality.throwUninitialized("statusLabel");
                throw null;
              }
              statusLabel.setText("Profiling Stopped");
              final TextView tooltipLabel = overlay.tooltipLabel;
              if (tooltipLabel == null) {
                ObjectEquality.throwUninitialized("tooltipLabel");
                throw null;
              }
              tooltipLabel.setText(context.getPackageManager().hasSystemFeature("android.hardware.touchscreen")
                  ? "Tap to restart" : "Press ☰ to restart");
            }
            dialog.show();
          }
        }
        final ProfilingOverlay overlay2 = profilingController.overlay;
        if (overlay2 != null) {
          // After the tracing-specific update, the overlay is reset to the controller's lastState,
          // and its dialog is hidden or shown again by the same CDP test.
          overlay2.setState(profilingController.lastState);
        }
        final ProfilingOverlay overlay3 = profilingController.overlay;
        if (tracingState == TracingState.ENABLED_IN_CDP_MODE) {
          if (overlay3 != null) {
            overlay3.dialog.hide();
          }
        }
        else if (overlay3 != null) {
          overlay3.dialog.show();
        }
        return;
      }
      case 25: {
        final PairingClient pairingClient = (PairingClient)this.first;
        final Socket socket = (Socket)this.second;
        pairingClient.getClass();
        // upstream is a fresh unconnected Socket; connect is handed it and returns the remote end
        // used for relaying.
        final Socket upstream = new Socket();
        try {
          // Tracking pairs with the untrack calls and release() in the outer finally.
          pairingClient.track(upstream);
          // Nagle's algorithm is disabled on the local socket so that small relayed writes go out
          // at once.
          socket.setTcpNoDelay(true);
          try (final Socket remote = pairingClient.connect(upstream)) {
            final Runnable writeTask = () -> kw7.pump(socket, remote, upstream);
            final Thread thread = new Thread(writeTask, "SeeClap-route-write");
            // A daemon writer thread does not keep the process alive if the relay is abandoned.
            thread.setDaemon(true);
            thread.start();
            try {
              // copy remote -> local on this thread; the writer thread handles the other direction
              final InputStream inputStream = remote.getInputStream();
              final SocketChannel channel = socket.getChannel();
              final ByteBuffer buffer = ByteBuffer.allocate(32768);
              while (true) {
                final int read = inputStream.read(buffer.array());
                if (read == -1) {
                  break;
                }
                ((Buffer)buffer).position(0);
                ((Buffer)buffer).limit(read);
                // A channel write may take only part of the buffer, so it repeats until nothing
                // remains.
                while (buffer.hasRemaining()) {
                  channel.write(buffer);
                }
              }
            }
            finally {
              try {
                // Both sockets are closed as soon as this copy loop ends or fails, before the
                // try-with-resources closes remote.
                upstream.close();
              }
              catch (final IOException ex) {}
              try {
                socket.close();
              }
              catch (final IOException ex) {}
            }
          }
        }
        catch (final Exception ex) {
          // I/O, security and runtime failures just end the route; anything else propagates
          if (!(ex instanceof IOException) && !(ex instanceof GeneralSecurityException) && !(ex instanceof RuntimeException)) {
            // sneakyThrow rethrows the checked exception unchanged without declaring it; the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(ex);
          }
        }
        finally {
          // These closes repeat the inner ones for paths that failed before the relay started;
          // closing an already closed Socket has no effect.
          try {
            upstream.close();
          }
          catch (final IOException ex) {}
          try {
            socket.close();
          }
          catch (final IOException ex) {}
          pairingClient.untrack(upstream);
          pairingClient.untrack(socket);
          // release() comes last, after both sockets are closed and untracked.
          pairingClient.release();
        }
        return;
      }
      case 26: {
        ((Processor)this.first).process((PlaybackRequest)this.second);
        return;
      }
      case 27: {
        BitmapHolder.setBitmap((BitmapHolder)this.first, (Bitmap)this.second);
        return;
      }
      case 28: {
        ((PlaylistTransitionModule)this.first).measureFocused((Promise)this.second);
        return;
      }
      // Any kind not listed above, including negatives, lands here. first must be a String and
      // second a TransitionStatus or null.
      default: {
        final String name = (String)this.first;
        final TransitionStatus entry = (TransitionStatus)this.second;
        final TransitionState handle = PlaylistBackTransition.transitionState;
        // finishTransition gets true only when the status phase is expanding or covered; a null
        // status gives false.
        PlaylistBackTransition.finishTransition(name, CollectionsKt.contains(CollectionsKt.listOf(new String[] { "expanding", "covered" }), entry != null ? entry.phase : null));
        return;
      }
    }
  }
  
  /**
   * Erasure makes the cast to T a no-op, so any Throwable, checked or not, is thrown as is; the
   * RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
