package unnamed

/**
 * One row of the app's option dialogs and menus. The constructor takes the names the modules use
 * (title, subtitle, preferred); the dialogs read the row as label, detail and active. selected is
 * the popup menu's name for checked.
 */
class ButtonItem(
    title: String,
    checked: Boolean = false,
    disabled: Boolean = false,
    subtitle: String = "",
    preferred: Boolean = false,
    warning: Boolean = false,
) {
    @JvmField val label: String = title
    @JvmField val checked: Boolean = checked
    @JvmField val selected: Boolean = checked
    @JvmField val disabled: Boolean = disabled
    @JvmField val detail: String = subtitle

    /** Drawn in the accent colour, like a focused row. */
    @JvmField val active: Boolean = preferred

    /** Drawn in the warning (danger) text colour. */
    @JvmField val warning: Boolean = warning

    /**
     * Rows are equal when they read the same, so a live menu can tell that an update brings the
     * rows it already shows.
     */
    override fun equals(other: Any?): Boolean =
        other is ButtonItem &&
            label == other.label &&
            checked == other.checked &&
            disabled == other.disabled &&
            detail == other.detail &&
            active == other.active &&
            warning == other.warning

    override fun hashCode(): Int =
        listOf(label, checked, disabled, detail, active, warning).hashCode()
}
