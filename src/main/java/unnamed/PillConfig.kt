package unnamed

/**
 * The splash's loading pill as JS describes it: label text and colours, then sizes in dp (font
 * size, paddings, spinner size, the gap between spinner and text, minimum width, and the distance
 * from the bottom edge).
 */
data class PillConfig(
    val text: String,
    val textColor: Int,
    val backgroundColor: Int,
    val fontSize: Float,
    val fontWeight: Int,
    val paddingVertical: Float,
    val paddingHorizontal: Float,
    val spinnerSize: Float,
    val gap: Float,
    val minWidth: Float,
    val bottom: Float,
)
