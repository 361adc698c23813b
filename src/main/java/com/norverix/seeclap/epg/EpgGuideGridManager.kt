/*
 * Connects the React Native "EpgGuideGrid" element to a ProgramGridView: each prop setter only
 * stores its value on the view and, where needed, sets geometryDirty or dataDirty. After each prop
 * transaction, onAfterUpdateTransaction applies the changes in a fixed order: it converts geometry
 * to pixels, rebuilds rows for the channel list and time window, runs the scroll command, then the
 * focus command, and redraws. Scroll and focus commands are tokened so each one is acted on only
 * once. Dropping a view removes it from GridViewRegistry, stops its tick callback and cancels its
 * logo loads.
 */
package com.norverix.seeclap.epg

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.Channel
import unnamed.ChannelRow
import unnamed.DensityUtils
import unnamed.GridViewRegistry
import unnamed.LogoTarget
import unnamed.Program
import unnamed.ProgramGridView

class EpgGuideGridManager : SimpleViewManager<ProgramGridView>() {
  companion object {
    const val NAME = "EpgGuideGrid"
  }

  override fun getName() = NAME

  public override fun createViewInstance(reactContext: ThemedReactContext) = ProgramGridView(reactContext)

  // Geometry setters only store dp/sp values; the pixel values are
  // recomputed in onAfterUpdateTransaction.
  private inline fun geometry(v: ProgramGridView, f: ProgramGridView.() -> Unit) {
    // Runs the setter on the view, then marks geometry dirty, so several geometry props in one
    // transaction cause a single pixel recompute.
    v.f(); v.geometryDirty = true
  }

  @ReactProp(name = "pxPerMinute", defaultFloat = 6f)
  fun setPxPerMinute(v: ProgramGridView, value: Float) = geometry(v) { pxPerMinute = value }

  @ReactProp(name = "rowHeight", defaultFloat = 64f)
  fun setRowHeight(v: ProgramGridView, value: Float) = geometry(v) { rowHeightDp = value }

  @ReactProp(name = "channelColumnWidth", defaultFloat = 180f)
  fun setChannelColumnWidth(v: ProgramGridView, value: Float) = geometry(v) { channelColumnDp = value }

  @ReactProp(name = "rulerHeight", defaultFloat = 36f)
  fun setRulerHeight(v: ProgramGridView, value: Float) = geometry(v) { rulerHeightDp = value }

  @ReactProp(name = "cellRadius", defaultFloat = 10f)
  fun setCellRadius(v: ProgramGridView, value: Float) = geometry(v) { cellRadiusDp = value }

  @ReactProp(name = "cellPadding", defaultFloat = 10f)
  fun setCellPadding(v: ProgramGridView, value: Float) = geometry(v) { cellPaddingDp = value }

  @ReactProp(name = "rowGap", defaultFloat = 6f)
  fun setRowGap(v: ProgramGridView, value: Float) = geometry(v) { rowGapDp = value }

  @ReactProp(name = "cellGap", defaultFloat = 6f)
  fun setCellGap(v: ProgramGridView, value: Float) = geometry(v) { cellGapDp = value }

  @ReactProp(name = "titleFontSize", defaultFloat = 16f)
  fun setTitleFontSize(v: ProgramGridView, value: Float) = geometry(v) { titleSp = value }

  @ReactProp(name = "timeFontSize", defaultFloat = 13f)
  fun setTimeFontSize(v: ProgramGridView, value: Float) = geometry(v) { timeSp = value }

  @ReactProp(name = "channelFontSize", defaultFloat = 15f)
  fun setChannelFontSize(v: ProgramGridView, value: Float) = geometry(v) { channelSp = value }

  @ReactProp(name = "showNumbers", defaultBoolean = true)
  fun setShowNumbers(v: ProgramGridView, value: Boolean) {
    v.showNumbers = value
  }

  @ReactProp(name = "showTimes", defaultBoolean = true)
  fun setShowTimes(v: ProgramGridView, value: Boolean) {
    v.showTimes = value
  }

  @ReactProp(name = "loadingEmpty")
  fun setLoadingEmpty(v: ProgramGridView, value: Boolean) {
    v.loadingEmpty = value
  }

  @ReactProp(name = "lowMemoryImages")
  fun setLowMemoryImages(v: ProgramGridView, value: Boolean) {
    v.lowMemoryImages = value
  }

  @ReactProp(name = "playlistId")
  fun setPlaylistId(v: ProgramGridView, value: String?) {
    // A null id is stored as "", so clearing the prop twice does not count as a change. An
    // unchanged id returns early and leaves rows, focus and scroll untouched.
    val next = value ?: ""
    if (v.playlistId == next) return
    v.playlistId = next
    v.dataDirty = true
  }

  @ReactProp(name = "windowStart", defaultDouble = 0.0)
  fun setWindowStart(v: ProgramGridView, value: Double) {
    // JS numbers arrive as Double and are truncated here, so 1.9 becomes 1. Only a changed value
    // triggers the data rebuild.
    val next = value.toLong()
    if (v.windowStart == next) return
    v.windowStart = next
    v.dataDirty = true
  }

  @ReactProp(name = "windowEnd", defaultDouble = 0.0)
  fun setWindowEnd(v: ProgramGridView, value: Double) {
    val next = value.toLong()
    if (v.windowEnd == next) return
    v.windowEnd = next
    v.dataDirty = true
  }

  @ReactProp(name = "fillMissing")
  fun setFillMissing(v: ProgramGridView, value: Boolean) {
    v.fillMissing = value
  }

  @ReactProp(name = "channels")
  fun setChannels(v: ProgramGridView, value: ReadableArray?) {
    // Unlike the window setters, this always marks data dirty, even for identical contents, so
    // every call rebuilds the rows. A null array gives an empty channel list, and null entries are
    // skipped.
    val list = ArrayList<Channel>(value?.size() ?: 0)
    for (i in 0 until (value?.size() ?: 0)) {
      // key, liveId and title default to "" when missing or not strings; number, logo and
      // logoCacheKey stay null. logoHeaders keeps only string values, and archiveSeconds is 0
      // unless it is a number (3600.7 becomes 3600).
      val m = value?.getMap(i) ?: continue
      list.add(Channel(
        key = m.str("key") ?: "",
        liveId = m.str("liveId") ?: "",
        title = m.str("title") ?: "",
        number = m.str("number"),
        logo = m.str("logo"),
        logoHeaders = if (m.hasKey("logoHeaders") && m.getType("logoHeaders") == ReadableType.Map)
          m.getMap("logoHeaders")?.toHashMap()?.mapNotNull { (k, v) -> if (v is String) k to v else null }?.toMap()
        else null,
        logoCacheKey = m.str("logoCacheKey"),
        archiveSeconds = if (m.hasKey("archiveSeconds") && m.getType("archiveSeconds") == ReadableType.Number)
          m.getDouble("archiveSeconds").toLong() else 0L
      ))
    }
    v.channels = list
    v.dataDirty = true
  }

  @ReactProp(name = "scrollCommand")
  fun setScrollCommand(v: ProgramGridView, value: ReadableMap?) {
    v.scrollCommand = value
  }

  @ReactProp(name = "focusCommand")
  fun setFocusCommand(v: ProgramGridView, value: ReadableMap?) {
    v.focusCommand = value
  }

  @ReactProp(name = "selectedKey")
  fun setSelectedKey(v: ProgramGridView, value: String?) {
    v.selectedKey = value
  }

  @ReactProp(name = "pinnedKeys")
  fun setPinnedKeys(v: ProgramGridView, value: ReadableArray?) {
    val set = HashSet<String>()
    // Null entries are skipped and duplicates collapse. The whole set is replaced on each call.
    for (i in 0 until (value?.size() ?: 0)) value?.getString(i)?.let { set.add(it) }
    v.pinned = set
  }

  @ReactProp(name = "labels")
  fun setLabels(v: ProgramGridView, value: ReadableMap?) {
    // Non-string label values are dropped; a null map gives an empty map.
    v.labels = value?.toHashMap()?.mapNotNull { (k, l) -> if (l is String) k to l else null }?.toMap()
      ?: emptyMap()
  }

  @ReactProp(name = "gridBackgroundColor", customType = "Color")
  fun setGridBackground(v: ProgramGridView, value: Int?) {
    // A null color leaves the previous color in place, so removing a color prop does not reset it.
    // The other color setters below behave the same way.
    if (value != null) v.gridBackground = value
  }

  @ReactProp(name = "channelCellColor", customType = "Color")
  fun setChannelCellColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.channelCellColor = value
  }

  @ReactProp(name = "logoBackgroundColor", customType = "Color")
  fun setLogoBackgroundColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.logoBackgroundColor = value
  }

  @ReactProp(name = "cellColor", customType = "Color")
  fun setCellColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.cellColor = value
  }

  @ReactProp(name = "focusedCellColor", customType = "Color")
  fun setFocusedCellColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.focusedCellColor = value
  }

  @ReactProp(name = "selectedCellColor", customType = "Color")
  fun setSelectedCellColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.selectedCellColor = value
  }

  @ReactProp(name = "liveCellColor", customType = "Color")
  fun setLiveCellColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.liveCellColor = value
  }

  @ReactProp(name = "textColor", customType = "Color")
  fun setTextColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.textColor = value
  }

  @ReactProp(name = "focusedTextColor", customType = "Color")
  fun setFocusedTextColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.focusedTextColor = value
  }

  @ReactProp(name = "selectedTextColor", customType = "Color")
  fun setSelectedTextColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.selectedTextColor = value
  }

  @ReactProp(name = "secondaryTextColor", customType = "Color")
  fun setSecondaryTextColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.secondaryTextColor = value
  }

  @ReactProp(name = "nowTextColor", customType = "Color")
  fun setNowTextColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.nowTextColor = value
  }

  @ReactProp(name = "accentColor", customType = "Color")
  fun setAccentColor(v: ProgramGridView, value: Int?) {
    if (value != null) v.accentColor = value
  }

  override fun onDropViewInstance(view: ProgramGridView) {
    // Unregisters the view and stops its tick callback before its caches are emptied.
    GridViewRegistry.entries.remove(view)
    view.removeCallbacks(view.tickRunnable)
    // Cancel pending logo loads of this view.
    for (t in view.logoPending.values) {
      // Each clear is wrapped on its own, so a throwing target does not stop the loop from
      // clearing the rest.
      try {
        view.requestManager.clear(t as LogoTarget)
      } catch (e: Throwable) {
      }
    }
    view.logoPending.clear()
    view.logoCache.evictAll()
    super.onDropViewInstance(view)
  }

  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
    val map = HashMap<String, Any>()
    listOf("onProgramFocus", "onProgramPress", "onProgramLongPress", "onVisibleRange", "onRequestPrograms").forEach {
      // Removes the "on" prefix, so "onProgramFocus" is sent natively as "topProgramFocus" and
      // registered under "onProgramFocus".
      map["top" + it.substring(2)] = MapBuilder.of("registrationName", it)
    }
    return map
  }

  /**
   * Returns null both for a missing key and for a value of another type; numbers are not turned
   * into strings.
   */
  private fun ReadableMap.str(key: String): String? =
    if (hasKey(key) && getType(key) == ReadableType.String) getString(key) else null

  public override fun onAfterUpdateTransaction(view: ProgramGridView) {
    super.onAfterUpdateTransaction(view)
    if (view.geometryDirty) {
      view.geometryDirty = false
      view.apply {
        // Divides by 60 after the pixel conversion: if 6 dp converts to 12 px per minute,
        // zoomFactor is 0.2.
        zoomFactor = DensityUtils.dpToPx(pxPerMinute) / 60f
        // Keep rows at least one pixel tall.
        rowHeightPx = maxOf(1f, DensityUtils.dpToPx(rowHeightDp))
        rowGapPx = DensityUtils.dpToPx(rowGapDp)
        cellGapPx = DensityUtils.dpToPx(cellGapDp)
        channelColumnPx = DensityUtils.dpToPx(channelColumnDp)
        rulerHeightPx = DensityUtils.dpToPx(rulerHeightDp)
        cellRadiusPx = DensityUtils.dpToPx(cellRadiusDp)
        cellPaddingPx = DensityUtils.dpToPx(cellPaddingDp)
        // Font sizes are converted with the same density helper as dp, falling back to NaN. Number
        // text follows the channel font size, and the now label follows the time font size.
        titlePaint.textSize = DensityUtils.dpToPxOrDefault(titleSp, Float.NaN)
        timePaint.textSize = DensityUtils.dpToPxOrDefault(timeSp, Float.NaN)
        channelNamePaint.textSize = DensityUtils.dpToPxOrDefault(channelSp, Float.NaN)
        numberPaint.textSize = DensityUtils.dpToPxOrDefault(channelSp, Float.NaN)
        nowPaint.textSize = DensityUtils.dpToPxOrDefault(timeSp, Float.NaN)
        // Invalidate per-program caches after a geometry change.
        rows.forEach { r -> r.programs?.forEach { it.cacheIndex = -1 } }
        emptyRow.forEach { it.cacheIndex = -1 }
      }
    }
    if (view.dataDirty) {
      view.dataDirty = false
      // Counts data rebuilds; it is bumped once per rebuild, before the rows are replaced.
      view.batchSize++
      val count = view.channels.size
      // Each channel gets a fresh, empty ChannelRow, so programs loaded for the previous list are
      // discarded. If windowEnd is not after windowStart, for example both 0, emptyRow is empty
      // instead of filled with hour slots.
      view.rows = Array(count) { ChannelRow() }
      val start = view.windowStart
      val end = view.windowEnd
      view.emptyRow =
        if (end > start) mutableListOf<Program>().also { ProgramGridView.addHourSlots(it, start, end) }
        else emptyList()
      // Clears request tracking, focus and remembered visible range so the new rows are loaded
      // from scratch. Vertical scroll goes back to the top, and horizontal scroll is clamped into
      // the new range.
      view.requestedChannels.clear()
      view.pendingRows.clear()
      view.focusedRow = -1
      view.focusedIndex = -1
      view.lastLoadedFirst = -1
      view.lastLoadedLast = -1
      view.lastFirstRow = -1
      view.scrollY = 0f
      view.scrollX = view.scrollX.coerceIn(0f, view.maxScrollX())
      // The initial scroll is applied before visible rows are computed, so the first load uses the
      // final scroll position.
      view.applyInitialScroll()
      view.updateVisibleRows(true)
    }
    // Scroll command: applied once per token, after the initial scroll.
    view.scrollCommand?.let { cmd ->
      val token = ProgramGridView.readTokenValue(cmd)
      if (view.initialScrollApplied && token != view.focusToken && cmd.hasKey("time")) {
        view.focusToken = token
        // Drop the focused row unless the grid holds focus.
        if (!view.isFocused) view.focusedRow = -1
        val animated = cmd.hasKey("animated") && cmd.getBoolean("animated")
        val time = cmd.getDouble("time").toLong()
        // The focus time is raised to windowStart, but the scroll target uses the raw time, which
        // the clamp below then bounds.
        view.focusedTime = maxOf(time, view.windowStart)
        // Subtracting the channel column puts the target time at the left edge of the program
        // area, not under the channel names.
        val target = (view.xForTime(time) - view.channelColumnPx).coerceIn(0f, view.maxScrollX())
        view.scrollTo(target, view.scrollY, animated)
      }
    }
    // Focus command: applied once per token; `time` is optional.
    view.focusCommand?.let { cmd ->
      val token = ProgramGridView.readTokenValue(cmd)
      // This command's token is kept in scrollToken and is recorded before the row check, so a
      // command with an out-of-range row is dropped rather than retried.
      if (token != view.scrollToken) {
        view.scrollToken = token
        // With no "row" key the command targets the first row; with no "time" key the previous
        // focusedTime is used to choose the program.
        val row = if (cmd.hasKey("row")) cmd.getInt("row") else 0
        if (row in view.rows.indices) {
          if (cmd.hasKey("time")) view.focusedTime = cmd.getDouble("time").toLong()
          view.focusedRow = row
          // The program index is looked up only after focusedTime and focusedRow are set. The view
          // then takes focus, scrolls without animation and reports the newly focused program.
          view.focusedIndex = view.findFocusableProgram(row)
          view.requestFocus()
          view.scrollToProgram(row, view.focusedIndex, 0, false)
          view.notifyFocusedProgram()
        }
      }
    }
    // Redraws after every transaction, even when no prop changed.
    view.invalidate()
  }
}
