/*
 * Exposes a native poster rail to React Native: the manager creates FocusRailView instances and
 * copies plain props onto the view. Geometry and style props are written into the view's shared
 * railStyle and raise a geometryDirty or styleDirty flag. onAfterUpdateTransaction then runs once
 * per prop batch and reconciles everything in a fixed order: progress scope, rail identity,
 * geometry, style, pending items, scroll command, pending focus and finally the progress command.
 * onDropViewInstance clears child cards, the registry entry and the adapter before the view is
 * released.
 */
package com.norverix.seeclap.categoryrail

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import unnamed.DensityUtils
import unnamed.DeferredRailTask
import unnamed.FocusRailView
import unnamed.PosterItem
import unnamed.PreviewStyle
import unnamed.PreviewView
import unnamed.PreviewRegistry
import unnamed.bool
import unnamed.headers
import unnamed.string

class CategoryPosterRailManager : SimpleViewManager<FocusRailView>() {

    companion object {
        /**
         * getName returns this value, and React Native matches it against the component name used
         * on the JavaScript side.
         */
        const val NAME = "CategoryPosterRail"
    }

    override fun getName(): String = NAME

    override fun createViewInstance(reactContext: ThemedReactContext): FocusRailView =
        FocusRailView(reactContext)

    /**
     * The map built here is what lets each listed JavaScript callback receive events dispatched by
     * the view.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>()
            .also {
                for (name in arrayOf(
                    "onItemFocus",
                    "onFocusExit",
                    "onItemPress",
                    "onItemLongPress",
                    "onEndReached",
                    "onScrollActivity",
                    "onRailLayout"
                )) {
                    // Follows React Native's naming rule: the "on" prefix is dropped and "top" is
                    // prepended, so onItemFocus is registered as topItemFocus, and native code
                    // must dispatch the event under that top name.
                    it.put("top${name.substring(2)}", MapBuilder.of("registrationName", name))
                }
            }
            .build()
            .toMutableMap()
    }

    @ReactProp(name = "railID")
    fun setRailID(view: FocusRailView, value: String?) {
        // A null rail id becomes empty. Later code treats an empty railID as "not registered" and
        // skips the PreviewRegistry calls for it.
        view.railID = value ?: ""
    }

    @ReactProp(name = "bindingKey")
    fun setBindingKey(view: FocusRailView, value: String?) {
        view.bindingKey = value ?: ""
    }

    @ReactProp(name = "items")
    fun setItems(view: FocusRailView, value: ReadableArray?) {
        // A null array clears the rail. Entries that are not maps are skipped, and maps without a
        // key are dropped by parsePosterItem, so [{key:"a"}, 5, {title:"x"}] yields a single item.
        val parsed: List<PosterItem> = if (value == null) {
            emptyList()
        } else {
            val list = ArrayList<PosterItem>(value.size())
            for (i in 0 until value.size()) {
                if (value.getType(i) != ReadableType.Map) continue
                val map = value.getMap(i) ?: continue
                parsePosterItem(map)?.let(list::add)
            }
            list
        }
        view.setItems(parsed)
    }

    @ReactProp(name = "initialIndex", defaultInt = 0)
    fun setInitialIndex(view: FocusRailView, value: Int) {
        view.initialIndex = value
    }

    @ReactProp(name = "enabled", defaultBoolean = true)
    fun setEnabled(view: FocusRailView, value: Boolean) {
        view.railEnabled = value
    }

    @ReactProp(name = "progressEnabled", defaultBoolean = true)
    fun setProgressEnabled(view: FocusRailView, value: Boolean) {
        view.progressEnabled = value
    }

    @ReactProp(name = "progressScope")
    fun setProgressScope(view: FocusRailView, value: String?) {
        view.progressScope = value.orEmpty()
    }

    /**
     * The three command props are stored as the raw maps. Only onAfterUpdateTransaction interprets
     * them, using their numeric "token" fields to tell a new command from one already applied.
     */
    @ReactProp(name = "focusCommand")
    fun setFocusCommand(view: FocusRailView, value: ReadableMap?) {
        view.focusCommand = value
    }

    @ReactProp(name = "scrollCommand")
    fun setScrollCommand(view: FocusRailView, value: ReadableMap?) {
        view.scrollCommand = value
    }

    @ReactProp(name = "progressCommand")
    fun setProgressCommand(view: FocusRailView, value: ReadableMap?) {
        view.progressCommand = value
    }

    /**
     * Geometry setters only record the value and flag geometryDirty. Padding, spacing, row height
     * and alignment are recomputed together once the batch ends.
     */
    @ReactProp(name = "itemWidth", defaultFloat = 0f)
    fun setItemWidth(view: FocusRailView, value: Float) { geometry(view) { it.itemWidth = value } }

    @ReactProp(name = "itemHeight", defaultFloat = 0f)
    fun setItemHeight(view: FocusRailView, value: Float) { geometry(view) { it.itemHeight = value } }

    @ReactProp(name = "imageHeight", defaultFloat = 0f)
    fun setImageHeight(view: FocusRailView, value: Float) { geometry(view) { it.imageHeight = value } }

    @ReactProp(name = "itemGap", defaultFloat = 0f)
    fun setItemGap(view: FocusRailView, value: Float) { geometry(view) { it.itemGap = value } }

    @ReactProp(name = "leadingInset", defaultFloat = 0f)
    fun setLeadingInset(view: FocusRailView, value: Float) { geometry(view) { it.leadingInset = value } }

    @ReactProp(name = "verticalInset", defaultFloat = 0f)
    fun setVerticalInset(view: FocusRailView, value: Float) { geometry(view) { it.verticalInset = value } }

    @ReactProp(name = "snapOffset", defaultFloat = 0f)
    fun setSnapOffset(view: FocusRailView, value: Float) { geometry(view) { it.snapOffset = value } }

    /**
     * Style setters raise only styleDirty, which bumps the style revision and rebinds the visible
     * cards with the "style" payload, without touching layout.
     */
    @ReactProp(name = "frameBorderWidth", defaultFloat = 0f)
    fun setFrameBorderWidth(view: FocusRailView, value: Float) { style(view) { it.frameBorderWidth = value } }

    @ReactProp(name = "cornerRadius", defaultFloat = 0f)
    fun setCornerRadius(view: FocusRailView, value: Float) { style(view) { it.cornerRadius = value } }

    @ReactProp(name = "showCaption")
    fun setShowCaption(view: FocusRailView, value: Boolean) { style(view) { it.showCaption = value } }

    @ReactProp(name = "captionFontSize", defaultFloat = 12f)
    fun setCaptionFontSize(view: FocusRailView, value: Float) { style(view) { it.captionFontSize = value } }

    @ReactProp(name = "captionMarginTop", defaultFloat = 0f)
    fun setCaptionMarginTop(view: FocusRailView, value: Float) { style(view) { it.captionMarginTop = value } }

    @ReactProp(name = "captionFocusShift", defaultFloat = 0f)
    fun setCaptionFocusShift(view: FocusRailView, value: Float) { style(view) { it.captionFocusShift = value } }

    @ReactProp(name = "liveMode")
    fun setLiveMode(view: FocusRailView, value: Boolean) { style(view) { it.liveMode = value } }

    @ReactProp(name = "lowMemoryImages")
    fun setLowMemoryImages(view: FocusRailView, value: Boolean) { style(view) { it.lowMemoryImages = value } }

    /**
     * A cleared color prop arrives as null and is stored as 0, which as an Android ARGB int is
     * fully transparent.
     */
    @ReactProp(name = "captionColor", customType = "Color")
    fun setCaptionColor(view: FocusRailView, v: Int?) { style(view) { it.captionColor = v ?: 0 } }

    @ReactProp(name = "altTextColor", customType = "Color")
    fun setAltTextColor(view: FocusRailView, v: Int?) { style(view) { it.altTextColor = v ?: 0 } }

    @ReactProp(name = "altFontSize", defaultFloat = 14f)
    fun setAltFontSize(view: FocusRailView, value: Float) { style(view) { it.altFontSize = value } }

    @ReactProp(name = "altPadding", defaultFloat = 0f)
    fun setAltPadding(view: FocusRailView, value: Float) { style(view) { it.altPadding = value } }

    @ReactProp(name = "dangerColor", customType = "Color")
    fun setDangerColor(view: FocusRailView, v: Int?) { style(view) { it.dangerColor = v ?: 0 } }

    @ReactProp(name = "accentColor", customType = "Color")
    fun setAccentColor(view: FocusRailView, v: Int?) { style(view) { it.accentColor = v ?: 0 } }

    @ReactProp(name = "iconColor", customType = "Color")
    fun setIconColor(view: FocusRailView, v: Int?) { style(view) { it.iconColor = v ?: 0 } }

    @ReactProp(name = "clusterColor", customType = "Color")
    fun setClusterColor(view: FocusRailView, v: Int?) { style(view) { it.clusterColor = v ?: 0 } }

    @ReactProp(name = "iconSize", defaultFloat = 0f)
    fun setIconSize(view: FocusRailView, value: Float) { style(view) { it.iconSize = value } }

    @ReactProp(name = "iconMargin", defaultFloat = 0f)
    fun setIconMargin(view: FocusRailView, value: Float) { style(view) { it.iconMargin = value } }

    @ReactProp(name = "edgeMargin", defaultFloat = 0f)
    fun setEdgeMargin(view: FocusRailView, value: Float) { style(view) { it.edgeMargin = value } }

    @ReactProp(name = "clusterGap", defaultFloat = 0f)
    fun setClusterGap(view: FocusRailView, value: Float) { style(view) { it.clusterGap = value } }

    @ReactProp(name = "edgePadding", defaultFloat = 0f)
    fun setEdgePadding(view: FocusRailView, value: Float) { style(view) { it.edgePadding = value } }

    @ReactProp(name = "barMargin", defaultFloat = 0f)
    fun setBarMargin(view: FocusRailView, value: Float) { style(view) { } }

    @ReactProp(name = "badgeLabel")
    fun setBadgeLabel(view: FocusRailView, v: String?) { style(view) { it.badgeLabel = v ?: "" } }

    @ReactProp(name = "badgeFontSize", defaultFloat = 10f)
    fun setBadgeFontSize(view: FocusRailView, value: Float) { style(view) { it.badgeFontSize = value } }

    @ReactProp(name = "badgePaddingH", defaultFloat = 0f)
    fun setBadgePaddingH(view: FocusRailView, value: Float) { style(view) { it.badgePaddingH = value } }

    @ReactProp(name = "badgePaddingV", defaultFloat = 0f)
    fun setBadgePaddingV(view: FocusRailView, value: Float) { style(view) { it.badgePaddingV = value } }

    @ReactProp(name = "restingBorderColor", customType = "Color")
    fun setRestingBorderColor(view: FocusRailView, v: Int?) { style(view) { it.restingBorderColor = v ?: 0 } }

    @ReactProp(name = "placeholderColor", customType = "Color")
    fun setPlaceholderColor(view: FocusRailView, v: Int?) { style(view) { it.placeholderColor = v ?: 0 } }

    /**
     * Unlike the other colors, a cleared focused border falls back to opaque white rather than 0.
     */
    @ReactProp(name = "focusedBorderColor", customType = "Color")
    fun setFocusedBorderColor(view: FocusRailView, v: Int?) { style(view) { it.focusedBorderColor = v ?: Color.WHITE } }

    @ReactProp(name = "trackColor", customType = "Color")
    fun setTrackColor(view: FocusRailView, v: Int?) { style(view) { it.trackColor = v ?: 0 } }

    @ReactProp(name = "barHeight", defaultFloat = 0f)
    fun setBarHeight(view: FocusRailView, value: Float) { style(view) { it.barHeight = value } }

    @ReactProp(name = "barBorder", defaultFloat = 0f)
    fun setBarBorder(view: FocusRailView, value: Float) { style(view) { it.barBorder = value } }

    /**
     * Inline, so each setter's lambda mutates railStyle in place. The change stays invisible until
     * onAfterUpdateTransaction sees geometryDirty.
     */
    private inline fun geometry(view: FocusRailView, update: (PreviewStyle) -> Unit) {
        update(view.railStyle)
        view.geometryDirty = true
    }

    private inline fun style(view: FocusRailView, update: (PreviewStyle) -> Unit) {
        update(view.railStyle)
        view.styleDirty = true
    }

    /**
     * Returns null when "key" is missing, which drops the entry. alt and caption fall back to the
     * title, empty URIs become null, newOpacity defaults to 0 and progress to -1 when absent or
     * not numeric. For example, {key:"k", title:"T"} gives alt "T", caption "T" and progress -1.
     */
    private fun parsePosterItem(map: ReadableMap): PosterItem? {
        val key = map.string("key") ?: return null
        val title = map.string("title").orEmpty()
        return PosterItem(
            key = key,
            title = title,
            alt = map.string("alt") ?: title,
            caption = map.string("caption") ?: title,
            uri = map.string("uri")?.takeIf { it.isNotEmpty() },
            headers = map.headers("headers"),
            cacheKey = map.string("cacheKey")?.takeIf { it.isNotEmpty() },
            isSaved = map.bool("favorite"),
            grouped = map.bool("grouped"),
            newOpacity = if (map.hasKey("newOpacity") && map.getType("newOpacity") == ReadableType.Number)
                map.getDouble("newOpacity").toFloat() else 0f,
            progress = if (map.hasKey("progress") && map.getType("progress") == ReadableType.Number)
                map.getDouble("progress").toFloat() else -1f,
            progressIdentityKnown = map.bool("progressIdentityKnown"),
            logoUri = map.string("logoUri")?.takeIf { it.isNotEmpty() },
            logoHeaders = map.headers("logoHeaders"),
            logoCacheKey = map.string("logoCacheKey"),
            backdropUri = map.string("backdropUri")?.takeIf { it.isNotEmpty() },
            backdropHeaders = map.headers("backdropHeaders"),
            backdropCacheKey = map.string("backdropCacheKey"),
            hasArchive = map.bool("hasArchive"),
            previewMuted = map.bool("previewMuted"),
            previewError = map.bool("previewError")
        )
    }

    /**
     * Tear-down order: focus state and the registry entry go first. The pending layout runnable is
     * then removed so it cannot run against a dropped view. Each card is unbound, and finally the
     * pool and adapter are cleared before the base class drops the view.
     */
    override fun onDropViewInstance(view: FocusRailView) {
        view.resetFocusState()
        PreviewRegistry.unregister(view, view.railID)
        view.layoutRunnable?.let(view::removeCallbacks)
        for (i in 0 until view.childCount) {
            // Children that are not PreviewView cards are left alone.
            val child = view.getChildAt(i) as? PreviewView ?: continue
            val requestManager = view.glideWindow
            val badge = child.progressBar
            // Each card's animation is cancelled and its images are released through the rail's
            // glideWindow. The card's item and load-state keys are then cleared.
            badge.cancelAnimation(true)
            child.resetImages(requestManager)
            badge.visibility = View.VISIBLE
            child.item = null
            child.mainLoadState.key = null
            child.badgeLoadState.key = null
        }
        view.recycledViewPool.clear()
        view.setAdapter(null)
        super.onDropViewInstance(view)
    }

    /**
     * Runs after every batch of prop setters, so all the setters above only store values and this
     * method applies them in one pass.
     */
    override fun onAfterUpdateTransaction(view: FocusRailView) {
        super.onAfterUpdateTransaction(view)
        val state = view.liveFocus
        val progress = view.progressGate
        val adapter = view.adapter
        val style = view.railStyle

        val resolvedKey = view.bindingKey
        // itemKeyPrefix and itemKeySuffix hold the railID and bindingKey last applied, and
        // pendingProgress holds the last applied liveMode. Any difference from the current props
        // counts as an identity change.
        val stripChanged = view.itemKeyPrefix != view.railID || view.itemKeySuffix != resolvedKey
        val identityChanged = stripChanged || view.pendingProgress != style.liveMode
        // True whenever enabled differs from its last applied value, in either direction.
        val railToggledOff = view.appliedRailEnabled != view.railEnabled
        // Only the progress scope or command changed: nothing but the progress command needs applying.
        val navOnlyCommand = progressBoundaryChanged(view) &&
                !identityChanged &&
                !railToggledOff &&
                !view.geometryDirty &&
                !view.styleDirty &&
                view.pendingItems == null &&
                view.focusCommand?.let { FocusRailView.getNumber(it, "token") } == view.takeTheFocusToken &&
                view.scrollCommand?.let { FocusRailView.getNumber(it, "token") } == view.focusEpochValue

        val progressScope = view.progressScope
        // Progress runs only when both enabled flags are on and the rail is not in live mode.
        val progressActive = view.progressEnabled && view.railEnabled && !style.liveMode
        val progressBags = progress.progressByKey
        // A new scope wipes all per-key progress bags and resets lastToken to negative infinity,
        // so any finite token from the new scope compares above it.
        val sameProgressScope = progress.railId == progressScope
        if (!sameProgressScope) {
            progressBags.clear()
            progress.lastToken = Double.NEGATIVE_INFINITY
        }
        // The pending snapshot is dropped on a scope change, and also while progress is inactive.
        if (!sameProgressScope || !progressActive) {
            progress.pendingSnapshot = null
        }
        progress.railId = progressScope
        progress.enabled = progressActive

        if (!sameProgressScope || !progressActive || !view.railEnabled || style.liveMode) {
            view.clearFocusState()
            // After a scope change, visible cards re-animate to the progress in the current items.
            // A child is skipped when its adapter position is NO_POSITION (getOrNull gives null)
            // or when its bound key no longer matches the item at that position.
            if (!sameProgressScope) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i) as? PreviewView ?: continue
                    val position = view.getChildAdapterPosition(child)
                    val item = view.items.getOrNull(position)
                        ?.takeIf { it.key == child.item?.key } ?: continue
                    child.animateProgress(item.progress, false)
                }
            }
        }
        // These two values are recorded only after navOnlyCommand has been computed, so
        // progressBoundaryChanged compares the new props against the previous batch.
        view.focusScopeId = view.progressScope
        view.fillsBounds = view.progressEnabled

        // The early return skips identity, geometry, items and scroll work, which the
        // navOnlyCommand conditions have shown to be unchanged.
        if (navOnlyCommand) {
            view.applyProgressCommand()
            return
        }

        if (identityChanged || railToggledOff) {
            view.clearFocusState()
            // A pending focus index is cancelled and focusRequestId bumped when the rail is
            // disabled or its identity changed, but not when it is merely re-enabled.
            if (!view.railEnabled || identityChanged) {
                view.commsPendingFocusIndex = -1
                view.focusRequestId++
            }
            // The old registry entry is removed only when the rail id itself changed.
            if (view.itemKeyPrefix != view.railID) {
                PreviewRegistry.unregister(view, view.itemKeyPrefix)
            }
            // Bumping the epoch marks work tagged with an older epoch, such as progress deferred
            // through deferProgress, as belonging to the previous identity.
            state.bindingKey = resolvedKey
            state.epoch++
            state.focusedKey = null
            view.focusedCard = null
            // The rail is registered only while attached and with a non-empty id.
            if (view.isAttachedToWindow && view.railID.isNotEmpty()) {
                PreviewRegistry.rails[view.railID] = WeakReference(view)
                PreviewRegistry.refresh(view.railID)
            }
            if (view.railID.isNotEmpty()) PreviewRegistry.refresh(view.railID)
            // Toggling live mode rebinds every item and forces the style pass below.
            if (view.pendingProgress != style.liveMode) {
                adapter.notifyDataSetChanged()
                view.styleDirty = true
            }
            // The applied values must be recorded after every comparison above, or the next batch
            // would not see this change as already applied.
            view.itemKeyPrefix = view.railID
            view.itemKeySuffix = view.bindingKey
            view.appliedRailEnabled = view.railEnabled
            view.pendingProgress = style.liveMode
        }

        // Worked example: if toPx(itemGap) gives 16, spacing is 32. Left padding is then
        // leadingInset plus 16, right padding is 32, and the window alignment offset is snapOffset
        // plus 16. The extra layout space is (32 + itemWidth) * 2, two full item strides.
        if (view.geometryDirty) {
            view.geometryDirty = false
            val horizontalInset = PreviewStyle.toPx(style.itemGap)
            val spacing = horizontalInset * 2
            view.setPadding(
                PreviewStyle.toPx(style.leadingInset) + horizontalInset,
                PreviewStyle.toPx(style.verticalInset),
                spacing,
                PreviewStyle.toPx(style.verticalInset)
            )
            view.setHorizontalSpacing(spacing)
            // The row height is kept at least 1 px, even when itemHeight is 0.
            view.setRowHeight(max(1, PreviewStyle.toPx(style.itemHeight)))
            view.setWindowAlignmentOffset(PreviewStyle.toPx(style.snapOffset) + horizontalInset)
            val itemWidth = style.itemWidthPx()
            view.setExtraLayoutSpace((PreviewStyle.toPx(style.itemGap) * 2 + itemWidth) * 2)
            // The revision bump and the "style" payload let visible cards rebind partially instead
            // of being recreated. requestLayout is needed for the padding change.
            style.revision++
            adapter.notifyItemRangeChanged(0, view.items.size, "style")
            view.requestLayout()
        }
        if (view.styleDirty) {
            view.styleDirty = false
            style.revision++
            adapter.notifyItemRangeChanged(0, view.items.size, "style")
        }

        val incoming = view.pendingItems
        if (incoming != null) {
            view.pendingItems = null
            val oldItems = view.items
            val incomingKeys = HashSet<String>(incoming.size)
            for (item in incoming) incomingKeys.add(item.key)
            // Items with progressIdentityKnown are those whose incoming progress replaces any
            // locally held progress.
            val incomingInProgress = buildList {
                for (item in incoming) if (item.progressIdentityKnown) add(item)
            }
            val inProgressKeys = HashSet<String>()
            for (item in incomingInProgress) inProgressKeys.add(item.key)
            progress.trackedKeys = incomingKeys
            // Bags for keys no longer in the list are discarded first. A bag whose key is now
            // identity-known is marked for restore and then removed, so the incoming value wins.
            progressBags.keys.retainAll(incomingKeys)
            val restoreKeys = HashSet<String>()
            for (key in progressBags.keys) {
                if (key in inProgressKeys) restoreKeys.add(key)
            }
            progress.pendingSnapshot?.itemKey?.takeIf { it in inProgressKeys }?.let(restoreKeys::add)
            progressBags.keys.removeAll(inProgressKeys)
            // Also true when there is no snapshot (null is not in incomingKeys), which leaves it
            // null.
            if (progress.pendingSnapshot?.itemKey !in incomingKeys || progress.pendingSnapshot?.itemKey in inProgressKeys) {
                progress.pendingSnapshot = null
            }
            if (restoreKeys.isNotEmpty()) {
                val restoredProgress = incoming
                    .filter { it.key in restoreKeys }
                    .associateBy { it.key }
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i) as? PreviewView ?: continue
                    val item = restoredProgress[child.item?.key] ?: continue
                    // The focused card is not animated while the rail is scrolling. Its progress
                    // is deferred under the current epoch instead.
                    if (child == view.getFocusedCard() && view.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        progress.deferProgress(state.epoch, item.key, item.progress)
                    } else {
                        child.animateProgress(item.progress, false)
                    }
                }
            }
            // Compared with List equality, so an identical list causes no adapter notifications.
            if (oldItems != incoming) {
                val sharedCount = min(oldItems.size, incoming.size)
                // The old list is reusable only if it is non-empty, the new one is at least as
                // long, and every old key keeps its index. For example, [a,b] to [a,b,c] rebinds
                // only the changed rows and inserts one row at 2, while [a,b] to [b,a] or [a,b] to
                // [a] forces a full reset.
                var keyPrefixReusable = incoming.size >= oldItems.size && oldItems.isNotEmpty()
                var index = 0
                while (keyPrefixReusable && index < sharedCount) {
                    keyPrefixReusable = oldItems[index].key == incoming[index].key
                    index++
                }
                view.items = incoming
                // If the focused key disappeared, focus state is reset.
                if (state.focusedKey != null && incoming.none { it.key == state.focusedKey }) {
                    view.resetFocusState()
                }
                if (!keyPrefixReusable) {
                    // A full reset also reopens end-reached reporting and reapplies the initial
                    // selection.
                    view.endReachedItemCount = -1
                    adapter.notifyDataSetChanged()
                    view.initialSelectionApplied = false
                    if (incoming.isNotEmpty()) view.applyInitialSelection()
                } else {
                    for (i in 0 until sharedCount) {
                        if (oldItems[i] != incoming[i]) adapter.notifyItemRangeChanged(i, 1, "item")
                    }
                    if (incoming.size > oldItems.size) {
                        adapter.notifyItemRangeInserted(oldItems.size, incoming.size - oldItems.size)
                    }
                }
                // Posted to the view's message queue, so it runs after this pass has finished.
                view.post(DeferredRailTask(view, 2))
                view.applyPendingFocus()
            }
        }

        val scrollCommand = view.scrollCommand
        if (scrollCommand != null) {
            FocusRailView.getNumber(scrollCommand, "token")?.let { token ->
                if (token != view.focusEpochValue) {
                    // The token is recorded before the focus check, so a command that arrives
                    // while the rail has focus is consumed and never replayed.
                    view.focusEpochValue = token
                    if (!view.hasFocus() && view.items.isNotEmpty()) {
                        // Converts a dp offset to an item index. With offset 300 at density 2 (600
                        // px), paddingLeft 40, alignment offset 20 and a stride of 2*16+200 = 232,
                        // 580/232 = 2.5 rounds to 3. The result is clamped to the last index.
                        val scrollX = DensityUtils.dpToPx(
                            FocusRailView.getNumber(scrollCommand, "offset")?.toFloat() ?: 0f
                        ) - view.paddingLeft + view.windowAlignmentOffset
                        val itemWidth = style.itemWidthPx()
                        val packedStride = PreviewStyle.toPx(style.itemGap) * 2 + itemWidth
                        val index = (scrollX / packedStride).roundToInt()
                            .coerceIn(0, view.items.size - 1)
                        // Smooth selection is used only when "animated" is present and actually
                        // boolean true.
                        if (scrollCommand.hasKey("animated") &&
                            scrollCommand.getType("animated") == ReadableType.Boolean &&
                            scrollCommand.getBoolean("animated")
                        ) view.setSelectedPositionSmooth(index)
                        else view.setSelectedPosition(index)
                    }
                }
            }
        }

        // Pending focus is applied after the items and the scroll position are settled.
        view.applyPendingFocus()
        // After an identity change, the focused card is reported again, but only when its key
        // still matches the item at its adapter position.
        if ((identityChanged || railToggledOff) && view.railEnabled) {
            (view.focusedChild as? PreviewView)?.let { card ->
                val position = view.getChildAdapterPosition(card)
                if (position in view.items.indices &&
                    card.item?.key == view.items[position].key
                ) {
                    view.onItemFocused(card, position)
                }
            }
        }
        // The progress command runs last so it sees the final scope, items and focus.
        view.applyProgressCommand()
    }

    /**
     * Compares against the scope and enabled flag recorded at the end of the previous batch. The
     * command check is by reference (!==), so a new map with identical contents still counts as
     * changed.
     */
    private fun progressBoundaryChanged(view: FocusRailView): Boolean {
        return view.focusScopeId != view.progressScope ||
                view.fillsBounds != view.progressEnabled ||
                view.progressCommand !== view.lastCommsProgressCommand
    }
}
