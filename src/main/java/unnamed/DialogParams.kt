package unnamed

/**
 * What an OptionDialog shows: a title, the rows, an optional message, and the text of the button
 * under the list (the action sheet's cancel label; none when null or empty). single marks a plain
 * alert, drawn outlined and centred rather than as a bottom sheet; cancelIndex is the row a cancel
 * reports in its place.
 */
class DialogParams(
    title: String,
    options: List<ButtonItem>,
    confirmText: String? = null,
    message: String = "",
    cancelable: Boolean = true,
    single: Boolean = false,
    cancelIndex: Int? = null,
) {
    @JvmField val title: String = title
    @JvmField val items: List<ButtonItem> = options
    @JvmField val confirmText: String? = confirmText
    @JvmField val message: String = message
    @JvmField val cancelable: Boolean = cancelable
    @JvmField val outlined: Boolean = single
    @JvmField val cancelIndex: Int? = cancelIndex
}
