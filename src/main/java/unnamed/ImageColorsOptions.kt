package unnamed

/** Options for extracting an image's colours: fallback colour, sampling step and request headers; an Expo record filled from JS. */
interface ImageColorsOptions : expo.modules.kotlin.records.Record {
    /** Colour string returned when no colour can be taken from the image. */
    val fallback: String

    /** Distance in pixels between the sampled pixels. */
    val pixelSpacing: Int

    /** Headers sent with the image request, or null for none. */
    val headers: Map<String, String>?
}
