package unnamed

/**
 * A retarget of a live shape. Frame, radius and alphas apply only when finite (sizes also
 * positive); a null color keeps the current one. Duration and delay are in milliseconds, curve
 * names the easing (null for the default).
 */
class MorphParams(
  frameX: Double,
  frameY: Double,
  frameWidth: Double,
  frameHeight: Double,
  radius: Double,
  fillColor: Int?,
  labelAlpha: Double,
  alpha: Double,
  durationMs: Long,
  delayMs: Long,
  curve: String?,
) {
  @JvmField val x: Double = frameX
  @JvmField val y: Double = frameY
  @JvmField val width: Double = frameWidth
  @JvmField val height: Double = frameHeight
  @JvmField val radius: Double = radius
  @JvmField val color: Int? = fillColor
  @JvmField val contentAlpha: Double = labelAlpha
  @JvmField val alpha: Double = alpha
  @JvmField val duration: Long = durationMs
  @JvmField val delay: Long = delayMs
  @JvmField val easing: String? = curve
}
