/*
 * Runs one of many unrelated deferred actions chosen by the kind fixed at construction, with its
 * inputs held in three untyped slots that each branch casts to the types it expects. Branches
 * cover a tag-guarded counter decrement, swapping composition state in and out, attaching a frame
 * source to an output, accept loops for two socket servers, billing bookkeeping, paging a list
 * around an anchor, refreshing a text view and building a capture session; the others delegate to
 * static methods on modules. A slot of the wrong type for the kind fails with a ClassCastException
 * at the cast. Any throwable from a branch leaves invoke unwrapped, checked ones included.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.margelo.nitro.camera.MirrorMode;
import com.norverix.seeclap.mediafiles.MediaFilesModule;
import com.norverix.seeclap.motion.ShapeMorphModule;
import com.norverix.seeclap.motion.TouchFlightModule;
import com.norverix.seeclap.rewarded.RewardedPlaybackModule;

import dev.hyo.openiap.Purchase;
import dev.hyo.openiap.listener.OpenIapPurchaseUpdateListener;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TaskRunner implements ClockSupplier {
  /**
   * Selects the branch in invoke: values 0 to 16 each have their own case and any other value runs
   * the default branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Always sets kind 1, so this instance runs the branch that swaps a scope and snapshot into the
   * composition state.
   */
  public TaskRunner(CompositionState state, ScopeValue scope, StateSnapshot snapshot, ChangeSet changes) {
    this.kind = 1;
    this.first = state;
    this.second = scope;
    this.third = snapshot;
  }

  @Override
  public final Object invoke() {
    try {
      switch (this.kind) {
        case 0: {
          PendingOperation operation = (PendingOperation)this.first;
          CounterHolder holder = (CounterHolder)this.second;
          StateTag tag = (StateTag)this.third;
          // Completion comes first; the counter update below follows it whatever the tag holds.
          operation.complete();
          AtomicInteger counter = (AtomicCounter)holder.counter;
          int expected = tag.value;
          int current;
          // decrement only while bits 27..30 still carry the expected tag
          do {
            current = counter.get();
          } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
          return Unit.INSTANCE;
        }
        case 1: {
          CompositionState state = (CompositionState)this.first;
          ScopeValue scope = (ScopeValue)this.second;
          StateSnapshot snapshot = (StateSnapshot)this.third;
          ContextFrame frame = state.context;
          ScopeValue previousScope = frame.current;
          // Each value replaced below is saved first and restored in a finally block, in reverse
          // order, so the frame and state get their prior values back even when the work in
          // between throws.
          try {
            frame.current = scope;
            StateSnapshot previousSnapshot = state.snapshot;
            int[] previousIndices = state.indices;
            PendingChanges previousPending = state.pending;
            // Indices and pending changes are cleared rather than replaced, so the work runs with
            // neither; both come back together with the previous snapshot.
            state.indices = null;
            state.pending = null;
            try {
              state.snapshot = snapshot;
              boolean previousEnabled = frame.enabled;
              try {
                // Put back to its saved value afterwards rather than forced to true, so a frame
                // that was already disabled stays disabled.
                frame.enabled = false;
                throw null;
              }
              finally {
                frame.enabled = previousEnabled;
              }
            }
            finally {
              state.snapshot = previousSnapshot;
              state.indices = previousIndices;
              state.pending = previousPending;
            }
          }
          finally {
            frame.current = previousScope;
          }
        }
        case 2: {
          FrameOutput output = (FrameOutput)this.first;
          FrameSource source = (FrameSource)this.second;
          MirrorMode mirrorMode = (MirrorMode)this.third;
          // The source is stored before its callback is set up, and when no frame listener is
          // registered any earlier callback on the source is cleared instead of replaced.
          output.source = source;
          Function1 listener = output.frameListener;
          if (listener != null) {
            source.setCallback(output.target, new SwitchCallback(20, output, listener));
          } else {
            source.clearCallback();
          }
          output.mirrorMode = mirrorMode;
          return Unit.INSTANCE;
        }
        case 3: {
          StreamOutput output = (StreamOutput)this.first;
          FrameSource source = (FrameSource)this.second;
          MirrorMode mirrorMode = (MirrorMode)this.third;
          // Same steps as the previous branch, for a stream output, with a different callback
          // kind.
          output.source = source;
          Function1 listener = output.frameListener;
          if (listener != null) {
            source.setCallback(output.target, new SwitchCallback(21, output, listener));
          } else {
            source.clearCallback();
          }
          output.mirrorMode = mirrorMode;
          return Unit.INSTANCE;
        }
        case 4: {
          ImageOutput output = (ImageOutput)this.first;
          ImageSource source = (ImageSource)this.second;
          MirrorMode mirrorMode = (MirrorMode)this.third;
          // Image sources get no callback handling; only the source and mirror mode are recorded.
          output.source = source;
          output.mirrorMode = mirrorMode;
          return Unit.INSTANCE;
        }
        case 5: {
          ServerSocket serverSocket = (ServerSocket)this.first;
          PairingServer server = (PairingServer)this.second;
          String sessionId = (String)this.third;
          try {
            // The loop ends once the server socket is closed or the server's session id no longer
            // equals this one; accept blocks until a client connects and throws when the socket is
            // closed, which leads to the catch below.
            while (!serverSocket.isClosed() && ObjectEquality.areEqual(server.sessionId, sessionId)) {
              Socket socket = serverSocket.accept();
              // serve at most four clients, and only while the session is unchanged
              if (ObjectEquality.areEqual(server.sessionId, sessionId) && server.sockets.size() < 4) {
                server.sockets.add(socket);
                // Each kept client gets a 30000 ms read timeout, so a silent peer makes its reads
                // fail instead of blocking its task indefinitely.
                socket.setSoTimeout(30000);
                try {
                  server.executor.execute(new SwitchTask(10, server, socket, sessionId));
                  continue;
                }
                catch (RejectedExecutionException e) {
                  // When the executor refuses the task the socket is untracked and closed, so it
                  // does not occupy one of the four slots.
                  server.sockets.remove(socket);
                  try {
                    socket.close();
                    continue;
                  }
                  catch (Exception e1) {
                    continue;
                  }
                }
              }
              // Reached when the session changed or four sockets are already tracked; a failure to
              // close here goes to the outer catch and ends the loop.
              socket.close();
            }
          }
          catch (Exception e) {
            // The session is stopped only if it is still the one this loop served, so a loop left
            // over from an older session cannot stop a newer one.
            if (ObjectEquality.areEqual(server.sessionId, sessionId)) {
              server.stopSession("network");
            }
          }
          return Unit.INSTANCE;
        }
        case 6: {
          return MediaFilesModule.openSource((String)this.first, (MediaFilesModule)this.second, (Uri)this.third);
        }
        case 7: {
          ErrorHolder holder = (ErrorHolder)this.first;
          BillingStateHolder billing = (BillingStateHolder)this.second;
          BillingClient client = (BillingClient)this.third;
          BillingConnection connection = billing.activeConnection;
          // Holds the active connection only when it was built for this client; a missing
          // connection or one for another client leaves null, and the branch reports true either
          // way.
          holder.value = connection != null && connection.client == client ? connection : null;
          return Boolean.TRUE;
        }
        case 8: {
          BillingStateHolder billing = (BillingStateHolder)this.first;
          List purchases = (List)this.second;
          // All purchases are handled before any listener hears of them; then each listener is
          // called once per purchase, purchase by purchase, and one that throws does not stop the
          // rest.
          billing.handlePurchases(purchases, (PurchaseSource)this.third);
          for (Purchase purchase : (List<Purchase>)purchases) {
            Iterator iterator = billing.purchaseListeners.iterator();
            while (iterator.hasNext()) {
              OpenIapPurchaseUpdateListener listener = (OpenIapPurchaseUpdateListener)iterator.next();
              try {
                listener.onPurchaseUpdated(purchase);
              }
              catch (Throwable e) {
                // listener failures are ignored
              }
            }
          }
          return Unit.INSTANCE;
        }
        case 9: {
          AnchorItem anchor = (AnchorItem)this.first;
          ViewportState viewport = (ViewportState)this.second;
          EntrySource source = (EntrySource)this.third;
          // With an anchor, the viewport scrolls by the distance from its current offset to the
          // anchor's position before offset is read again below; without one it is left as is.
          if (anchor != null) {
            viewport.scrollBy(viewport.positionOf(anchor) - viewport.offset);
          }
          List entries = EntryCollector.collect(viewport, null, viewport.offset, null);
          PageEntry firstEntry = (PageEntry)ListUtils.firstOrNull(entries);
          Integer key;
          if (firstEntry != null) {
            key = firstEntry.key;
          } else {
            key = null;
          }
          List following = source.entriesFor(key);
          // The first following entry is replaced by one carrying the first collected entry's key:
          // following [A, B] with A.index 4 and key 7 becomes [PageEntry(4, null, 7), B]. With no
          // key or an empty list, following is used unchanged.
          if (key != null && !following.isEmpty()) {
            PageEntry head = (PageEntry)CollectionsKt.first(following);
            List rest = CollectionsKt.drop(following, 1);
            int index = head.index;
            following = ListUtils.plus(ArrayUtils3.listOf(new PageEntry(index, null, key)), rest);
          }
          // Collected entries come first, then the following ones, paired with the source's
          // hasMore flag.
          return new ListWithFlag(ListUtils.plus(entries, following), source.hasMore());
        }
        case 10: {
          return RewardedPlaybackModule.acceptProofBridge((RewardedPlaybackModule)this.first, (String)this.second, (String)this.third);
        }
        case 11: {
          return ShapeMorphModule.resolveStart((ShapeTarget)this.first, (ShowRequest)this.second, (TransitionTarget)this.third);
        }
        case 12: {
          return ShapeMorphModule.startWithActivity((ShapeMorphModule)this.first, (ShapeTarget)this.second, (ShowRequest)this.third);
        }
        case 13: {
          RenderFlags flags = (RenderFlags)this.first;
          ViewRef ref = (ViewRef)this.second;
          DispatchingInvoker callback = (DispatchingInvoker)this.third;
          // Flags change before the view is invalidated; the view step is skipped when the
          // reference no longer yields a view, and the callback runs in both cases.
          flags.dirty = true;
          flags.pending = false;
          View view = (TextView)ref.viewReference.get();
          if (view != null) {
            view.invalidate();
          }
          callback.invoke();
          return Unit.INSTANCE;
        }
        case 14: {
          return TouchFlightModule.startLift((TransitionRequest)this.first, (LiftState)this.second, (ShapeTarget)this.third);
        }
        case 15: {
          return TouchFlightModule.prepareLift((TouchFlightModule)this.first, (ShapeTarget)this.second, (TransitionRequest)this.third);
        }
        case 16: {
          ServerSocket serverSocket = (ServerSocket)this.first;
          TvAddServer server = (TvAddServer)this.second;
          String sessionId = (String)this.third;
          try {
            // Same accept loop as kind 5 for a different server, except that a failed close of a
            // refused or rejected socket is swallowed, so it keeps the loop running instead of
            // ending it.
            while (!serverSocket.isClosed() && ObjectEquality.areEqual(server.sessionId, sessionId)) {
              Socket socket = serverSocket.accept();
              if (ObjectEquality.areEqual(server.sessionId, sessionId) && server.sockets.size() < 4) {
                server.sockets.add(socket);
                socket.setSoTimeout(30000);
                try {
                  server.executor.execute(new SwitchTask(29, server, socket, sessionId));
                }
                catch (RejectedExecutionException e) {
                  server.sockets.remove(socket);
                  try {
                    socket.close();
                  }
                  catch (Exception e1) {
                    // ignored
                  }
                }
              } else {
                try {
                  if (socket != null) {
                    socket.close();
                  }
                }
                catch (Exception e) {
                  // ignored
                }
              }
            }
          }
          catch (Exception e) {
            if (ObjectEquality.areEqual(server.sessionId, sessionId)) {
              server.stop("network");
            }
          }
          return Unit.INSTANCE;
        }
        default: {
          SessionConfigProvider provider = (SessionConfigProvider)this.first;
          SessionFactory factory = (SessionFactory)this.second;
          GraphStateCallback callback = (GraphStateCallback)this.third;
          int mode = 0;
          Object result = null;
          CaptureSessionConfig config;
          // A config is used only when the provider's config state reports ready; otherwise config
          // stays null and the session is created with mode 0.
          if (((ConfigState)provider.configState.getValue()).isReady()) {
            config = provider.currentConfig();
          } else {
            config = null;
          }
          Integer operatingMode;
          resolved: {
            if (config != null) {
              OptionBundle bundle = config.options.bundle;
              new CaptureOptionReader(bundle);
              // The bundle's operating-mode option wins, with the config's own operatingMode as
              // the default when the option is absent.
              operatingMode = (Integer)bundle.retrieve(CaptureOptionReader.OPERATING_MODE_KEY, config.operatingMode);
              if (operatingMode != null) {
                break resolved;
              }
            }
            if (config != null) {
              operatingMode = config.operatingMode;
            } else {
              operatingMode = null;
            }
          }
          // Mode mapping: no config, a null mode or 0 give 0, 1 gives 1, and any other value
          // passes through, so 2 yields mode 2.
          if (config != null) {
            if (operatingMode == null || operatingMode.intValue() != 1) {
              if (operatingMode != null && operatingMode.intValue() != 0) {
                mode = operatingMode;
                if (mode == 0 || mode == 1) {
                  Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                  Failures.fail("kotlin.Unit");
                  return result;
                }
              }
            } else {
              mode = 1;
            }
          }
          // create receives the chosen mode, the possibly null config, false, the callback and the
          // provider's current parameter map.
          result = factory.create(mode, config, false, callback, (Map)provider.parameters.getValue());
          return result;
        }
      }
    }
    catch (Throwable thrown) {
      // Callers see the original throwable type, not a wrapper; sneakyThrow's unchecked cast hides
      // checked types from the compiler, and its RuntimeException return type lets this throw
      // statement end the method.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The three objects must match, in order, the types that the branch for n casts its slots to.
   */
  public TaskRunner(int n, Object object, Object object2, Object object3) {
    this.kind = n;
    this.first = object;
    this.second = object2;
    this.third = object3;
  }

  // rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
