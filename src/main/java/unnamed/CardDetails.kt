package unnamed

/** Details bound beside a card once it settles: tags and description, or its works. */
data class CardDetails(
    @JvmField val tags: List<String>,
    @JvmField val description: String,
    @JvmField val works: CardWorks?,
)
