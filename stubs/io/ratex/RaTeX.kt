// Stand-in for RaTeX (io.github.erweixin:ratex-android), the LaTeX layout engine that
// react-native-enriched-markdown's math support uses, which no registry serves. It is no math
// renderer: it lays the LaTeX source out as one line of plain text at the requested size and draws
// that, so math blocks and inline math show their source text.
package io.ratex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

/** What [RaTeXEngine.parseBlocking] hands the renderer: the source and how to show it. */
class DisplayList(val latex: String, val displayMode: Boolean, val color: Int?)

object RaTeXEngine {
  fun parseBlocking(latex: String, displayMode: Boolean = false, color: Int? = null): DisplayList =
    DisplayList(latex, displayMode, color)
}

object RaTeXFontLoader {
  private var loaded = false

  fun ensureLoaded(context: Context) {
    loaded = true
  }

  /** The plain font stands in for every math font. */
  fun getTypeface(name: String): Typeface? = if (loaded) Typeface.create(name, Typeface.NORMAL) else null
}

class RaTeXRenderer(
  private val displayList: DisplayList,
  fontSize: Float,
  typefaceFor: (String) -> Typeface?,
) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    textSize = fontSize
    typeface = typefaceFor("serif")
    displayList.color?.let { color = it }
  }
  private val metrics = paint.fontMetrics

  val widthPx: Float = paint.measureText(displayList.latex)
  val heightPx: Float = -metrics.ascent
  val depthPx: Float = metrics.descent
  val totalHeightPx: Float = heightPx + depthPx

  fun draw(canvas: Canvas) {
    canvas.drawText(displayList.latex, 0f, heightPx, paint)
  }
}
