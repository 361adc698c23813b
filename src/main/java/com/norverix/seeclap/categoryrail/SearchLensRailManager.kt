/*
 * Exposes a horizontal card rail to React Native as the "SearchLensRail" component. Prop setters
 * do not touch the view's children directly. The items, card details and focus command are staged
 * in fields on the view, and every style prop writes into the shared RailStyle and marks it dirty.
 * After each prop batch, onAfterUpdateTransaction restyles the children if anything is dirty. It
 * then swaps in new items and details only when they differ from the current ones, and applies a
 * focus command once per new token. onDropViewInstance cancels the pending settle callback and
 * clears image requests on artwork and thumbnail views.
 */
package com.norverix.seeclap.categoryrail

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.uimanager.SimpleViewManager
import unnamed.CardDetails
import unnamed.CardPreview
import unnamed.CardRailView
import unnamed.CardWorks
import unnamed.DensityUtils
import unnamed.DoubleRounder
import unnamed.FontProvider
import com.facebook.react.common.MapBuilder
import unnamed.OutlineProviderWrapper
import unnamed.RailClickListener
import unnamed.RailItem
import unnamed.RailRunnable
import unnamed.RailStyle
import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.ReadableMapParser
import com.facebook.react.uimanager.ThemedReactContext
import unnamed.TypefaceUtils

class SearchLensRailManager : SimpleViewManager<CardRailView>() {

    companion object {
        /**
         * The component name that JavaScript uses to look up this manager; getName returns it.
         */
        const val NAME = "SearchLensRail"
    }

    override fun getName(): String = NAME

    /**
     * Each mounted rail gets its own view, so staged props and style are per instance.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): CardRailView =
        CardRailView(reactContext)

    @ReactProp(name = "items")
    fun setItems(view: CardRailView, value: ReadableArray?) {
        // A removed prop stages an empty list rather than null. The next transaction then treats
        // it as new content, which empties the rail instead of keeping the old cards.
        view.items = value?.objects() ?: emptyList()
    }

    @ReactProp(name = "cardDetails")
    fun setCardDetails(view: CardRailView, value: ReadableMap?) {
        // A null prop stages an empty map, so existing details are replaced on the next
        // transaction rather than kept.
        view.cardDetails = value?.parseDetails() ?: emptyMap()
    }

    @ReactProp(name = "focusCommand")
    fun setFocusCommand(view: CardRailView, value: ReadableMap?) {
        // Stored as the raw map. Its numeric "token" is only read in onAfterUpdateTransaction,
        // which decides whether the command is new.
        view.focusCommand = value
    }

    @ReactProp(name = "enabled", defaultBoolean = true)
    fun setEnabled(view: CardRailView, value: Boolean) {
        // Defaults to true when JavaScript does not send the prop.
        view.railEnabled = value
    }

    /**
     * Entries for which getMap yields null are skipped, so the list can be shorter than the array.
     * The "overview" key feeds description. isNew is true only for a boolean true, and score is
     * null unless the value is a number.
     */
    private fun ReadableArray.objects(): List<RailItem> = (0 until size()).mapNotNull { index ->
        getMap(index)?.let { map ->
            RailItem(
                key = ReadableMapParser.readString(map, "key"),
                title = ReadableMapParser.readString(map, "title"),
                shortTitle = ReadableMapParser.readString(map, "shortTitle"),
                reason = ReadableMapParser.readString(map, "reason"),
                tags = ReadableMapParser.readTags(map),
                score = map.number("score"),
                description = ReadableMapParser.readString(map, "overview"),
                isNew = map.hasKey("isNew") && map.getType("isNew") == ReadableType.Boolean && map.getBoolean("isNew"),
                preview = ReadableMapParser.readPreview(map),
                previews = map.previews(),
                accessibilityLabel = ReadableMapParser.readString(map, "accessibilityLabel"),
            )
        }
    }

    /**
     * Builds item key to CardDetails. Keys whose value is not a map are skipped entirely, so a
     * later lookup for that key finds nothing.
     */
    private fun ReadableMap.parseDetails(): Map<String, CardDetails> = buildMap {
        val iterator = keySetIterator()
        while (iterator.hasNextKey()) {
            val itemKey = iterator.nextKey()
            if (getType(itemKey) == ReadableType.Map) {
                val details = getMap(itemKey)
                if (details != null) {
                    // "works" is kept only when it is a map. Its count is "more" truncated and
                    // floored at zero: 4.7 gives 4 and -3 gives 0. A missing "text" gives an empty
                    // title.
                    val works = if (details.hasKey("works") && details.getType("works") == ReadableType.Map) {
                        details.getMap("works")?.let { value ->
                            CardWorks(
                                count = maxOf(0, value.number("more")?.toInt() ?: 0),
                                title = value.string("text") ?: "",
                                previews = value.previews(),
                            )
                        }
                    } else {
                        null
                    }
                    put(
                        itemKey,
                        CardDetails(
                            tags = ReadableMapParser.readTags(details),
                            description = details.string("overview") ?: "",
                            works = works,
                        ),
                    )
                }
            }
        }
    }

    // Previews come from the "previews" array; missing or non-array values yield an empty list.
    private fun ReadableMap.previews(): List<CardPreview> {
        val array = if (hasKey("previews") && getType("previews") == ReadableType.Array) getArray("previews") else null
        // With no array the range is 0 until 0, so the result is empty. Elements that are not
        // readable maps are dropped.
        return (0 until (array?.size() ?: 0)).mapNotNull { index ->
            array?.getMap(index)?.let { ReadableMapParser.readPreview(it) }
        }
    }

    /**
     * A missing key or a value of another type gives null instead of throwing from getString.
     */
    private fun ReadableMap.string(name: String): String? =
        if (hasKey(name) && getType(name) == ReadableType.String) getString(name) else null

    /**
     * Every numeric value comes back as a Double, so callers convert it themselves, as the works
     * count does with toInt.
     */
    private fun ReadableMap.number(name: String): Double? =
        if (hasKey(name) && getType(name) == ReadableType.Number) getDouble(name) else null

    /**
     * Registers each event as a direct event. substring(2) drops the "on" prefix, so "onItemFocus"
     * becomes "topItemFocus" with registration name "onItemFocus". The result is copied into a
     * mutable map because the override returns MutableMap.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> = buildMap {
        listOf("onItemFocus", "onItemSettle", "onFocusExit", "onItemPress", "onItemLongPress").forEach { event ->
            put("top${event.substring(2)}", MapBuilder.of("registrationName", event))
        }
    }.toMutableMap()

    @ReactProp(name = "leadingInset", defaultFloat = 0f)
    fun setLeadingInset(view: CardRailView, value: Float) = style(view) { it.paddingStart = px(value) }

    @ReactProp(name = "topInset", defaultFloat = 0f)
    fun setTopInset(view: CardRailView, value: Float) = style(view) { it.paddingTop = px(value) }

    @ReactProp(name = "itemWidth", defaultFloat = 0f)
    fun setItemWidth(view: CardRailView, value: Float) = style(view) { it.width = px(value) }

    @ReactProp(name = "itemHeight", defaultFloat = 0f)
    fun setItemHeight(view: CardRailView, value: Float) = style(view) { it.height = px(value) }

    @ReactProp(name = "itemGap", defaultFloat = 0f)
    fun setItemGap(view: CardRailView, value: Float) = style(view) { it.cardSpacing = px(value) }

    @ReactProp(name = "maxScale", defaultFloat = 1.5f)
    fun setMaxScale(view: CardRailView, value: Float) = style(view) { it.focusScale = value }

    @ReactProp(name = "pageColor", customType = "Color")
    fun setPageColor(view: CardRailView, value: Int?) = style(view) { it.pageColor = value ?: it.pageColor }

    @ReactProp(name = "textColor", customType = "Color")
    fun setTextColor(view: CardRailView, value: Int?) = style(view) { it.textColor = value ?: it.textColor }

    @ReactProp(name = "secondaryColor", customType = "Color")
    fun setSecondaryColor(view: CardRailView, value: Int?) = style(view) { it.mutedColor = value ?: it.mutedColor }

    @ReactProp(name = "focusedBorderColor", customType = "Color")
    fun setFocusedBorderColor(view: CardRailView, value: Int?) = style(view) { it.focusedBorderColor = value ?: it.focusedBorderColor }

    @ReactProp(name = "restingBorderColor", customType = "Color")
    fun setRestingBorderColor(view: CardRailView, value: Int?) = style(view) { it.restingBorderColor = value ?: it.restingBorderColor }

    @ReactProp(name = "materialColor", customType = "Color")
    fun setMaterialColor(view: CardRailView, value: Int?) = style(view) { it.materialColor = value ?: it.materialColor }

    @ReactProp(name = "chipColor", customType = "Color")
    fun setChipColor(view: CardRailView, value: Int?) = style(view) { it.chipColor = value ?: it.chipColor }

    @ReactProp(name = "badgeColor", customType = "Color")
    fun setBadgeColor(view: CardRailView, value: Int?) = style(view) { it.badgeColor = value ?: it.badgeColor }

    @ReactProp(name = "badgeTextColor", customType = "Color")
    fun setBadgeTextColor(view: CardRailView, value: Int?) = style(view) { it.badgeTextColor = value ?: it.badgeTextColor }

    @ReactProp(name = "skeletonColor", customType = "Color")
    fun setSkeletonColor(view: CardRailView, value: Int?) = style(view) { it.placeholderColor = value ?: it.placeholderColor }

    @ReactProp(name = "titleSize", defaultFloat = 17f)
    fun setTitleSize(view: CardRailView, value: Float) = style(view) { it.titleTextSize = px(value) }

    @ReactProp(name = "reasonSize", defaultFloat = 10f)
    fun setReasonSize(view: CardRailView, value: Float) = style(view) { it.subtitleTextSize = px(value) }

    @ReactProp(name = "metaSize", defaultFloat = 10f)
    fun setMetaSize(view: CardRailView, value: Float) = style(view) { it.metaSize = px(value) }

    @ReactProp(name = "bodySize", defaultFloat = 10f)
    fun setBodySize(view: CardRailView, value: Float) = style(view) { it.descriptionTextSize = px(value) }

    @ReactProp(name = "lowMemoryImages")
    fun setLowMemoryImages(view: CardRailView, value: Boolean) = style(view) { it.preferRgb565 = value }

    @ReactProp(name = "round")
    fun setRound(view: CardRailView, value: Boolean) = style(view) { it.worksMode = value }

    @ReactProp(name = "badgeFontSize", defaultFloat = 10f)
    fun setBadgeFontSize(view: CardRailView, value: Float) = style(view) { it.badgeTextSize = px(value) }

    @ReactProp(name = "badgeLabel")
    fun setBadgeLabel(view: CardRailView, value: String?) = style(view) { it.badgeText = value ?: "" }

    @ReactProp(name = "captionGap", defaultFloat = 0f)
    fun setCaptionGap(view: CardRailView, value: Float) = style(view) { it.captionGap = px(value) }

    @ReactProp(name = "captionHeight", defaultFloat = 0f)
    fun setCaptionHeight(view: CardRailView, value: Float) = style(view) { it.heightOffset = px(value) }

    @ReactProp(name = "cardBorderWidth", defaultFloat = 2f)
    fun setCardBorderWidth(view: CardRailView, value: Float) = style(view) { it.cardBorderWidth = px(value) }

    @ReactProp(name = "cardPadding", defaultFloat = 0f)
    fun setCardPadding(view: CardRailView, value: Float) = style(view) { it.detailsInsetStart = px(value) }

    @ReactProp(name = "chipHeight", defaultFloat = 0f)
    fun setChipHeight(view: CardRailView, value: Float) = style(view) { it.chipHeight = px(value) }

    @ReactProp(name = "cornerRadius", defaultFloat = 0f)
    fun setCornerRadius(view: CardRailView, value: Float) = style(view) { it.cornerRadius = px(value) }

    @ReactProp(name = "frameBorderWidth", defaultFloat = 0f)
    fun setFrameBorderWidth(view: CardRailView, value: Float) = style(view) { it.frameBorderWidth = px(value) }

    @ReactProp(name = "frameInset", defaultFloat = 0f)
    fun setFrameInset(view: CardRailView, value: Float) = style(view) { it.artworkInset = px(value) }

    @ReactProp(name = "frameRadius", defaultFloat = 0f)
    fun setFrameRadius(view: CardRailView, value: Float) = style(view) { it.frameRadius = px(value) }

    @ReactProp(name = "previewHeight", defaultFloat = 0f)
    fun setPreviewHeight(view: CardRailView, value: Float) = style(view) { it.thumbnailHeight = px(value) }

    @ReactProp(name = "previewWidth", defaultFloat = 0f)
    fun setPreviewWidth(view: CardRailView, value: Float) = style(view) { it.thumbnailWidth = px(value) }

    @ReactProp(name = "ringSize", defaultFloat = 0f)
    fun setRingSize(view: CardRailView, value: Float) = style(view) { it.avatarSize = px(value) }

    @ReactProp(name = "smallReasonSize", defaultFloat = 10f)
    fun setSmallReasonSize(view: CardRailView, value: Float) = style(view) { it.smallReasonSize = px(value) }

    @ReactProp(name = "smallTitleSize", defaultFloat = 12f)
    fun setSmallTitleSize(view: CardRailView, value: Float) = style(view) { it.smallTitleSize = px(value) }

    @ReactProp(name = "textGap", defaultFloat = 0f)
    fun setTextGap(view: CardRailView, value: Float) = style(view) { it.detailsGap = px(value) }

    @ReactProp(name = "textTop", defaultFloat = 0f)
    fun setTextTop(view: CardRailView, value: Float) = style(view) { it.detailsInsetTop = px(value) }

    @ReactProp(name = "textWidth", defaultFloat = 0f)
    fun setTextWidth(view: CardRailView, value: Float) = style(view) { it.detailsWidth = px(value) }

    /**
     * Steps run in a fixed order: restyle, new items, enabled state, new details, clearing the
     * dirty flag, then the focus command. Items are rebound before the focus command, so a
     * requested index is clamped against the new list size.
     */
    override fun onAfterUpdateTransaction(view: CardRailView) {
        super.onAfterUpdateTransaction(view)
        // Skipped entirely unless a style setter ran since the last transaction.
        if (view.styleDirty) {
            view.artworkContainer.setBackgroundColor(view.style.pageColor)
            view.scrimTop.setBackgroundColor(view.style.materialColor)
            view.scrimBottom.background = GradientDrawable().apply {
                cornerRadius = view.style.frameRadius
                setColor(Color.TRANSPARENT)
                // The stroke is never thinner than one pixel, even when the card border width
                // rounds to zero.
                setStroke(
                    maxOf(1, DoubleRounder.round(view.style.cardBorderWidth)),
                    view.style.restingBorderColor,
                )
            }
            view.titleViews.forEach { title ->
                title.setTextColor(view.style.textColor)
                title.typeface = TypefaceUtils.getDefaultTypeface()
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.style.titleTextSize)
            }
            view.subtitleViews.forEach { subtitle ->
                subtitle.setTextColor(view.style.mutedColor)
                subtitle.typeface = TypefaceUtils.getDefaultTypeface()
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.style.subtitleTextSize)
                // Subtitles are spaced and upper-cased regardless of the style values.
                subtitle.letterSpacing = 0.07f
                subtitle.isAllCaps = true
            }
            view.titleText.setTextColor(view.style.mutedColor)
            // On API 28 and later the font comes from FontProvider. Older versions fall back to
            // the default bold typeface.
            view.titleText.typeface = if (Build.VERSION.SDK_INT >= 28) FontProvider.getTypeface() else Typeface.DEFAULT_BOLD
            view.titleText.letterSpacing = 0f
            view.titleText.isAllCaps = false
            // This text is 10% larger than the subtitle size: 20 px gives 22 px.
            view.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.style.subtitleTextSize * 1.1f)
            // Horizontal chip padding is seven scale units, rounded to whole pixels.
            val padding = DoubleRounder.round(view.style.scale() * 7f)
            view.tagViews.forEach { tag ->
                tag.setTextColor(view.style.textColor)
                tag.typeface = Typeface.DEFAULT_BOLD
                tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.style.metaSize)
                tag.setPadding(padding, 0, padding, 0)
                tag.background = GradientDrawable().apply {
                    // Half the chip height as radius makes each chip's ends fully rounded.
                    cornerRadius = view.style.tagHeight() / 2f
                    setColor(view.style.chipColor)
                }
            }
            view.countBadge.setTextColor(view.style.textColor)
            view.countBadge.typeface = TypefaceUtils.getDefaultTypeface()
            // The badge text is 15% larger than the meta size: 20 px gives 23 px.
            view.countBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.style.metaSize * 1.15f)
            view.countBadge.background = GradientDrawable().apply {
                cornerRadius = view.style.scale() * 6f
                setColor(view.style.chipColor)
            }
            view.descriptionText.setTextColor(view.style.mutedColor)
            view.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.style.descriptionTextSize)
            view.thumbnailViews.forEach { thumbnail ->
                thumbnail.setBackgroundColor(view.style.placeholderColor)
                thumbnail.outlineProvider = OutlineProviderWrapper(RailClickListener(view, 1), 3)
            }
            view.titleKeys.fill("")
            // Card spacing is stored as a float and rounded to whole pixels here.
            view.cardRow.setHorizontalSpacing(DoubleRounder.round(view.style.cardSpacing))
            // Horizontal space taken by the leading inset and the text column beside the focused card.
            val textOffset = view.style.paddingStart + view.style.detailsInsetStart + view.style.detailsWidth + view.style.detailsGap
            // Example: width 100, focusScale 1.5, textOffset 40 gives an alignment offset of 75 + 40
            // = 115.
            view.cardRow.setWindowAlignmentOffset(
                DoubleRounder.round(view.style.width * view.style.focusScale / 2f + textOffset),
            )
            // Top padding leaves room for the focused card to grow by half its extra height, plus
            // paddingTop. Example: height 200, focusScale 1.5, paddingTop 10 gives 150 + 10 - 100 = 60.
            view.cardRow.setPadding(
                0,
                DoubleRounder.round(view.style.focusScale * view.style.height / 2f + view.style.paddingTop - view.style.height / 2f),
                0,
                0,
            )
        }
        // Staged items are consumed and cleared, so the same list is not processed again on later
        // transactions that only change other props.
        val pending = view.items
        if (pending != null) {
            view.items = null
            // A list equal to the current one is ignored, which keeps selection and settled state
            // intact.
            if (pending != view.cardItems) {
                view.cardItems = pending
                // Keeps the card whose key matches pendingKey. A key at index 3 of 5 items selects
                // 3, and a missing key gives -1, which falls back to index 0 below.
                val selectedIndex = pending.indexOfFirst { it.key == view.pendingKey }
                view.titleKeys.fill("")
                view.artworkKeys.fill("")
                // -1 means no card has settled. The details panel is hidden and the gradient shown
                // until a settle runs.
                view.settledIndex = -1
                view.detailsPanel.alpha = 0f
                view.gradientLayer.alpha = 1f
                view.adapter.notifyDataSetChanged()
                if (view.cardItems.isNotEmpty()) {
                    // Only runs for a non-empty list, so size - 1 is never negative. minOf keeps
                    // the index in range.
                    view.cardRow.selectedPosition = minOf(selectedIndex.takeIf { it >= 0 } ?: 0, view.cardItems.size - 1)
                }
                // The retry counter is reset before scheduling, so each new list starts its settle
                // attempts from zero.
                view.settleRetryCount = 0
                view.scheduleSettle()
            }
        }
        // initialized holds the previous enabled state. A rail that goes from disabled to enabled,
        // or is enabled on first use, with cards present schedules a settle.
        if (view.railEnabled && !view.initialized && view.cardItems.isNotEmpty()) view.scheduleSettle()
        view.initialized = view.railEnabled
        val details = view.cardDetails
        // Details are consumed the same way as items, and an equal map is ignored.
        if (details != null) {
            view.cardDetails = null
            if (details != view.detailsByKey) {
                view.detailsByKey = details
                // Rebinding happens only when a card has settled. Otherwise the new details are
                // used at the next settle.
                if (view.settledIndex >= 0) {
                    if (!view.style.worksMode) {
                        view.bindDetails(view.settledIndex)
                    } else if (view.bindCardContent(view.settledIndex) && view.settleSuppressed) {
                        view.settleSuppressed = false
                        view.fadeInDetails()
                    }
                }
            }
        }
        // The flag is cleared only after items and details are handled. Cards are then rebound and
        // re-laid out with the new style.
        if (view.styleDirty) {
            view.styleDirty = false
            view.adapter.notifyDataSetChanged()
            view.requestLayout()
        }
        val command = view.focusCommand
        // A command without a numeric token does nothing.
        if (command != null && command.hasKey("token") && command.getType("token") == ReadableType.Number) {
            val token = command.getDouble("token")
            // The token is compared with the last one applied. Resending the same command map in
            // later transactions has no effect, and each new token applies once.
            if (token != view.pendingValue) {
                view.pendingValue = token
                if (view.cardItems.isNotEmpty()) {
                    // Without a numeric index the current selection is kept. The clamp below keeps
                    // it valid: 9 with 4 cards gives 3, and -2 gives 0.
                    val requested = if (command.hasKey("index") && command.getType("index") == ReadableType.Number) command.getDouble("index").toInt() else view.cardRow.selectedPosition
                    view.cardRow.selectedPosition = requested.coerceIn(0, view.cardItems.size - 1)
                    // The follow-up work is posted rather than run inline, so it runs after the
                    // selection change in a later pass of the message loop.
                    view.post(RailRunnable(view, 0))
                }
            }
        }
        // Cards can only take focus while the rail is enabled.
        view.cardRow.isFocusable = false
        view.cardRow.descendantFocusability = if (view.railEnabled) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * The settle callback is removed so it cannot run against a dropped view.
     */
    override fun onDropViewInstance(view: CardRailView) {
        val imageLoader = view.requestManager
        view.removeCallbacks(view.settleTask)
        // Each clear is wrapped separately, so one failure neither stops the remaining clears nor
        // skips super.onDropViewInstance.
        view.artworkViews.forEach { runCatching { imageLoader.clear(it) } }
        view.thumbnailViews.forEach { runCatching { imageLoader.clear(it) } }
        super.onDropViewInstance(view)
    }

    /**
     * Every style setter passes through here, so any style change sets styleDirty and triggers a
     * full restyle in the next onAfterUpdateTransaction.
     */
    private inline fun style(view: CardRailView, update: (RailStyle) -> Unit) {
        update(view.style)
        view.styleDirty = true
    }

    /**
     * Converts dp to pixels with DensityUtils. Every size prop except maxScale goes through it.
     */
    private fun px(dp: Float): Float = DensityUtils.dpToPx(dp)
}
