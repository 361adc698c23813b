/*
 * Front end for DLNA playback that forwards stop, play, seek, resume and device-list refresh to a
 * DlnaPlaybackController. Each call reads or changes the controller's session, sessionId and job
 * fields while holding controller.lock. The network work is then launched as a coroutine task on
 * the controller's scope after the lock is released. Listener callbacks on the controller report
 * disconnection, cast errors and device list changes, and the device list callback is also made
 * outside the lock.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.json.JSONObject;

public final class DlnaPlayerController {
   public final DlnaEventEmitter callbacks;
   public final DlnaPlaybackController controller;

   public DlnaPlayerController(Context context, DlnaEventEmitter callbacks) {
      this.callbacks = callbacks;
      this.controller = new DlnaPlaybackController(new AndroidHost(context), new TaggedHolder3(this, 14));
   }

   public final void stop() {
      DlnaPlaybackController controller = this.controller;
      RendererSession device;
      // Detaching the session and cancelling jobs happen together under the lock. A second stop
      // therefore sees a null session and returns without notifying again.
      synchronized (controller.lock) {
         device = controller.session;
         controller.session = null;
         controller.cancelJobs();
      }
      if (device == null) {
         return;
      }
      // The detached device is still passed to StopDeviceTask, because the controller no longer
      // refers to it.
      controller.callbacks.onConnectionChanged("disconnected", null);
      BuildersKt.launch(controller.scope, controller.dispatcher, CoroutineStart.DEFAULT, new StopDeviceTask(controller, device, "Stop \u00e0 la d\u00e9connexion"));
   }

   public final void play(String url, String title, String mime, String extra, JSONObject callback) {
      DlnaPlaybackController controller = this.controller;
      Pair pair;
      synchronized (controller.lock) {
         RendererSession device = controller.session;
         if (device == null) {
            pair = null;
         } else {
            controller.cancelJobs();
            Long session = controller.sessionId;
            pair = new Pair<>(device, session);
         }
      }
      // With no connected device, the only result is an error callback with code -1.
      if (pair == null) {
         controller.callbacks.onCastError(-1, "No DLNA device connected");
         return;
      }
      RendererSession device = (RendererSession)pair.getFirst();
      long sessionId = ((Number)pair.getSecond()).longValue();
      // The task is launched LAZY so it cannot run before the session check below decides whether
      // to start it.
      Job task = BuildersKt.launch(controller.scope, controller.dispatcher, CoroutineStart.LAZY, new PlayTask(controller, sessionId, callback, title, extra, device, url));
      // Only the task of the still current session is started.
      synchronized (controller.lock) {
         // If sessionId changed after the snapshot above, this task belongs to an old session and
         // is cancelled rather than stored as transportJob.
         if (sessionId == controller.sessionId) {
            controller.transportJob = task;
            task.start();
         } else {
            task.cancel(null);
         }
      }
   }

   public final void playCurrent() {
      DlnaPlaybackController controller = this.controller;
      // Sends the UPnP Play action for instance 0 at normal speed, with "playing" as the state
      // passed along.
      controller.dispatchAction("Play", CollectionsKt.listOf(new Pair[]{new Pair<>("InstanceID", "0"), new Pair<>("Speed", "1")}), "playing", true, false);
   }

   public final void seek(long position) {
      DlnaPlaybackController controller = this.controller;
      RendererSession device;
      long sessionId;
      synchronized (controller.lock) {
         device = controller.session;
         // Seeking without a connected device is silently ignored.
         if (device == null) {
            return;
         }
         sessionId = controller.sessionId;
      }
      StringCompanionObject format = StringCompanionObject.INSTANCE;
      // Negative positions are clamped to 0.
      long clamped = position <= 0L ? 0L : position;
      Object[] parts = new Object[3];
      // Milliseconds are split into hours, minutes and seconds. For example, 3,725,000 ms gives
      // 3725 s, which becomes 1, 2 and 5.
      long seconds = clamped / 1000L;
      Locale locale = Locale.US;
      parts[0] = seconds / 3600L;
      parts[1] = seconds % 3600L / 60L;
      parts[2] = seconds % 60L;
      String target = String.format(locale, "", Arrays.copyOf(parts, 3));
      // The session id captured under the lock goes with the task, so SeekTask can compare it with
      // the current one.
      BuildersKt.launch(controller.scope, controller.dispatcher, CoroutineStart.DEFAULT, new SeekTask(controller, device, sessionId, target));
   }

   public final void refreshDeviceList() {
      DlnaPlaybackController controller = this.controller;
      ArrayList names;
      synchronized (controller.lock) {
         controller.host.getClass();
         long now = SystemClock.elapsedRealtime();
         Job discovery = controller.searchJob;
         // A discovery started within minRefreshInterval is left running and nothing else happens.
         // For example, with an interval of 2000 ms and a search started 500 ms ago, the call
         // returns at once.
         if (discovery != null && discovery.isActive()) {
            if (now - controller.lastSearchTime < controller.config.minRefreshInterval) {
               return;
            }
            Job running = controller.searchJob;
            if (running != null) {
               running.cancel(null);
            }
            // When an old search is replaced, stale devices are not pruned and no list change is
            // reported.
            names = null;
         } else {
            // Drops devices not seen within the timeout, together with their aliases.
            RendererRegistry registry = controller.registry;
            long timeout = controller.config.deviceTimeout;
            // Removal goes through the iterator, so entries can be dropped during the walk over
            // the map's values.
            Iterator iterator = ((LinkedHashMap)registry.devices).values().iterator();
            boolean removedAny = false;
            while (iterator.hasNext()) {
               DeviceEntry entry = (DeviceEntry)iterator.next();
               if (now - entry.lastSeen > timeout) {
                  iterator.remove();
                  String id = entry.renderer.deviceId;
                  Set aliases = ((HashMap)registry.aliases).entrySet();
                  Iterator aliasIterator = ((Iterable)aliases).iterator();
                  while (aliasIterator.hasNext()) {
                     Map.Entry alias = (Map.Entry)aliasIterator.next();
                     // Aliases map to device ids, so every alias pointing at the removed device is
                     // dropped too.
                     if (ObjectEquality.areEqual(alias.getValue(), id)) {
                        aliasIterator.remove();
                     }
                  }
                  removedAny = true;
               }
            }
            // A snapshot is taken only when something was removed, so the callback fires only on
            // an actual change.
            if (removedAny) {
               names = controller.registry.snapshot();
            } else {
               names = null;
            }
         }
         controller.lastSearchTime = now;
         // The new search runs in the scope's own context and not on controller.dispatcher. Its
         // job is stored so the next refresh can throttle against it or cancel it.
         controller.searchJob = BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscoveryTask(controller));
      }
      if (names != null) {
         controller.callbacks.onDevicesChanged(names);
      }
   }
}
