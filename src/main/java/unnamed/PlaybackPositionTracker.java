/*
 * Two variants of the same check work on two player APIs held in target. Each call while playing
 * compares a snapshot of period uid, ad group, ad index and position with the stored one; a
 * changed snapshot is stored and delayed message 2 is re-sent, while an unchanged one older than
 * intervalMs reports error 1003. When not playing, the pending message is removed and the stored
 * snapshot is marked stale.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

/**
 * Reports an error when the playback position stops advancing for the configured interval.
 */
public final class PlaybackPositionTracker {

   public final Object target;
   public final int intervalMs;
   /**
    * Tells whether the last* fields hold a snapshot taken while playing; it is cleared whenever
    * playback stops, so the next playing call stores a fresh snapshot instead of comparing.
    */
   public boolean hasPending;
   public long lastUpdateTime;
   public Object lastItem;
   public int lastWindow;
   public int lastPeriod;
   public long lastPosition;

   public PlaybackPositionTracker(Object target, int intervalMs) {
      this.target = target;
      this.intervalMs = intervalMs;
   }

   public void updateStallDetection() {
      PlaybackComponents components = (PlaybackComponents)this.target;
      MessageHandler messageHandler = (MessageHandler)components.messageHandler;
      PositionPlayer player = (PositionPlayer)components.player;
      Object periodUid;
      if (player.isPlaying()) {
         Timeline timeline = player.getTimeline();
         if (timeline.isEmpty()) {
            periodUid = null;
         } else {
            periodUid = timeline.getPeriodUid(player.getCurrentPeriodIndex());
         }

         int adGroupIndex = player.getCurrentAdGroupIndex();
         int adIndex = player.getCurrentAdIndex();
         long rawPosition = player.getCurrentPosition();
         long position = rawPosition;
         if (periodUid != null) {
            position = rawPosition;
            // Outside ads (adGroupIndex -1) the position is made relative to the period: a window
            // position of 65000 ms in a period whose positionInWindowUs is 60000000 gives 5000 ms.
            if (adGroupIndex == -1) {
               position = rawPosition - androidx.media3.common.util.Util.usToMs(timeline.getPeriod(periodUid, (Period)components.period).positionInWindowUs);
            }
         }

         components = (PlaybackComponents)this.target;
         androidx.media3.common.util.Clock clock = (androidx.media3.common.util.Clock)components.clock;
         ((SystemClockSource)clock).getClass();
         long now = SystemClock.elapsedRealtime();
         if (this.hasPending && Objects.equals(periodUid, this.lastItem) && adGroupIndex == this.lastWindow && adIndex == this.lastPeriod && position == this.lastPosition) {
            // The stored time is not reset after reporting, so every later call with the same
            // snapshot reports again until something changes.
            if (now - this.lastUpdateTime >= this.intervalMs) {
               ErrorListeners listeners = (ErrorListeners)components.listeners;
               StallTimeout timeout = new StallTimeout(2, this.intervalMs);
               listeners.listener.onPlayerError(PlaybackError.create(1003, timeout));
            }

            return;
         }

         this.hasPending = true;
         this.lastUpdateTime = now;
         this.lastItem = periodUid;
         this.lastWindow = adGroupIndex;
         this.lastPeriod = adIndex;
         this.lastPosition = position;
         // Any earlier message 2 is removed before the new one is sent, so the delay restarts from
         // this call.
         messageHandler.removeMessages(2);
         messageHandler.handler.sendEmptyMessageDelayed(2, (long)this.intervalMs);
      } else {
         if (this.hasPending) {
            messageHandler.removeMessages(2);
         }

         this.hasPending = false;
      }

   }

   public void updateStallDetectionCompat() {
      PlaybackComponentsCompat components = (PlaybackComponentsCompat)this.target;
      MediaPlayerCompat player = (MediaPlayerCompat)components.player;
      MessageHandlerCompat messageHandler = (MessageHandlerCompat)components.messageHandler;
      Object periodUid;
      // Playing here means playback state 3 with playWhenReady true and suppression reason 0.
      if (player.getPlaybackState() == 3 && player.getPlayWhenReady() && player.getSuppressionReason() == 0) {
         TimelineCompat timeline = player.getTimeline();
         if (timeline.isEmpty()) {
            periodUid = null;
         } else {
            periodUid = timeline.getPeriodUid(player.getCurrentPeriodIndex());
         }

         int adGroupIndex = player.getCurrentAdGroupIndex();
         int adIndex = player.getCurrentAdIndex();
         long rawPosition = player.getCurrentPosition();
         long position = rawPosition;
         if (periodUid != null) {
            position = rawPosition;
            if (adGroupIndex == -1) {
               // getPeriod fills the shared period object, but the subtracted offset is usToMs(0),
               // so the position stays equal to the raw position.
               timeline.getPeriod(periodUid, (PeriodCompat)components.period);
               position = rawPosition - androidx.media3.common.util.Util.usToMs(0L);
            }
         }

         long now = SystemClock.elapsedRealtime();
         if (this.hasPending && Objects.equals(periodUid, this.lastItem) && adGroupIndex == this.lastWindow && adIndex == this.lastPeriod && position == this.lastPosition) {
            if (now - this.lastUpdateTime >= this.intervalMs) {
               ListenersCompat listeners = (ListenersCompat)components.listeners;
               StallTimeoutCompat timeout = new StallTimeoutCompat(2, this.intervalMs);
               listeners.listener.onPlayerError(PlaybackErrorCompat.create(1003, timeout));
            }

            return;
         }

         this.hasPending = true;
         this.lastUpdateTime = now;
         this.lastItem = periodUid;
         this.lastWindow = adGroupIndex;
         this.lastPeriod = adIndex;
         this.lastPosition = position;
         messageHandler.removeMessages(2);
         messageHandler.handler.sendEmptyMessageDelayed(2, (long)this.intervalMs);
      } else {
         if (this.hasPending) {
            messageHandler.removeMessages(2);
         }

         this.hasPending = false;
      }

   }
}
