/*
 * Shows, moves and removes animated shape overlays on the app window for calls from React Native
 * JavaScript. Each call first turns its option map into a request object on the calling thread.
 * The work then goes through MainHandler.enqueue and MainHandler.runNow to OverlayAnimator, which
 * keeps the live shapes by integer id. A shape id only has something to act on for move, glyph or
 * end after start has shown it. Pausing or destroying the host, or invalidating the module, clears
 * every overlay.
 */
package com.norverix.seeclap.motion

import android.graphics.Color
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import unnamed.ColorUtil
import unnamed.Easings
import unnamed.AnimatedToast
import unnamed.FrameScheduler
import unnamed.GlyphParams
import unnamed.HostResolver
import unnamed.IconView
import unnamed.MainHandler
import unnamed.MorphParams
import unnamed.OptionReader
import unnamed.OverlayAnimator
import unnamed.Particle
import unnamed.PropertyAnimator
import unnamed.SharedHelpers
import unnamed.ShapeTarget
import unnamed.ShowRequest
import unnamed.ToastContent
import unnamed.TransitionTarget

/**
 * The module adds itself as a lifecycle listener in initialize and removes itself in invalidate,
 * so the pause and destroy cleanup only runs while the module is registered.
 */
class ShapeMorphModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context), LifecycleEventListener {

    override fun getName(): String = NAME

    /**
     * JavaScript can read the constant available, which is always true, to check that the native
     * module is present.
     */
    override fun getConstants(): Map<String, Any?> {
        return mapOf("available" to true)
    }

    override fun initialize() {
        super.initialize()
        context.addLifecycleEventListener(this)
    }

    /**
     * The listener is removed before overlays are cleared, so no pause or destroy callback can
     * arrive during teardown.
     */
    override fun invalidate() {
        context.removeLifecycleEventListener(this)
        MainHandler.runNow { OverlayAnimator.clearAll() }
        super.invalidate()
    }

    override fun onHostResume() = Unit

    override fun onHostPause() {
        MainHandler.runNow { OverlayAnimator.clearAll() }
    }

    /**
     * Unlike pause, destroy also clears HostResolver, since the activity it may refer to is going
     * away.
     */
    override fun onHostDestroy() {
        MainHandler.runNow {
            OverlayAnimator.clearAll()
            HostResolver.clear()
        }
    }

    @ReactMethod
    fun start(id: Double, options: ReadableMap, promise: Promise) {
        val reply = ShapeTarget(promise, false)
        val shapeId = id.toInt()
        val labelMap = OptionReader.getMap(options, "label")
        // A label is only built when text is non-empty and size is finite and above zero, so a
        // size of 0 or NaN gives no label at all. A weight of "600" becomes 600, while a
        // non-numeric weight such as "bold" falls back to 400.
        val label = labelMap?.let {
            val text = OptionReader.getString(it, "text")
            val size = OptionReader.getDouble(it, "size")
            if (text == null || text.isEmpty() || !size.isFinite() || size <= 0.0) {
                null
            } else {
                ToastContent(
                    text = text,
                    size = size,
                    weight = OptionReader.getString(it, "weight")?.toIntOrNull() ?: 400,
                    color = ColorUtil.parse(OptionReader.getString(it, "color")) ?: Color.WHITE,
                    plusIcon = OptionReader.getString(it, "icon") == "plus",
                )
            }
        }
        // Out-of-range values are normalised here: a radius of -4 or NaN becomes 0.0, a non-finite
        // sourceTag becomes 0, and alpha is clamped, so 1.5 becomes 1.0 and NaN becomes 1.0.
        val request = ShowRequest(
            id = shapeId,
            frame = OptionReader.getDoubleArray(options),
            radius = OptionReader.getDouble(options, "radius")
                .takeIf { it.isFinite() && it > 0.0 } ?: 0.0,
            fillColor = ColorUtil.parse(OptionReader.getString(options, "color")),
            sourceTag = OptionReader.getDouble(options, "sourceTag")
                .takeIf { it.isFinite() }?.toInt() ?: 0,
            contentStretch = OptionReader.getString(options, "contentMode") == "stretch",
            alpha = OptionReader.getDouble(options, "alpha").let {
                if (it.isFinite()) it.coerceIn(0.0, 1.0) else 1.0
            },
            label = label,
        )

        MainHandler.enqueue {
            // A failed window lookup gives a null host instead of throwing, and
            // OverlayAnimator.show then receives that null.
            val host = runCatching { SharedHelpers.findWindowAnchor(context.currentActivity, null) }.getOrNull()
            MainHandler.runNow {
                try {
                    reply.resolve(OverlayAnimator.show(request, host))
                } catch (e: Throwable) {
                    // If show throws, the promise still settles through the fallback, and the id
                    // is finished with a zero fade so a partly built overlay is removed at once.
                    reply.resolveFallback()
                    OverlayAnimator.finish(request.id, 0L)
                }
            }
        }
    }

    @ReactMethod
    fun move(id: Double, options: ReadableMap, promise: Promise) {
        val reply = ShapeTarget(promise, false)
        // Duration and delay share one rule: non-finite or non-positive values become 0, anything
        // larger is capped at 5000, and toLong truncates, so 300.7 becomes 300 and 7200 becomes
        // 5000.
        val durationValue = OptionReader.getDouble(options, "durationMs")
        val delayValue = OptionReader.getDouble(options, "delayMs")
        // Frame, radius, color and alpha values are passed on as read, NaN included, and
        // OverlayAnimator.update decides how to use them.
        val request = MorphParams(
            frameX = OptionReader.getDouble(options, "x"),
            frameY = OptionReader.getDouble(options, "y"),
            frameWidth = OptionReader.getDouble(options, "width"),
            frameHeight = OptionReader.getDouble(options, "height"),
            radius = OptionReader.getDouble(options, "radius"),
            fillColor = ColorUtil.parse(OptionReader.getString(options, "color")),
            labelAlpha = OptionReader.getDouble(options, "contentAlpha"),
            alpha = OptionReader.getDouble(options, "alpha"),
            durationMs = if (durationValue.isFinite() && durationValue > 0.0) durationValue.coerceAtMost(5_000.0).toLong() else 0L,
            delayMs = if (delayValue.isFinite() && delayValue > 0.0) delayValue.coerceAtMost(5_000.0).toLong() else 0L,
            curve = OptionReader.getString(options, "curve"),
        )
        val shapeId = id.toInt()

        MainHandler.enqueue {
            MainHandler.runNow {
                try {
                    // The promise settles from the callback with the moved flag that update
                    // reports, not when this call returns.
                    OverlayAnimator.update(shapeId, request) { moved -> reply.resolve(moved) }
                } catch (e: Throwable) {
                    reply.resolveFallback()
                }
            }
        }
    }

    @ReactMethod
    fun glyph(id: Double, options: ReadableMap) {
        val durationValue = OptionReader.getDouble(options, "durationMs")
        val request = GlyphParams(
            symbol = OptionReader.getString(options, "symbol")?.let {
                when (it) {
                    "checkmark", "plus" -> it
                    else -> null
                }
            },
            size = OptionReader.getDouble(options, "size").takeIf { it.isFinite() && it > 0.0 } ?: 22.0,
            color = ColorUtil.parse(OptionReader.getString(options, "color")) ?: Color.WHITE,
            rotateFrom = OptionReader.getDouble(options, "rotateFrom").let { if (it.isFinite()) it else 0.0 },
            durationMs = if (durationValue.isFinite() && durationValue > 0.0) durationValue.coerceAtMost(5_000.0).toLong() else 0L,
        )
        val shapeId = id.toInt()

        MainHandler.enqueue {
            MainHandler.runNow {
                // If no session exists for shapeId, the call does nothing.
                val session = OverlayAnimator.active.get(shapeId) as AnimatedToast?
                if (session != null) {
                    val container = session.overlay
                    val glyphs = session.particles
                    // The session is first moved to the current time, so running animations are in
                    // step before the glyph list changes.
                    OverlayAnimator.seekTo(session, System.nanoTime())
                    val now = System.nanoTime()
                    // This converts milliseconds to nanoseconds, so 250 ms becomes 250_000_000 ns.
                    val durationNs = request.durationMs * 1_000_000L
                    val clock = OverlayAnimator.overlayHost
                    // Long.MIN_VALUE is passed as start time while the frame clock is not ready
                    val startTime = if (clock != null && clock.ready) now else Long.MIN_VALUE

                    // Glyphs shown so far are retired: animated out, or removed at once without a duration
                    val outgoing = glyphs.filter { it.clockwise }
                    // The old particles are removed first and then re-added as outgoing particles
                    // below, so each one appears only once in the list.
                    glyphs.removeAll(outgoing)
                    for (layer in outgoing) {
                        if (durationNs <= 0L) {
                            container.removeView(layer.view)
                            continue
                        }
                        val animation = PropertyAnimator(1)
                        animation.setValues(doubleArrayOf(0.0))
                        val segment = animation.animateTo(startTime, durationNs, 0L, Easings.STANDARD, doubleArrayOf(1.0))
                        // The retiring glyph is re-added with the flag false, so a later glyph
                        // call does not pick it again. It animates from 0 to 1 and starts at
                        // rotateFrom.
                        glyphs.add(Particle(layer.view, layer.size, request.rotateFrom, false, animation, segment))
                    }

                    val symbol = request.symbol
                    if (symbol != null) {
                        val icon = IconView(request.color, container.context, symbol)
                        container.addView(icon)
                        val animation = PropertyAnimator(1)
                        // With a duration the new glyph animates from 0 to 1. Without one it is
                        // set straight to 1, with no segment.
                        val segment = if (durationNs > 0L) {
                            animation.setValues(doubleArrayOf(0.0))
                            animation.animateTo(startTime, durationNs, 0L, Easings.STANDARD, doubleArrayOf(1.0))
                        } else {
                            animation.setValues(doubleArrayOf(1.0))
                            null
                        }
                        // The size follows the session scale, so the default size of 22 at a scale
                        // of 2.0 becomes 44.
                        val size = request.size * session.matrix.scale
                        // The glyph only starts rotated when it is animated. An instant glyph
                        // appears upright.
                        val rotation = if (durationNs > 0L) request.rotateFrom else 0.0
                        glyphs.add(Particle(icon, size, rotation, true, animation, segment))
                    }

                    // The state is applied at now, then the frame callback is scheduled so the new
                    // animations move forward on later frames.
                    OverlayAnimator.applyState(session, now)
                    FrameScheduler.INSTANCE.schedule(OverlayAnimator.frameCallback)
                }
            }
        }
    }

    @ReactMethod
    fun end(id: Double, fadeMs: Double) {
        val shapeId = id.toInt()
        // The fade uses the same rule as move's durations: NaN or 0 gives an immediate finish, and
        // 9000 is capped to 5000.
        val fade = if (fadeMs.isFinite() && fadeMs > 0.0) fadeMs.coerceAtMost(5_000.0).toLong() else 0L

        MainHandler.enqueue {
            MainHandler.runNow { OverlayAnimator.finish(shapeId, fade) }
        }
    }

    /**
     * The companion holds the name JavaScript uses for the module, plus static functions with the
     * same steps as the lambdas in start and move.
     */
    companion object {
        /**
         * getName returns this value, which is the name the module is registered under in
         * JavaScript.
         */
        const val NAME = "SeeClapShapeMorph"

        /** The start's first step, queued on the main thread: finds the host, then shows. */
        @JvmStatic
        fun startWithActivity(module: ShapeMorphModule, reply: ShapeTarget, request: ShowRequest): Any {
            val host = runCatching { SharedHelpers.findWindowAnchor(module.context.currentActivity, null) }.getOrNull()
            MainHandler.runNow { resolveStart(reply, request, host) }
            return Unit
        }

        /** Shows the shape over host and settles the promise with whether it came up. */
        @JvmStatic
        fun resolveStart(reply: ShapeTarget, request: ShowRequest, host: TransitionTarget?): Any {
            try {
                reply.resolve(OverlayAnimator.show(request, host))
            } catch (e: Throwable) {
                reply.resolveFallback()
                OverlayAnimator.finish(request.id, 0L)
            }
            return Unit
        }

        /** The move's first step, queued on the main thread: runs the move there. */
        @JvmStatic
        fun queueMove(shapeId: Int, request: MorphParams, reply: ShapeTarget): Any {
            MainHandler.runNow { runMove(shapeId, request, reply) }
            return Unit
        }

        /** Retargets shape shapeId and settles the promise with whether it moved. */
        @JvmStatic
        fun runMove(shapeId: Int, request: MorphParams, reply: ShapeTarget): Any {
            try {
                OverlayAnimator.update(shapeId, request) { moved -> reply.resolve(moved) }
            } catch (e: Throwable) {
                reply.resolveFallback()
            }
            return Unit
        }
    }
}
