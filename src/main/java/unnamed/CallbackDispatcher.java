/*
 * Implements one Kotlin Function1 whose behavior is chosen by an integer kind fixed at
 * construction, with two captured objects as that kind's fixed operands. The single argument
 * passed to invoke is, depending on kind, a completion cause, a menu builder, a host name, a probe
 * outcome or a tracked value. Several kinds forward a finished Deferred's outcome into another
 * CompletableDeferred or a future Completer. Others add context menu items, filter DNS lookups,
 * stamp probe timing, update toolbar icons or dispatch tab events. Any throwable from a branch,
 * checked or not, leaves invoke unchanged.
 */
package unnamed;

import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.os.Trace;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.margelo.nitro.image.HybridImageLoader;
import com.margelo.nitro.image.HybridImageSpec;
import com.margelo.nitro.image.HybridImageView;
import com.norverix.seeclap.dohfetch.DohFetchModule;
import com.norverix.seeclap.mediafiles.MediaFilesModule;
import com.norverix.seeclap.playlistkeybackup.PlaylistKeyBackupModule;
import com.norverix.seeclap.xtreamdownloader.XtreamDownloaderModule;
import com.swmansion.enriched.markdown.segments.VideoContainerView;
import com.swmansion.enriched.markdown.views.ContextMenuPopup;
import com.swmansion.rnscreens.Screen;
import com.swmansion.rnscreens.ScreenFragment;
import com.swmansion.rnscreens.ScreenFragmentWrapper;
import com.swmansion.rnscreens.gamma.helpers.IconResolution;
import com.swmansion.rnscreens.gamma.tabs.container.TabsNavigationState;
import com.swmansion.rnscreens.gamma.tabs.host.TabsHost;
import com.swmansion.rnscreens.gamma.tabs.host.TabsHostEventEmitter;
import com.swmansion.rnscreens.gamma.tabs.host.event.TabsHostTabSelectionPreventedEvent;

import expo.modules.fetch.ResponseState;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Shared single-argument callback; {@code kind} selects which body runs and
 * {@code first}/{@code second} hold the captured values.
 */
public final class CallbackDispatcher implements Function1 {
  /**
   * Selects the switch branch in invoke; values 0 through 27 have their own branches, and every
   * other value falls through to the promise-settling default.
   */
  public final int kind;
  /**
   * Its runtime type depends on kind and is cast without checks, so a mismatch fails with
   * ClassCastException only when invoke runs.
   */
  public final Object first;
  public final Object second;

  // Completion forwarder between two deferred results (kind 4).
  public CallbackDispatcher(CompletableDeferred first, CompletableDeferred second, DefaultConstructorMarker marker) {
    // Uses the same layout as the general constructor, so invoke reads first as the finished
    // source and second as the result to complete.
    kind = 4;
    this.first = first;
    this.second = second;
  }

  @Override
  @SuppressWarnings({"unchecked", "DataFlowIssue"})
  public final Object invoke(Object arg) {
    // Every branch casts its operands unchecked; the catch below rethrows whatever escapes without
    // wrapping it.
    try {
      switch (kind) {
        case 0: {
          final ClipboardManager clipboardManager = (ClipboardManager) second;
          CopyableBlock session = (CopyableBlock) first;
          ContextMenuPopup.Builder registry = (ContextMenuPopup.Builder) arg;
          // Both items share the session and clipboard; the trailing 0 and 1 select different
          // ClipboardAction variants for the copy entry and the document entry.
          registry.item(ContextMenuPopup.Icon.COPY, session.settings.labels.copyLabel, new ClipboardAction(session, clipboardManager, 0));
          registry.item(ContextMenuPopup.Icon.DOCUMENT, session.settings.labels.documentLabel, new ClipboardAction(session, clipboardManager, 1));
          return UnitValue.INSTANCE;
        }
        case 1: {
          // Runs the action only once, however often completion is reported.
          Function0 api = (Function0) second;
          PreviousPhase p = (PreviousPhase) first;
          Throwable cause = (Throwable) arg;
          // compareAndSet lets only the first caller that finds false run api; later or concurrent
          // calls find true and skip it.
          if (p.done.compareAndSet(false, true)) {
            api.invoke();
          }
          return UnitValue.INSTANCE;
        }
        case 2: {
          Deferred pending = (Deferred) first;
          CompletableDeferred target = (CompletableDeferred) second;
          Throwable cause = (Throwable) arg;
          // A null cause means pending finished normally, so getCompleted returns its value rather
          // than throwing; a CancellationException cancels target instead of failing it, keeping
          // cancellation distinct from failure.
          if (cause != null) {
            if (cause instanceof CancellationException) {
              ((Deferred) target).cancel((CancellationException) cause);
            } else {
              ((CompletableDeferred) target).completeExceptionally(cause);
            }
          } else {
            ((CompletableDeferred) target).complete(pending.getCompleted());
          }
          return UnitValue.INSTANCE;
        }
        case 3: {
          CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) first;
          Deferred job = (CompletableDeferred) second;
          Throwable cause = (Throwable) arg;
          // Maps the job's outcome onto the future: cancellation becomes setCancelled, any other
          // throwable setException, and normal completion passes the job's value through.
          if (cause != null) {
            if (cause instanceof CancellationException) {
              completer.setCancelled();
            } else {
              completer.setException(cause);
            }
          } else {
            completer.set(job.getCompleted());
          }
          return UnitValue.INSTANCE;
        }
        case 4: {
          CompletableDeferred result = (CompletableDeferred) second;
          Deferred listener = (CompletableDeferred) first;
          Throwable cause = (Throwable) arg;
          // Same outcome mapping as kind 2, with first as the finished source and second as the
          // target.
          if (cause != null) {
            if (cause instanceof CancellationException) {
              result.cancel((CancellationException) cause);
            } else {
              result.completeExceptionally(cause);
            }
          } else {
            Object v = (Object) listener.getCompleted();
            result.complete(v);
          }
          return UnitValue.INSTANCE;
        }
        case 5: {
          return DohFetchModule.onProbeOutcome((Promise) first, (DohFetchModule) second, (ProbeOutcome) arg);
        }
        case 6: {
          // Resolves only the configured host name to the fixed address.
          String hostname = (String) arg;
          // getClass serves as a null check, so a null host name throws NullPointerException
          // before the comparison.
          hostname.getClass();
          InetAddress addr = (InetAddress) second;
          ParameterList2 pl = (ParameterList2) first;
          // A lookup for any name other than pl.host throws UnknownHostException, a checked
          // exception that still leaves invoke through rethrowUnchecked.
          if (hostname.equals(pl.host)) return ArrayUtils3.listOf(addr);
          throw new UnknownHostException();
        }
        case 7: {
          Probe probe = (Probe) second;
          DnsProbeSession ctl = (DnsProbeSession) first;
          ProbeOutcome outcome = (ProbeOutcome) arg;
          // Elapsed time uses the session's clock function minus the probe's start, e.g. a start
          // of 100 and a clock of 350 give 250.
          long elapsed = ((Number) ctl.clock.invoke()).longValue() - probe.startTime;
          ProbeOutcome stamped;
          // Under the session monitor, a probe whose generation no longer matches reports fail,
          // one with elapsed at or above its timeout reports timeout (250 against 200), and
          // otherwise the real status and records are kept with the measured time.
          synchronized (ctl) {
            boolean still = ctl.generation == probe.generation;
            if (!still) stamped = new ProbeOutcome(elapsed, "fail", Collections.EMPTY_LIST);
            else if (elapsed >= probe.timeout) stamped = new ProbeOutcome(elapsed, "timeout", Collections.EMPTY_LIST);
            else stamped = new ProbeOutcome(elapsed, outcome.status, outcome.records);
          }
          // The callback runs after the monitor is released, so it never executes while holding
          // the session lock.
          probe.callback.invoke(stamped);
          return UnitValue.INSTANCE;
        }
        case 8: {
          Removable rem = (Removable) second;
          Throwable ignore = (Throwable) arg;
          ((Pending) first).listeners.remove(rem);
          return UnitValue.INSTANCE;
        }
        case 9: {
          Side nb = (Side) second;
          Side na = (Side) first;
          SidePayload src = (SidePayload) arg;
          // Flags come from which captured sides are present: second adds 4 and first adds 2, so
          // both give 6 and neither gives 0.
          return Combiner.combine(SidePayload.extract(src), false, (nb != null ? 4 : 0) | (na != null ? 2 : 0));
        }
        case 10: {
          Runnable r = (Runnable) second;
          Throwable ignore = (Throwable) arg;
          ((FifteenHz) first).handler.removeCallbacks(r);
          return UnitValue.INSTANCE;
        }
        case 11: {
          return LoadedImageCallback.apply((HybridImageLoader) first, (HybridImageView) second, (HybridImageSpec) arg);
        }
        case 12: {
          return MediaFilesModule.handleResult((MediaFilesModule) first, (String) second, (Long) arg);
        }
        case 13: {
          TrackedScope v = (TrackedScope) second;
          TrackedItem ev = (TrackedItem) first;
          // Queues the scope paired with the argument on the item's pending list instead of acting
          // on it immediately.
          ev.pending.add(new ItemRef(v, arg));
          return UnitValue.INSTANCE;
        }
        case 14: {
          Set alive = (Set) first;
          TrackedItem item = (TrackedItem) second;
          // Only values in the alive set mark anything; a value maps either to one scope or to a
          // MutableScatterSet of scopes, and each is added to the invalidated set.
          if (alive.contains(arg)) {
            MutableScatterMap src = item.scopeMap;
            MutableScatterSet pb = item.invalidated;
            Object rsv = src.get(arg);
            if (rsv != null) {
              if (rsv instanceof MutableScatterSet) {
                MutableScatterSet set = (MutableScatterSet) rsv;
                Object[] slots = set.elements;
                long[] inf = set.metadata;
                // lim is the last metadata word the scan visits; an array with fewer than two
                // words makes it negative, and the scan is skipped.
                int lim = inf.length - 2;
                if (lim >= 0) {
                  int i = 0;
                  // Scan the packed control bytes; a byte below 0x80 marks an occupied slot.
                  while (true) {
                    long cell = inf[i];
                    // The mask test skips any word in which no byte marks an occupied slot.
                    if ((~cell << 7 & cell & 0x8080808080808080L) != -9187201950435737472L) {
                      // p counts the bytes to examine: while i is below lim, i - lim is negative,
                      // its complement is non-negative and the shift gives 0, so p is 8; at i
                      // equal to lim, the complement is -1, the shift gives 1 and p is 7.
                      int p = 8 - (~(i - lim) >>> 31);
                      for (int q = 0; q < p; q++) {
                        // The slot index is word index times 8 plus byte position, e.g. word 2
                        // byte 3 reads slots[19]; shifting cell right by 8 brings the next byte to
                        // the low bits.
                        if ((0xffL & cell) < 128L) pb.add((TrackedScope) slots[(i << 3) + q]);
                        cell >>= 8;
                      }
                      // Fewer than 8 bytes occurs only on the last word, so the loop ends there.
                      if (p != 8) break;
                    }
                    if (i == lim) break;
                    i++;
                  }
                }
              } else {
                pb.add((TrackedScope) rsv);
              }
            }
          }
          return UnitValue.INSTANCE;
        }
        case 15: {
          Function1 cb = (Function1) second;
          List w = (List) first;
          ResponseState state = (ResponseState) arg;
          // Invokes the callback only for states listed in w, and the returned Boolean reports
          // whether it did.
          if (w.contains(state)) {
            cb.invoke(state);
            return Boolean.TRUE;
          }
          return Boolean.FALSE;
        }
        case 16: {
          return PlaylistKeyBackupModule.handleKeyResult((PlaylistKeyBackupModule) first, (String) second, (BlockstoreClient) arg);
        }
        case 17: {
          JSBundleLoader loader = (JSBundleLoader) second;
          ReactHostImpl mgr = (ReactHostImpl) first;
          ReactInstance inst = (ReactInstance) arg;
          AtomicInteger counter = ReactHostFields.counter();
          // Marks the host's state tracker as executing loadBundle before the script load starts.
          ReactHostFields.stateTracker(mgr).enterState("loadBundle()", "Execute");
          // The trace section brackets only the loadScript call, whose loader receives a
          // ScriptLoad wrapping the new instance.
          Trace.beginSection(TraceSections.sectionName("ReactInstance.loadJSBundle"));
          loader.loadScript(new ScriptLoad(inst, 27));
          Trace.endSection();
          return UnitValue.INSTANCE;
        }
        case 18: {
          MutableScatterSet sink = (MutableScatterSet) second;
          Function1 receiver = (Function1) first;
          // The receiver sees the value first; it is then recorded in sink, and a null sink
          // records nothing.
          receiver.invoke(arg);
          if (sink != null) sink.add(arg);
          return UnitValue.INSTANCE;
        }
        case 19: {
          // Records the close cause (with any non-cancellation failure suppressed into it) and shuts down.
          Throwable fallback = (Throwable) second;
          Throwable pushback = (Throwable) arg;
          EffectCoordinator holder = (EffectCoordinator) first;
          synchronized (holder.stateLock) {
            // The new failure is suppressed into fallback only when both are non-null and it is
            // not a cancellation; fallback, even when null, becomes closeCause either way.
            if (fallback != null && pushback != null && !(pushback instanceof CancellationException)) {
              ExceptionsKt.addSuppressed(fallback, pushback);
            }
            holder.closeCause = fallback;
            MutableStateFlow m = holder.stateFlow;
            CoordinatorState r = CoordinatorState.ShutDown;
            // getClass null-checks the state flow before ShutDown is published, all while holding
            // stateLock so closeCause and the state change together.
            m.getClass();
            m.setValue(r);
          }
          return UnitValue.INSTANCE;
        }
        case 20: {
          ScreenConfig sc = (ScreenConfig) second;
          ErrorHolder eh = (ErrorHolder) first;
          ScreenFragmentWrapper nd = (ScreenFragmentWrapper) arg;
          // True when nd is neither the current fragment nor among the configured screens, or when
          // its screen is INACTIVE; a current or listed fragment with a non-inactive screen gives
          // false.
          return !(nd == eh.current || CollectionsKt.contains(sc.screens, nd)) ||
              ((ScreenFragment) nd).getScreen().getActivityState() == Screen.ActivityState.INACTIVE;
        }
        case 21: {
          // Updates the cached toolbar icon for the key and pushes it into the toolbar menu.
          IconResolution entry = (IconResolution) arg;
          String key = (String) second;
          ConfigData owner = (ConfigData) first;
          Drawable icon;
          // Unchanged reuses the cached icon, which is null when none is cached; Resolved stores
          // its drawable in a new map built by MapsKt.plus; any other subtype reaches
          // Diagnostics.unreachable and returns null.
          if (entry.equals(IconResolution.Unchanged.INSTANCE)) {
            icon = (Drawable) owner.toolbarIcons.get(key);
          } else {
            if (!(entry instanceof IconResolution.Resolved)) {
              Diagnostics.unreachable();
              return null;
            }
            Map icons = owner.toolbarIcons;
            icon = ((IconResolution.Resolved) entry).getDrawable();
            owner.toolbarIcons = MapsKt.plus(icons, new Pair<>(key, icon));
          }
          Menu src = owner.getToolbarMenu();
          src.getClass();
          List replaced = Menu.withIcon(src.items, key, icon);
          // Change is detected by reference: when withIcon returns the identical list, src is
          // kept, nothing is stored and no refresh happens.
          Menu updated = replaced != src.items ? Menu.withItems(src, replaced) : src;
          if (updated != src) {
            owner.setToolbarMenu$react_native_screens_release(updated);
            // While menu updates are paused, the new menu is stored but refreshMenu is skipped.
            if (!owner.menuUpdatesPaused) owner.refreshMenu();
          }
          return UnitValue.INSTANCE;
        }
        case 22: {
          Throwable cause = (Throwable) arg;
          List batch = (List) first;
          Tracker listeners = (Tracker) second;
          // Every awaiter in the batch gets the same outcome: the cause on failure, otherwise
          // Unit.
          if (cause != null) {
            Iterator it = batch.iterator();
            while (it.hasNext()) {
              Object p = it.next();
              ((CompletableDeferred) p).completeExceptionally(cause);
            }
          } else {
            Iterator it = batch.iterator();
            while (it.hasNext()) {
              Object r = it.next();
              UnitValue v = UnitValue.INSTANCE;
              ((CompletableDeferred) r).complete(v);
            }
          }
          // The batch leaves the shared awaiters under their lock only after every member has been
          // completed.
          synchronized (listeners.lock) {
            listeners.awaiters.removeAll(batch);
          }
          return UnitValue.INSTANCE;
        }
        case 23: {
          PairTransformer key = (PairTransformer) arg;
          Resolution res = (Resolution) second;
          HashMap table = (HashMap) first;
          key.getClass();
          // key is null-checked through getClass before lookup; a found Pair supplies the two
          // extra arguments to apply, whose result is null-checked too.
          Object found = table.get(key);
          Object result = null;
          if (found != null) {
            Pair entry = (Pair) found;
            result = key.apply(res, entry.getFirst(), entry.getSecond());
            result.getClass();
          } else {
            // On a miss, ErrorLog.fail is called with the message, and if it returns, null becomes
            // the result.
            ErrorLog.fail("Required value was null.");
          }
          return result;
        }
        case 24: {
          final ClipboardManager clipboardManager = (ClipboardManager) second;
          FormulaBlock resolver = (FormulaBlock) first;
          ContextMenuPopup.Builder registry = (ContextMenuPopup.Builder) arg;
          // Same two-item menu as kind 0, built from the formula block's labels with CopyHandler
          // variants 0 and 1.
          registry.item(ContextMenuPopup.Icon.COPY, resolver.labels.copyLabel, new CopyHandler(resolver, clipboardManager, 0));
          registry.item(ContextMenuPopup.Icon.DOCUMENT, resolver.labels.documentLabel, new CopyHandler(resolver, clipboardManager, 1));
          return UnitValue.INSTANCE;
        }
        case 25: {
          TabsHost host = (TabsHost) arg;
          TabsNavigationState src = (TabsNavigationState) first;
          String name = (String) second;
          // Null-checks the navigation state, then dispatches a selection-prevented event for the
          // emitter's view tag, carrying the surface id, that state and the tab name.
          src.getClass();
          TabsHostEventEmitter ref = host.eventEmitter;
          ((EventDispatcher) UIManagerHelper.getEventDispatcherForReactTag(ref.getReactContext(), ref.getViewTag())).dispatchEvent(new TabsHostTabSelectionPreventedEvent(UIManagerHelper.getSurfaceId((ReactContext) ref.getReactContext()), ref.getViewTag(), src, name));
          return UnitValue.INSTANCE;
        }
        case 26: {
          Deferred reg = (Deferred) second;
          Throwable ignore = (Throwable) arg;
          ListenerRegistry lr = (ListenerRegistry) first;
          // Drops the finished job from the registry while holding its lock.
          synchronized (lr.lock) {
            lr.jobs.remove(reg);
          }
          return UnitValue.INSTANCE;
        }
        case 27: {
          return VideoMenuItems.add((VideoContainerView) first, (String) second, (ContextMenuPopup.Builder) arg);
        }
        default: {
          // Any kind outside 0 to 27 lands here; the flag, promise and completion cause go to
          // settlePromise.
          Promise p = (Promise) second;
          AtomicBoolean flag = (AtomicBoolean) first;
          return XtreamDownloaderModule.settlePromise(flag, p, (Throwable) arg);
        }
      }
    } catch (Throwable t) {
      // The call itself throws t, so checked exceptions such as the UnknownHostException from kind
      // 6 leave invoke as they are; the throw keyword here is never reached.
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Nothing ties kind to the operand types, so callers must pass exactly the objects that the
   * chosen branch casts to.
   */
  public CallbackDispatcher(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * With T erased, a checked Throwable is thrown from a method that declares no checked exception;
   * the cast is unchecked and never fails at run time.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }

}
