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

public final class DlnaPlayerController {
   public final PlayerCallbacks callbacks;
   public final DlnaPlaybackController controller;

   public DlnaPlayerController(Context context, PlayerCallbacks callbacks) {
      this.callbacks = callbacks;
      this.controller = new DlnaPlaybackController(new AndroidHost(context), new CallbackLambda(this, 14));
   }

   public final void stop() {
      DlnaPlaybackController controller = this.controller;
      DlnaDevice device;
      synchronized (controller.lock) {
         device = controller.connectedDevice;
         controller.connectedDevice = null;
         controller.cancelCurrentJob();
      }
      if (device == null) {
         return;
      }
      controller.listener.onStatusChanged("disconnected", null);
      TaskLauncher.launch(controller.scope, controller.dispatcher, null, new ControllerAction(controller, device, "Stop \u00e0 la d\u00e9connexion", null, 3), 2);
   }

   public final void play(String url, String title, String mime, String extra, PlayCallback callback) {
      DlnaPlaybackController controller = this.controller;
      Pair pair;
      synchronized (controller.lock) {
         DlnaDevice device = controller.connectedDevice;
         if (device == null) {
            pair = null;
         } else {
            controller.cancelCurrentJob();
            Long session = controller.sessionId;
            pair = new Pair<>(device, session);
         }
      }
      if (pair == null) {
         controller.listener.onError(-1, "No DLNA device connected");
         return;
      }
      DlnaDevice device = (DlnaDevice)pair.a;
      long sessionId = ((Number)pair.b).longValue();
      LazyTask task = TaskLauncher.launchWith(controller.scope, controller.dispatcher, StartMode.LAZY, new PlayTask(controller, sessionId, callback, title, extra, device, url, null));
      // Only the task of the still current session is started.
      synchronized (controller.lock) {
         if (sessionId == controller.sessionId) {
            controller.playJob = task;
            task.start();
         } else {
            task.cancel(null);
         }
      }
   }

   public final void playCurrent() {
      DlnaPlaybackController controller = this.controller;
      controller.sendAction("Play", PairMaps.toMap(new Pair[]{new Pair<>("InstanceID", "0"), new Pair<>("Speed", "1")}), "playing", true, false);
   }

   public final void seek(long position) {
      DlnaPlaybackController controller = this.controller;
      DlnaDevice device;
      long sessionId;
      synchronized (controller.lock) {
         device = controller.connectedDevice;
         if (device == null) {
            return;
         }
         sessionId = controller.sessionId;
      }
      TimeFormat format = DlnaFormats.FORMAT;
      long clamped = position <= 0L ? 0L : position;
      Object[] parts = new Object[3];
      long seconds = clamped / 1000L;
      Locale locale = Locale.US;
      parts[0] = seconds / 3600L;
      parts[1] = seconds % 3600L / 60L;
      parts[2] = seconds % 60L;
      String target = String.format(locale, "", Arrays.copyOf(parts, 3));
      TaskLauncher.launch(controller.scope, controller.dispatcher, null, new SeekTask(controller, device, sessionId, target, null), 2);
   }

   public final void refreshDeviceList() {
      DlnaPlaybackController controller = this.controller;
      ArrayList names;
      synchronized (controller.lock) {
         controller.clock.getClass();
         long now = SystemClock.elapsedRealtime();
         TaskHandle discovery = controller.discoveryJob;
         if (discovery != null && discovery.isActive()) {
            if (now - controller.lastDiscoveryTime < controller.settings.minRefreshInterval) {
               return;
            }
            TaskHandle running = controller.discoveryJob;
            if (running != null) {
               running.cancel(null);
            }
            names = null;
         } else {
            // Drops devices not seen within the timeout, together with their aliases.
            DeviceRegistry registry = controller.registry;
            long timeout = controller.settings.deviceTimeout;
            Iterator iterator = ((LinkedHashMap)registry.devicesById).values().iterator();
            boolean removedAny = false;
            while (iterator.hasNext()) {
               DeviceEntry entry = (DeviceEntry)iterator.next();
               if (now - entry.lastSeen > timeout) {
                  iterator.remove();
                  String id = entry.device.id;
                  Set aliases = ((HashMap)registry.aliases).entrySet();
                  Iterator aliasIterator = ((Iterable)aliases).iterator();
                  while (aliasIterator.hasNext()) {
                     Map.Entry alias = (Map.Entry)aliasIterator.next();
                     if (ValueUtils.same(alias.getValue(), id)) {
                        aliasIterator.remove();
                     }
                  }
                  removedAny = true;
               }
            }
            if (removedAny) {
               names = controller.registry.deviceNames();
            } else {
               names = null;
            }
         }
         controller.lastDiscoveryTime = now;
         controller.discoveryJob = TaskLauncher.launch(controller.scope, null, null, new DiscoveryTask(controller, null, 8), 3);
      }
      if (names != null) {
         controller.listener.onDevicesChanged(names);
      }
   }
}
