/*
 * One Runnable that reposts itself on the player's mainHandler, with mode choosing its job. Mode 0
 * is a watchdog for the player's entitlementDeadline. Mode 1 runs a single entitlement check. Any
 * other mode is a progress tick that sends onVideoProgress and, when the buffered point changes,
 * onVideoBuffered back through the player, then runs again after 500 ms. A loop ends when the code
 * returns or breaks without reposting. It stops if the player is gone, the deadline is not
 * positive, or the deadline has passed and an entitlement error was raised.
 */
package unnamed;

import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class ProgressPoller implements Runnable {

    /**
     * Selects the branch in run: 0, 1, or anything else for progress.
     */
    public final int mode;
    public final VideoPlayerView2 player;

    public ProgressPoller(VideoPlayerView2 player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VideoPlayerView2 watched = this.player;
                // A deadline of zero or less turns the watchdog off, and nothing is reposted.
                long deadline = watched.entitlementDeadline;
                if (deadline > 0L) {
                    long remaining = deadline - SystemClock.elapsedRealtime();
                    if (remaining > 0L) {
                        // The next run lands at the deadline itself. For example, 3000 ms left
                        // reposts after 3000 ms, and that run then takes the error branch.
                        watched.mainHandler.postDelayed(this, remaining);
                    } else {
                        watched.handleEntitlementError(null);
                    }
                }
                break;
            case 1:
                this.player.checkEntitlement(true);
                break;
            default:
                VideoPlayerView2 video2 = this.player;
                if (video2.player == null) return;
                long dl = video2.entitlementDeadline;
                // An expired deadline raises the error and breaks before the repost at the end, so
                // progress ticks stop.
                if (dl > 0L && SystemClock.elapsedRealtime() > dl) {
                    video2.handleEntitlementError(null);
                    break;
                }
                long duration = video2.player.getDuration();
                // While a scrub is pending, the reported time comes from the scrub request instead
                // of the player's position.
                long position =
                        video2.scrubRequest != null
                                ? VideoPlayerView2.computePlaybackPosition(
                                        video2.scrubRequest, duration)
                                : video2.player.getCurrentPosition();
                // Milliseconds become seconds, for example 90500 ms gives 90.5.
                double currentTime = ((double) position) / 1000.0d;
                WritableMap params = Arguments.createMap();
                params.putDouble("currentTime", currentTime);
                // An unset or non-positive duration is reported as a live stream
                if (duration > 0L && duration != -9223372036854775807L) {
                    double durationSeconds = ((double) duration) / 1000.0d;
                    params.putDouble("duration", durationSeconds);
                    // With a duration of 120000 ms and a time of 90.5 s, remainingTime is 29.5 and
                    // position is about 0.754. Negative remainders are floored at 0.
                    double remainingTime = durationSeconds - currentTime;
                    if (remainingTime < 0.0d) remainingTime = 0.0d;
                    params.putDouble("remainingTime", remainingTime);
                    params.putDouble("position", MathUtils.clamp(currentTime / durationSeconds, 0.0d, 1.0d));
                    params.putBoolean("isLive", false);
                } else {
                    params.putBoolean("isLive", true);
                }
                video2.emitEvent("onVideoProgress", params);
                // Buffer reporting runs only when readAheadEligible is set and no scrub is
                // pending.
                if (video2.readAheadEligible && video2.scrubRequest == null) {
                    long bufferedAtScrubTarget = -1;
                    PositionHolder task = video2.prefetchTask;
                    if (task != null) {
                        long current = task.current;
                        long total = task.total;
                        long window = video2.player.getCurrentPosition();

                        if (current > 0 && total > 0 && duration > 0) {
                            double chunkPercent = MathUtils.clamp(((double) current / (double)total), 0.0d, 1.0d);
                            // The prefetch fraction is scaled by the duration. For example,
                            // current 30 of total 100 with a 600000 ms duration gives 180000 ms.
                            long bufferedMs = (long)(chunkPercent * (double)duration);

                            // Only trust the estimate if it lies at most 660 s ahead of the playback position
                            if (bufferedMs >= window) {
                                long ccCaptureEndMs = window + 660000L;
                                if (bufferedMs <= ccCaptureEndMs) {
                                    // Continuing the example at a playback position of 60000 ms,
                                    // 180000 is within 60000..720000, so the estimate is 180 s. It
                                    // is kept in whole seconds, so an estimate under 1000 ms
                                    // becomes 0 and is ignored below.
                                    bufferedAtScrubTarget = bufferedMs / 1000L;
                                }
                            }
                        }
                    }
                    long playerBufferedMs = video2.player.getBufferedPosition();
                    // The larger of the player's own buffered position and the prefetch estimate
                    // wins.
                    long maxBufferedMs = Math.max(playerBufferedMs, bufferedAtScrubTarget > 0L ? bufferedAtScrubTarget * 1000L : 0L);
                    long lastReported = video2.bufferedUntil;
                    Long reportedBufferToSend = null;
                    if (duration > 0) {
                        long bufferedEndMs = MathUtils.clampLong(maxBufferedMs, 0L, duration);
                        long currentBufferSec = bufferedEndMs / 1000L;
                        // The value is clamped to the duration and compared in whole seconds
                        // against the last reported value, so onVideoBuffered fires only on a
                        // change. A non-positive duration never reports.
                        if (currentBufferSec != lastReported) {
                            reportedBufferToSend = currentBufferSec;
                        }
                    }
                    if (reportedBufferToSend != null) {
                        // bufferedUntil is updated before the event is emitted, so the same second
                        // is not sent twice.
                        video2.bufferedUntil = reportedBufferToSend;
                        WritableMap bufferParams = Arguments.createMap();
                        bufferParams.putDouble("end", reportedBufferToSend);
                        video2.emitEvent("onVideoBuffered", bufferParams);
                    }
                }
                video2.mainHandler.postDelayed(this, 500L);
                break;
        }
    }
}
