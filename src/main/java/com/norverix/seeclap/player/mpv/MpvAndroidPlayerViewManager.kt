/*
 * Connects React props and view teardown to an MpvPlayerView and the player object it holds in its
 * mpv field. Most prop setters first record a flag on the view, then set the matching player
 * property or send a command through view.mpv, and do nothing on the player while mpv is null.
 * Direct events are exported under "top"-prefixed names that map back to their "on" names. When
 * React drops a view, pending work is cancelled, mpv is taken off the view, and the player and any
 * opened descriptors go to a background executor.
 */
package com.norverix.seeclap.player.mpv

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp as PropAnnotation

import java.util.HashMap

import unnamed.DispatchRunnable
import unnamed.ListUtils
import unnamed.MpvPlayerView

/**
 * React Native ViewManager for [MpvPlayerView].
 * Registers props, direct-event names, and lifecycle hooks.
 */
class MpvAndroidPlayerViewManager : SimpleViewManager<MpvPlayerView>() {

    override fun getName(): String = NAME

    override fun createViewInstance(reactContext: ThemedReactContext): MpvPlayerView =
        MpvPlayerView(reactContext)

    // ── Direct-event constant export ─────────────────────────────────────────

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val map = HashMap<String, Any>()
        for (event in arrayOf(
            "onVideoPlaying", "onVideoPaused", "onVideoProgress",
            "onBufferLoading", "onVideoEnded", "onVideoError",
            "onMediaTracks", "onVideoSize"
        )) {
            // Swaps the leading "on" for "top", so "onVideoPlaying" is exported as
            // "topVideoPlaying" with registrationName "onVideoPlaying".
            val top = if (event.startsWith("on")) "top" + event.substring(2) else event
            map[top] = MapBuilder.of("registrationName", event)
        }
        return map
    }

    // ── Props ────────────────────────────────────────────────────────────────

    @PropAnnotation(name = "source")
    fun setSource(view: MpvPlayerView, source: ReadableMap?) = view.setSource(source)

    @PropAnnotation(name = "pause")
    fun setPause(view: MpvPlayerView, value: Boolean) {
        // paused is recorded on the view even while mpv is null; only the player property update
        // is skipped then.
        if (value) {
            view.paused = true
            view.mpv?.setPropertyBoolean("pause", true)
        } else {
            view.paused = false
            view.mpv?.setPropertyBoolean("pause", false)
        }
    }

    @PropAnnotation(name = "mute")
    fun setMute(view: MpvPlayerView, value: Boolean) {
        // muted is stored whether or not the player exists yet.
        view.muted = value
        view.mpv?.setPropertyBoolean("mute", value)
    }

    @PropAnnotation(name = "resizeMode")
    fun setResizeMode(view: MpvPlayerView, value: String?) {
        // Unlike pause and mute, nothing is stored on the view, so a mode set before the player
        // exists is not kept.
        val mpv = view.mpv ?: return
        // "aspect_fill" keeps the aspect ratio and crops with full panscan, "aspect_to_fill" drops
        // the aspect ratio so the picture stretches, and any other value, null included, keeps the
        // aspect ratio with no crop.
        when (value) {
            "aspect_fill" -> { mpv.setPropertyString("keepaspect", "yes"); mpv.setPropertyDouble("panscan", 1.0) }
            "aspect_to_fill" -> { mpv.setPropertyString("keepaspect", "no"); mpv.setPropertyDouble("panscan", 0.0) }
            else -> { mpv.setPropertyString("keepaspect", "yes"); mpv.setPropertyDouble("panscan", 0.0) }
        }
    }

    @PropAnnotation(name = "stop")
    fun setStop(view: MpvPlayerView, value: Boolean) {
        // Only true sends a stop; false is ignored and does not restart playback.
        if (value) view.mpv?.command(arrayOf("stop"))
    }

    @PropAnnotation(name = "play")
    fun setPlay(view: MpvPlayerView, value: Boolean) {
        if (value) {
            view.paused = false
            view.mpv?.setPropertyBoolean("pause", false)
        }
    }

    @PropAnnotation(defaultInt = Int.MIN_VALUE, name = "audioTrackId")
    fun setAudioTrackId(view: MpvPlayerView, value: Int) {
        // Int.MIN_VALUE is the default React passes when the prop is unset or removed, so it means
        // leave the current track as it is.
        if (value == Int.MIN_VALUE) return
        val mpv = view.mpv ?: return
        // Any negative id turns the audio track off with "no"; zero and above select that id.
        if (value < 0) mpv.setPropertyString("aid", "no") else mpv.setPropertyInt("aid", value)
    }

    @PropAnnotation(defaultInt = Int.MIN_VALUE, name = "subtitleTrackId")
    fun setSubtitleTrackId(view: MpvPlayerView, value: Int) {
        if (value == Int.MIN_VALUE) return
        val mpv = view.mpv ?: return
        // Same mapping as audio: a negative id disables subtitles, any other id selects one.
        if (value < 0) mpv.setPropertyString("sid", "no") else mpv.setPropertyInt("sid", value)
    }

    @PropAnnotation(defaultFloat = 0f, name = "audioDelay")
    fun setAudioDelay(view: MpvPlayerView, value: Float) {
        view.mpv?.setPropertyDouble("audio-delay", value.toDouble())
    }

    @PropAnnotation(defaultFloat = 0f, name = "subtitleDelay")
    fun setSubtitleDelay(view: MpvPlayerView, value: Float) {
        view.mpv?.setPropertyDouble("sub-delay", value.toDouble())
    }

    @PropAnnotation(defaultInt = 0, name = "playSeq")
    fun setPlaySeq(view: MpvPlayerView, value: Int) {
        // React calls this only when the number changes, so the caller bumps the counter to resume
        // again; zero or below does nothing.
        if (value > 0) {
            view.paused = false
            view.mpv?.setPropertyBoolean("pause", false)
        }
    }

    @PropAnnotation(defaultInt = 0, name = "pauseSeq")
    fun setPauseSeq(view: MpvPlayerView, value: Int) {
        if (value > 0) {
            view.paused = true
            view.mpv?.setPropertyBoolean("pause", true)
        }
    }

    @PropAnnotation(defaultFloat = -1f, name = "positionAutoPlay")
    fun setPositionAutoPlay(view: MpvPlayerView, value: Float) {
        // The default -1 means unset; a value of 12.5 is sent as the string "12.5" for an absolute
        // seek.
        if (value >= 0f) view.mpv?.command(arrayOf("seek", "$value", "absolute"))
    }

    @PropAnnotation(defaultInt = 0, name = "jumpForward")
    fun setJumpForward(view: MpvPlayerView, value: Int) {
        // Zero and negative amounts are ignored; a positive amount goes to seekRelative with true
        // for forward.
        if (value > 0) view.seekRelative(value, true)
    }

    @PropAnnotation(defaultInt = 0, name = "jumpBackward")
    fun setJumpBackward(view: MpvPlayerView, value: Int) {
        if (value > 0) view.seekRelative(value, false)
    }

    @PropAnnotation(defaultFloat = -1f, name = "seekPosition")
    fun setSeekPosition(view: MpvPlayerView, value: Float) {
        if (value >= 0f) view.mpv?.command(arrayOf("seek", "$value", "absolute"))
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun onDropViewInstance(view: MpvPlayerView) {
        view.entitlementChecker.cancel()
        view.cancelHide()
        view.cancelError()
        view.loadGeneration++
        view.fileLoaded = false
        view.mainHandler.removeCallbacks(view.postLoadRunnable)

        // The list is copied and cleared under the lock on openedDescriptors, so each descriptor
        // leaves the view once and only this local copy handles it.
        val descriptors = synchronized(view.openedDescriptors) {
            ListUtils.toList(view.openedDescriptors).also { view.openedDescriptors.clear() }
        }
        val mpv = view.mpv
        if (mpv == null) {
            // With no player, descriptors are closed here; runCatching keeps one failed close from
            // skipping the rest.
            for (pfd in descriptors) runCatching { pfd.close() }
        } else {
            // Clearing mpv first turns every prop setter that reads view.mpv into a no-op from
            // here on.
            view.mpv = null
            // Each step is wrapped on its own, so a failing detach or observer removal still lets
            // the remaining teardown and the super call run.
            runCatching { if (view.surfaceReady) { mpv.detachSurface(); view.surfaceReady = false } }
            runCatching { mpv.removeObserver(view) }
            // The player and the descriptor copy are handed together to the shared ioExecutor, so
            // that work runs off the calling thread.
            MpvPlayerView.ioExecutor.execute(DispatchRunnable(15, mpv, descriptors)) // ioExecutor
        }
        super.onDropViewInstance(view)
    }

    companion object {
        const val NAME = "MpvAndroidPlayerView"
    }
}
