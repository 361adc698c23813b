package unnamed

/** Ends a rewarded-playback call whose input or state fails a check. */
object RewardedChecks {
  /** Throws [RewardedPlaybackException] with the code "E_REWARDED_INVALID". */
  @JvmStatic
  @Throws(RewardedPlaybackException::class)
  fun fail(): Nothing = throw RewardedPlaybackException()
}
