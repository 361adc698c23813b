package unnamed

/**
 * One channel row of the programme guide, as the JS `channels` prop gives it: key and liveId
 * identify it, title is drawn in the channel column (ellipsized once per column width into
 * nameText), logo is loaded with logoHeaders and cached under logoCacheKey, and programmes that
 * started within archiveSeconds can be replayed.
 */
class Channel(
  key: String,
  liveId: String,
  title: String,
  number: String?,
  logo: String?,
  logoHeaders: Map<String, String>?,
  logoCacheKey: String?,
  archiveSeconds: Long,
) {
  @JvmField val key: String = key
  @JvmField val liveId: String = liveId
  @JvmField val name: String = title
  @JvmField val number: String? = number
  @JvmField val logoUrl: String? = logo
  @JvmField val logoHeaders: Map<String, String>? = logoHeaders
  @JvmField val logoCacheKey: String? = logoCacheKey
  @JvmField val catchupSeconds: Long = archiveSeconds

  /** The ellipsized name and the column width (px, truncated) it was made for; -1 = none yet. */
  @JvmField var nameText: CharSequence? = null
  @JvmField var nameWidth: Int = -1
}
