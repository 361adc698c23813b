/*
 * Bridges a React Native video component to VideoPlayerView2, imported as ExoVideoView. Props act
 * as commands that become calls on the view and its player, and eleven on* events are exported
 * under top-prefixed native names. Play and pause come both as boolean flags and as counters
 * (playSeq, pauseSeq), whose positive values trigger the action again. Scrub previews share one
 * SampleHolder in view.scrubRequest, and the two kinds never mix: while a seek preview is active a
 * thumbnail request gets "unavailable", and the reverse also holds. A 15-second
 * scrubFinishRunnable is re-armed as requests arrive.
 */
package com.norverix.seeclap.player.exo

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.PixelCopy
import android.view.SurfaceView

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager

import com.facebook.react.common.MapBuilder
import unnamed.PrefetchCache
import unnamed.VideoPlayerView2 as ExoVideoView
import unnamed.PixelCopyListener
import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.SampleHolder
import com.facebook.react.uimanager.ThemedReactContext

/**
 * View manager for the ExoPlayerView component; playback is driven by host props.
 */
class ExoPlayerViewManager : SimpleViewManager<ExoVideoView>() {
    companion object {
        const val NAME = "ExoPlayerView"
    }

    override fun getName(): String = NAME

    public override fun createViewInstance(reactContext: ThemedReactContext): ExoVideoView {
        return ExoVideoView(reactContext)
    }

    override fun onDropViewInstance(view: ExoVideoView) {
        // The view resets its playback before the base class drops it.
        view.resetPlayback()
        super.onDropViewInstance(view)
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        val builder = HashMap<String, Any>()
        val names = listOf(
            "onVideoPlaying", "onVideoPaused", "onVideoProgress", "onBufferLoading",
            "onVideoEnded", "onVideoError", "onMediaTracks", "onVideoSize",
            "onVideoFirstFrame", "onVideoBuffered", "onScrubPreview",
        )
        for (n in names) {
            // Native names swap the "on" prefix for "top", so topVideoPlaying is delivered to the
            // onVideoPlaying prop.
            val key = if (n.startsWith("on")) "top" + n.substring(2) else n
            builder[key] = MapBuilder.of("registrationName", n)
        }
        return builder
    }

    @ReactProp(name = "source")
    fun setSource(view: ExoVideoView, source: ReadableMap?) {
        view.setSource(source)
    }

    @ReactProp(name = "play")
    fun setPlay(view: ExoVideoView, value: Boolean) {
        // The flag is recorded on the view either way; false only records it and does not pause.
        view.setPlayCommand(value)
        if (value) view.play()
    }

    @ReactProp(name = "playSeq", defaultInt = 0)
    fun setPlaySeq(view: ExoVideoView, value: Int) {
        // Counter form of play: the host repeats the command by raising the value, and the default
        // of 0 does nothing.
        if (value > 0) view.play()
    }

    @ReactProp(name = "pause")
    fun setPause(view: ExoVideoView, value: Boolean) {
        view.setPauseCommand(value)
        // Unlike play, this flag acts both ways: setting pause to false starts playback.
        if (value) view.pause() else view.play()
    }

    @ReactProp(name = "pauseSeq", defaultInt = 0)
    fun setPauseSeq(view: ExoVideoView, value: Int) {
        if (value > 0) view.pause()
    }

    @ReactProp(name = "stop")
    fun setStop(view: ExoVideoView, value: Boolean) {
        view.setStopCommand(value)
        // Stopping first cancels any scrub request and releases the prefetch, then stops the
        // player and empties it; with no player only the two view steps run.
        if (value) {
            view.cancelScrubRequest()
            view.releasePrefetch()
            view.player?.let {
                it.stop()
                it.clearMediaItems()
            }
        }
    }

    @ReactProp(name = "mute")
    fun setMute(view: ExoVideoView, value: Boolean) {
        // Volume is all or nothing. Without a player the prop is dropped and not applied later
        // here.
        view.player?.setVolume(if (value) 0f else 1f)
    }

    @ReactProp(name = "resizeMode")
    fun setResizeMode(view: ExoVideoView, value: String?) {
        value?.let { view.resizeMode = it }
        // fitRetries is reset to 0 before applyAspectRatio runs; a null mode keeps the current
        // resizeMode but still reapplies the aspect ratio.
        view.fitRetries = 0
        view.applyAspectRatio()
    }

    @ReactProp(name = "positionAutoPlay", defaultFloat = -1f)
    fun setPositionAutoPlay(view: ExoVideoView, value: Float) {
        // Negative values, including the -1 default, are ignored; the value is passed to
        // seekToFraction as a fraction.
        if (value >= 0f) view.seekToFraction(value)
    }

    @ReactProp(name = "seekPosition", defaultFloat = -1f)
    fun setSeekPosition(view: ExoVideoView, value: Float) {
        if (value >= 0f) view.seekToFraction(value)
    }

    @ReactProp(name = "jumpForward", defaultInt = 0)
    fun setJumpForward(view: ExoVideoView, value: Int) {
        // The boolean gives the direction (true here, false in jumpBackward), and only positive
        // amounts act.
        if (value > 0) view.seekBy(value, true)
    }

    @ReactProp(name = "jumpBackward", defaultInt = 0)
    fun setJumpBackward(view: ExoVideoView, value: Int) {
        if (value > 0) view.seekBy(value, false)
    }

    /** TRACKS — host-driven audio track selection (track type 1). */
    @ReactProp(name = "audioTrackId", defaultInt = Int.MIN_VALUE)
    fun setAudioTrackId(view: ExoVideoView, value: Int) {
        // Int.MIN_VALUE is the unset default and skips selection, so 0 and other negative ids
        // still reach selectTrack.
        if (value == Int.MIN_VALUE) return
        view.selectTrack(1, value)
    }

    /** TRACKS — host-driven subtitle track (track type 3); -1 disables subtitles. */
    @ReactProp(name = "subtitleTrackId", defaultInt = Int.MIN_VALUE)
    fun setSubtitleTrackId(view: ExoVideoView, value: Int) {
        if (value == Int.MIN_VALUE) return
        view.player?.let { p ->
            val builder = p.trackSelectionParameters.buildUpon()
            // -1 disables the subtitle track type and skips selection; any other id re-enables the
            // type before selecting, so a later id undoes an earlier -1.
            builder.setTrackTypeDisabled(3, value == -1)
            p.trackSelectionParameters = builder.build()
            if (value != -1) view.selectTrack(3, value)
        }
    }

    @ReactProp(name = "subtitleDelay", defaultFloat = 0f)
    fun setSubtitleDelay(view: ExoVideoView, value: Float) {
        // No-op: subtitle delay is not supported.
    }

    @ReactProp(name = "audioDelay", defaultFloat = 0f)
    fun setAudioDelay(view: ExoVideoView, value: Float) {
        // No-op: audio delay is not supported.
    }

    /** SCRUB PREVIEW — host-supplied preview request. */
    @ReactProp(name = "scrubPreviewRequest")
    fun setScrubPreviewRequest(view: ExoVideoView, map: ReadableMap?) {
        // A request without a non-null serial is ignored and gets no reply, because every reply is
        // keyed by serial.
        if (map == null || !map.hasKey("serial") || map.isNull("serial")) return
        val serial = map.getInt("serial")
        val clear = map.hasKey("clear") && !map.isNull("clear") && map.getBoolean("clear")
        // clear is checked before seconds, so a clear request needs no position.
        if (clear) {
            view.finishScrub(true)
            return
        }
        // A missing seconds becomes -1.0, which the helpers turn into seekMs -1000 and answer
        // "unavailable".
        val seconds = if (map.hasKey("seconds") && !map.isNull("seconds")) map.getDouble("seconds") else -1.0
        val wantsThumbnail =
            map.hasKey("thumbnail") && !map.isNull("thumbnail") && map.getBoolean("thumbnail")
        if (wantsThumbnail) {
            // "refined" is read but not used.
            if (map.hasKey("refined") && !map.isNull("refined")) map.getBoolean("refined")
            val widthDp =
                if (map.hasKey("width") && !map.isNull("width")) map.getDouble("width").toInt() else 0
            trySeekThumbnail(view, serial, seconds, widthDp)
        } else {
            trySeekPreview(view, serial, seconds)
        }
    }

    /**
     * Every request is answered by serial, either at once with "unavailable" or "missing", or
     * later through scrubShowRunnable. Conditions that give "unavailable": no player,
     * attachMetadata off, a negative target, a loading player, an unknown or non-positive
     * duration, or an active thumbnail request. "missing" is given when no scrub is active and
     * playback state is not 3, or when the target lies outside the buffered region.
     */
    private fun trySeekPreview(view: ExoVideoView, serial: Int, seconds: Double) {
        val seekMs = (seconds * 1000.0).toLong()
        val player = view.player
        if (player == null || !view.attachMetadata || seekMs < 0L || player.isLoading) {
            view.emitScrubPreview(serial, "unavailable")
            return
        }
        val durationMs = player.duration
        // -9223372036854775807 marks an unknown duration.
        if (durationMs == -9223372036854775807L || durationMs <= 0L) {
            view.emitScrubPreview(serial, "unavailable")
            return
        }
        val existing = view.scrubRequest
        if (existing != null && existing.flagged) {
            view.emitScrubPreview(serial, "unavailable")
            return
        }
        // Only starting a new scrub needs playback state 3; an active scrub accepts targets in any
        // state.
        if (existing == null && player.playbackState != 3) {
            view.emitScrubPreview(serial, "missing")
            return
        }
        // The timer is re-armed before the range check, so a request answered "missing" below
        // still pushes the scrub's end back by 15 s.
        view.mainHandler.removeCallbacks(view.scrubFinishRunnable)
        view.mainHandler.postDelayed(view.scrubFinishRunnable, 15000L)

        // Only seek within the range around the current position that is already buffered.
        val currentMs = player.currentPosition
        val bufferedMs = player.bufferedPosition
        val backBufferMs = view.readAheadBackMs
        // Example: at 60 000 ms, buffered to 90 000, duration 600 000 and readAheadBackMs 30 000,
        // lastSeekable = min(89 000, 598 000) = 89 000 and regionStart = 60 000 - 25 000 = 35 000.
        // A back buffer of 5 000 ms or less makes regionStart the current position, which allows
        // only forward targets.
        val lastSeekableMs = minOf(bufferedMs - 1000L, durationMs - 2000L)
        val regionStartMs = currentMs - maxOf(backBufferMs - 5000L, 0L)
        if (seekMs >= regionStartMs && seekMs <= lastSeekableMs) {
            var req = view.scrubRequest
            // The first accepted request stores position, clock time, playWhenReady and speed in a
            // new SampleHolder, enables scrubbing mode and pauses; later requests reuse that
            // holder.
            if (req == null) {
                req = SampleHolder(
                    player.currentPosition,
                    SystemClock.elapsedRealtime(),
                    player.playWhenReady,
                    player.playbackParameters.speed,
                    false
                )
                view.scrubRequest = req
                player.setScrubbingModeEnabled(true)
                if (player.playWhenReady) player.playWhenReady = false
            }
            // A negative pendingSerial means nothing is pending. An older pending serial is
            // answered "cancelled", so each serial gets exactly one reply.
            val prev = req.pendingSerial.takeIf { it >= 0 }
            if (prev != null) view.emitScrubPreview(prev, "cancelled")
            req.pendingSerial = serial
            req.pendingTargetMs = seekMs
            val elapsed = SystemClock.elapsedRealtime()
            // Waits until 100 ms past req.endOffset on the elapsedRealtime clock. For example,
            // endOffset 10 000 with the clock at 10 040 gives a 60 ms delay, and at 10 100 or
            // later the target is shown at once. Removing scrubShowRunnable first leaves only the
            // newest target scheduled.
            val remaining = maxOf(req.endOffset + 100L - elapsed, 0L)
            view.mainHandler.removeCallbacks(view.scrubShowRunnable)
            if (remaining == 0L) {
                view.onScrubShown()
                return
            }
            view.mainHandler.postDelayed(view.scrubShowRunnable, remaining)
            return
        }
        view.emitScrubPreview(serial, "missing")
    }

    /**
     * Thumbnail counterpart of trySeekPreview, with the same early checks. Before a new capture it
     * also needs a PixelCopy-capable frame that has moved since the last capture. Accepted targets
     * are those in the buffered region, or those whose seek point the prefetch cache covers with
     * enough bytes. The first accepted request captures the surface into a bitmap; later requests
     * only replace the pending serial, target and width.
     */
    private fun trySeekThumbnail(view: ExoVideoView, serial: Int, seconds: Double, widthDp: Int) {
        val seekMs = (seconds * 1000.0).toLong()
        val player = view.player
        if (player == null || !view.attachMetadata || seekMs < 0L || player.isLoading) {
            view.emitScrubPreview(serial, "unavailable")
            return
        }
        val durationMs = player.duration
        // -9223372036854775807 marks an unknown duration.
        if (durationMs == -9223372036854775807L || durationMs <= 0L) {
            view.emitScrubPreview(serial, "unavailable")
            return
        }
        var req: SampleHolder? = view.scrubRequest
        if (req != null && !req.flagged) {
            view.emitScrubPreview(serial, "unavailable")
            return
        }
        if (req == null) {
            // Once captureFailed is set, and whenever playWhenReady is true, no new capture
            // starts.
            if (view.captureFailed || player.playWhenReady) {
                view.emitScrubPreview(serial, "unavailable")
                return
            }
            val formatType = player.videoFormat?.colorInfo?.colorTransfer
            // Capture needs a SurfaceView, and format types 6 and 7 are refused outright (the PQ
            // and HLG color transfers of HDR video).
            if (formatType == 6 || formatType == 7 || view.getVideoSurfaceView() !is SurfaceView) {
                view.emitScrubPreview(serial, "unavailable")
                return
            }
            // The video has not moved since the last capture.
            val lastCaptured = view.lastCapturedPosition
            // A negative lastCapturedPosition means no capture has been recorded.
            if (lastCaptured >= 0L && lastCaptured == player.currentPosition) {
                view.emitScrubPreview(serial, "unavailable")
                return
            }
            if (player.playbackState != 3) {
                view.emitScrubPreview(serial, "missing")
                return
            }
        }

        val currentMs = player.currentPosition
        val bufferedMs = player.bufferedPosition
        val backBufferMs = view.readAheadBackMs
        val lastSeekableMs = minOf(bufferedMs - 1000L, durationMs - 2000L)
        val regionStartMs = currentMs - maxOf(backBufferMs - 5000L, 0L)
        var canCapture = seekMs >= regionStartMs && seekMs <= lastSeekableMs

        // Outside the buffered range: accept if the prefetch cache holds enough bytes for the target.
        if (!canCapture && seekMs <= durationMs - 2000L) {
            val prefetch = view.prefetchTask
            if (prefetch != null) {
                val cache = PrefetchCache.cache
                if (cache != null) {
                    val timeline = view.timelineState
                    val seekIndex = timeline.seekIndex
                    val byteRange = if (seekIndex == null || !timeline.seekable) {
                        null
                    } else {
                        // seekMs * 1000 converts to microseconds for getSeekPoints. The byte
                        // positions of the two bracketing seek points give the span that must be
                        // cached.
                        val bounds = seekIndex.getSeekPoints(seekMs * 1000L)
                        Pair(bounds.first.position, bounds.second.position)
                    }
                    if (byteRange != null) {
                        val (startByte, endByte) = byteRange
                        // This is the length of the cached run that starts at startByte.
                        val cachedBytes = cache.getCachedLength(prefetch.key, startByte, Long.MAX_VALUE)
                        val contentLength = prefetch.total
                        val bytesPerSecond = if (contentLength > 0L && durationMs > 0L) {
                            contentLength.toDouble() / durationMs * 1000.0
                        } else {
                            0.0
                        }
                        // The margin is 8 s at the average byte rate, at least 4 MiB, plus 1 MiB.
                        // Example: 300 000 000 bytes over 600 000 ms is 500 000 B/s, and 8 s of
                        // that is 4 000 000 bytes, below 4 194 304, so the margin is 5 242 880
                        // bytes.
                        val marginBytes = maxOf(4194304L, (bytesPerSecond * 4.0 * 2.0).toLong()) + 1048576L
                        if (startByte >= 0L && cachedBytes > 0L) {
                            val neededEnd = maxOf(startByte, endByte) + marginBytes
                            // The requirement is clipped to contentLength so targets near the
                            // file's end can pass; a length of 0 or less leaves it unclipped.
                            val requiredEnd = if (contentLength > 0L) minOf(neededEnd, contentLength) else neededEnd
                            if (startByte + cachedBytes >= requiredEnd) {
                                canCapture = true
                            }
                        }
                    }
                }
            }
        }

        if (!canCapture) {
            // A rejected target still extends an active capture's 15 s timer before being answered
            // "missing".
            if (req != null) {
                view.mainHandler.removeCallbacks(view.scrubFinishRunnable)
                view.mainHandler.postDelayed(view.scrubFinishRunnable, 15000L)
            }
            view.emitScrubPreview(serial, "missing")
            return
        }

        view.mainHandler.removeCallbacks(view.scrubFinishRunnable)
        view.mainHandler.postDelayed(view.scrubFinishRunnable, 15000L)
        if (req == null) {
            val surfaceView = view.getVideoSurfaceView() as? SurfaceView
            // A zero-sized surface or a failed bitmap allocation means no capture and an
            // "unavailable" reply; the poster is released only once the surface has a size.
            req = if (surfaceView == null || surfaceView.width <= 0 || surfaceView.height <= 0) {
                null
            } else {
                view.releasePoster()
                val bitmap: Bitmap? = try {
                    Bitmap.createBitmap(
                        surfaceView.width,
                        surfaceView.height,
                        Bitmap.Config.ARGB_8888
                    )
                } catch (e: Throwable) {
                    null
                }
                if (bitmap == null) null else {
                    val captureReq = SampleHolder(
                        player.currentPosition,
                        SystemClock.elapsedRealtime(),
                        false,
                        player.playbackParameters.speed,
                        true
                    )
                    captureReq.format = player.seekParameters
                    view.scrubRequest = captureReq
                    try {
                        // PixelCopy finishes asynchronously on mainHandler through
                        // PixelCopyListener. If the request throws, captureFailed is set, the
                        // bitmap is recycled and scrubRequest is cleared.
                        PixelCopy.request(surfaceView, bitmap,
                            PixelCopyListener(view, captureReq, surfaceView, bitmap), view.mainHandler)
                        captureReq
                    } catch (e: Throwable) {
                        view.captureFailed = true
                        bitmap.recycle()
                        view.scrubRequest = null
                        null
                    }
                }
            }
            if (req == null) {
                view.emitScrubPreview(serial, "unavailable")
                return
            }
        }
        val prevSerial = req.pendingSerial.takeIf { it >= 0 }
        if (prevSerial != null) view.emitScrubPreview(prevSerial, "cancelled")
        // Runs after the old serial is answered and before the new target, serial and width are
        // stored on req.
        view.cancelThumbnailCapture(req)
        req.pendingSerial = serial
        req.pendingTargetMs = seekMs
        req.requestedThumbWidth = widthDp
        // onScrubHidden runs here only when req.captureReady is already set.
        if (req.captureReady) view.onScrubHidden()
    }
}
