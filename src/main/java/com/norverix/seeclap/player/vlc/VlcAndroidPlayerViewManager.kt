/*
 * Connects React props and view teardown to a VideoPlayerView and the player it exposes. Playback
 * props update the view's paused or muted flags and then call the player directly when it exists,
 * while seeks go through the view's own seekTo and seekBy. Direct events are exported under
 * "top"-prefixed names that map back to their "on" names. Teardown cancels the entitlement check,
 * advances the generation counter, removes queued position and start callbacks, and then releases
 * the player.
 */
package com.norverix.seeclap.player.vlc

import android.os.Handler

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp as PropAnnotation

import java.util.HashMap

import unnamed.VideoPlayerView

class VlcAndroidPlayerViewManager : SimpleViewManager<VideoPlayerView>() {

    override fun getName(): String = NAME

    override fun createViewInstance(reactContext: ThemedReactContext): VideoPlayerView =
        VideoPlayerView(reactContext)

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val map = HashMap<String, Any>()
        for (event in arrayOf(
            "onVideoPlaying", "onVideoPaused", "onVideoProgress",
            "onBufferLoading", "onVideoEnded", "onVideoError",
            "onMediaTracks", "onVideoSize"
        )) {
            // For example "onVideoError" is exported as "topVideoError" with registrationName
            // "onVideoError".
            val top = if (event.startsWith("on")) "top" + event.substring(2) else event
            map[top] = MapBuilder.of("registrationName", event)
        }
        return map
    }

    // ── Props ────────────────────────────────────────────────────────────────

    @PropAnnotation(name = "source")
    fun setSource(view: VideoPlayerView, source: ReadableMap?) = view.setSource(source)

    @PropAnnotation(name = "pause")
    fun setPause(view: VideoPlayerView, value: Boolean) {
        // paused is set before the player call, so it holds the requested state even when player
        // is null.
        if (value) {
            view.paused = true
            view.player?.pause()
        } else {
            view.paused = false
            view.player?.play()
        }
    }

    @PropAnnotation(name = "mute")
    fun setMute(view: VideoPlayerView, value: Boolean) {
        view.muted = value
        // Mute maps to volume 0, and unmute always restores 100 regardless of any earlier level.
        view.player?.setVolume(if (value) 0 else 100)
    }

    @PropAnnotation(name = "stop")
    fun setStop(view: VideoPlayerView, value: Boolean) {
        // Only true stops playback; false is ignored.
        if (value) view.player?.stop()
    }

    @PropAnnotation(name = "play")
    fun setPlay(view: VideoPlayerView, value: Boolean) {
        if (value) {
            view.paused = false
            view.player?.play()
        }
    }

    @PropAnnotation(name = "resizeMode")
    fun setResizeMode(view: VideoPlayerView, value: String?) {
        // A null mode leaves the stored mode unchanged, but the retry count is still reset and the
        // layout recomputed.
        value?.let { view.resizeMode = it }
        // Reset before updateVideoLayout so the recomputation starts from a zero retry count.
        view.sizeRetryCount = 0
        view.updateVideoLayout()
    }

    @PropAnnotation(defaultFloat = 0f, name = "audioDelay")
    fun setAudioDelay(view: VideoPlayerView, value: Float) {
        // The float is scaled by a million and truncated, so 0.25 becomes 250000 and 0.0000005
        // becomes 0.
        view.player?.setAudioDelay((value * 1_000_000f).toLong())
    }

    @PropAnnotation(defaultFloat = 0f, name = "subtitleDelay")
    fun setSubtitleDelay(view: VideoPlayerView, value: Float) {
        view.player?.setSpuDelay((value * 1_000_000f).toLong())
    }

    @PropAnnotation(defaultInt = Int.MIN_VALUE, name = "audioTrackId")
    fun setAudioTrackId(view: VideoPlayerView, value: Int) {
        // Int.MIN_VALUE is the default React passes when the prop is unset, so it leaves the
        // current track alone.
        if (value == Int.MIN_VALUE) return
        // Negative ids go to the player unchanged; no special "off" mapping is applied here.
        view.player?.setAudioTrack(value)
    }

    @PropAnnotation(defaultInt = Int.MIN_VALUE, name = "subtitleTrackId")
    fun setSubtitleTrackId(view: VideoPlayerView, value: Int) {
        if (value == Int.MIN_VALUE) return
        view.player?.setSpuTrack(value)
    }

    @PropAnnotation(defaultInt = 0, name = "playSeq")
    fun setPlaySeq(view: VideoPlayerView, value: Int) {
        // React calls this only when the number changes, so a new positive value is needed to
        // resume again; zero or below is ignored.
        if (value > 0) {
            view.paused = false
            view.player?.play()
        }
    }

    @PropAnnotation(defaultInt = 0, name = "pauseSeq")
    fun setPauseSeq(view: VideoPlayerView, value: Int) {
        if (value > 0) {
            view.paused = true
            view.player?.pause()
        }
    }

    @PropAnnotation(defaultFloat = -1f, name = "positionAutoPlay")
    fun setPositionAutoPlay(view: VideoPlayerView, value: Float) {
        // The default -1 means unset; any non-negative value goes to the view's seekTo.
        if (value >= 0f) view.seekTo(value)
    }

    @PropAnnotation(defaultInt = 0, name = "jumpForward")
    fun setJumpForward(view: VideoPlayerView, value: Int) {
        // Only positive amounts seek, with true meaning forward.
        if (value > 0) view.seekBy(value, true)
    }

    @PropAnnotation(defaultInt = 0, name = "jumpBackward")
    fun setJumpBackward(view: VideoPlayerView, value: Int) {
        if (value > 0) view.seekBy(value, false)
    }

    @PropAnnotation(defaultFloat = -1f, name = "seekPosition")
    fun setSeekPosition(view: VideoPlayerView, value: Float) {
        if (value >= 0f) view.seekTo(value)
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun onDropViewInstance(view: VideoPlayerView) {
        view.entitlementChecker.cancel()
        view.generation++
        val h: Handler = view.handler
        // Both queued runnables are removed before releasePlayer, so neither stays on the handler
        // once the player is released.
        h.removeCallbacks(view.positionRunnable)
        h.removeCallbacks(view.startRunnable)
        view.releasePlayer()
        // The base teardown runs last, after the view's own cleanup.
        super.onDropViewInstance(view)
    }

    companion object {
        const val NAME = "VlcAndroidPlayerView"
    }
}
