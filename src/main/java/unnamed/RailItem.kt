package unnamed

/**
 * One card of a card rail as JS sends it: the key that identifies it, its full and short titles,
 * the reason line under the title, its tags, score and description, whether it is new, its
 * preview image with the further previews, and the label read out by accessibility services.
 */
data class RailItem(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val shortTitle: String,
    @JvmField val reason: String,
    @JvmField val tags: List<String>,
    @JvmField val score: Double?,
    @JvmField val description: String,
    @JvmField val isNew: Boolean,
    @JvmField val preview: CardPreview?,
    @JvmField val previews: List<CardPreview>,
    @JvmField val accessibilityLabel: String,
)
