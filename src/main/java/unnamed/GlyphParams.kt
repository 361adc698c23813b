package unnamed

/**
 * A glyph change inside a shape: the symbol to show ("checkmark" or "plus", null for none), its
 * size before the shape's scale, its color, the rotation it turns in from, and the duration in
 * milliseconds.
 */
class GlyphParams(symbol: String?, size: Double, color: Int, rotateFrom: Double, durationMs: Long) {
  @JvmField val symbol: String? = symbol
  @JvmField val size: Double = size
  @JvmField val color: Int = color
  @JvmField val rotateFrom: Double = rotateFrom
  @JvmField val durationMs: Long = durationMs
}
