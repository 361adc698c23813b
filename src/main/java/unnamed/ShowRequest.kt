package unnamed

/**
 * A shape to show: its id, its frame x, y, width, height in JS coordinates (null when incomplete),
 * corner radius, fill color (null for none), the tag of the view it stands for, whether its label
 * stretches with it, its alpha, and its label (null for none).
 */
class ShowRequest(
  id: Int,
  frame: DoubleArray?,
  radius: Double,
  fillColor: Int?,
  sourceTag: Int,
  contentStretch: Boolean,
  alpha: Double,
  label: ToastContent?,
) {
  @JvmField val id: Int = id
  @JvmField val rect: DoubleArray? = frame
  @JvmField val cornerRadius: Double = radius
  @JvmField val color: Int? = fillColor
  @JvmField val sourceTag: Int = sourceTag
  @JvmField val scaleContent: Boolean = contentStretch
  @JvmField val alpha: Double = alpha
  @JvmField val content: ToastContent? = label

  /**
   * How long (ms) the shape lives after its latest show or move before it is finished; the same
   * timeout OverlayAnimator.scheduleTimeout arms.
   */
  @JvmField val duration: Long = 6000L
}
