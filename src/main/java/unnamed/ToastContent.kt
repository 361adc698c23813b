package unnamed

/**
 * The label drawn inside a shape: one line of text at textSize (before the overlay's scale), its
 * font weight and color, and whether a plus icon leads it.
 */
class ToastContent(text: String, size: Double, weight: Int, color: Int, plusIcon: Boolean) {
  @JvmField val text: String = text
  @JvmField val textSize: Double = size
  @JvmField val weight: Int = weight
  @JvmField val color: Int = color
  @JvmField val hasIcon: Boolean = plusIcon
}
