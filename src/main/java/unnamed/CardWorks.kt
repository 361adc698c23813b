package unnamed

/** The works shown for a settled card: a title, preview thumbnails and the count beyond them. */
data class CardWorks(
    @JvmField val count: Int,
    @JvmField val title: String,
    @JvmField val previews: List<CardPreview>,
)
