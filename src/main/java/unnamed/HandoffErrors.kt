package unnamed

/**
 * The one failure the device handoff reports: every refused step throws the same error, so JS
 * learns nothing about which check failed.
 */
object HandoffErrors {
  fun unavailable(): Nothing = throw IllegalStateException("HANDOFF_UNAVAILABLE")
}
