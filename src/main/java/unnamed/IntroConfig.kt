package unnamed

/** Options of the splash start: the pill's fade-in time in ms, and the pill, or null for none. */
data class IntroConfig(
    val pillFadeInMs: Long,
    val pill: PillConfig?,
)
