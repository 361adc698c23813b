package unnamed

/**
 * One row of a live popup menu, whose rows can be replaced while it is open. key identifies the
 * row across updates and is what choosing it reports; a heading row is a section title that cannot
 * be chosen; keepsOpen rows are recorded without closing the menu; sectionStart draws a rule above
 * the row; glyph is a code point of the menu's icon font, 0 for none.
 */
data class LiveMenuRow(
    @JvmField val key: String,
    @JvmField val item: ButtonItem,
    @JvmField val isHeader: Boolean = false,
    @JvmField val keepsOpen: Boolean = false,
    @JvmField val sectionStart: Boolean = false,
    @JvmField val glyph: Int = 0,
)
