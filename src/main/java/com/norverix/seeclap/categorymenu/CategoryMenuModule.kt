/*
 * Opens one native popup menu at a time next to a React view and settles the caller's promise when
 * it closes, from a plain string list, from parsed choices with a title, or from keyed rows that
 * can be replaced while open. Every entry point hops to the UI thread, where present resolves the
 * Activity and anchor, refuses with a cancel value when the menu cannot be shown, and otherwise
 * records the dialog in menu and its session in liveSession. The dismiss listener clears that
 * shared state and resolves the promise. Live updates and dismissals act only when their session
 * matches liveSession, and host pause, destroy and invalidate close whatever menu is open.
 */
package com.norverix.seeclap.categorymenu

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.BaseAdapter
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import unnamed.ButtonItem
import unnamed.ButtonItemParser
import unnamed.LiveMenuRow
import unnamed.PopupMenuDialog
import com.facebook.react.uimanager.IllegalViewOperationException
import com.facebook.react.uimanager.UIManagerHelper

/**
 * Native popup menus anchored to React views. The Activity and the anchor view
 * are resolved each time a menu is presented.
 */
class CategoryMenuModule(
    private val context: ReactApplicationContext,
) : ReactContextBaseJavaModule(context), LifecycleEventListener {
    /**
     * The dialog currently shown, touched only inside UI-thread tasks; while it reports isShowing,
     * present refuses to open another.
     */
    private var menu: PopupMenuDialog? = null
    /**
     * Session id of the open live menu, or null for a plain menu; update and dismiss calls
     * carrying another id are ignored.
     */
    private var liveSession: Int? = null

    override fun getName(): String = NAME

    override fun initialize() {
        super.initialize()
        // Registers for host pause and destroy so an open menu is closed when the screen leaves
        // the foreground.
        context.addLifecycleEventListener(this)
    }

    override fun invalidate() {
        context.removeLifecycleEventListener(this)
        // The listener is removed first so no host callback arrives mid-teardown; the dismissal
        // itself is queued to the UI thread.
        UiThreadUtil.runOnUiThread { invalidateOnUi(this) }
        super.invalidate()
    }

    @ReactMethod
    fun show(
        anchorTag: Int,
        items: ReadableArray,
        surfaceColor: String,
        accentColor: String,
        borderColor: String,
        promise: Promise,
    ) {
        // Items keep their array order, and a null entry becomes an empty title.
        val values = List(items.size()) { index -> ButtonItem(items.getString(index).orEmpty()) }
        // No title is shown and the accent colour doubles as the destructive colour; the promise
        // receives the dialog's selectedIndex, or -1 when nothing is shown.
        present(
            anchorTag,
            values,
            "",
            surfaceColor,
            accentColor,
            borderColor,
            accentColor,
            promise,
        )
    }

    @ReactMethod
    fun showChoices(
        anchorTag: Int,
        title: String,
        entries: ReadableArray,
        surfaceColor: String,
        accentColor: String,
        borderColor: String,
        destructiveColor: String,
        promise: Promise,
    ) {
        // Same as show but with a title and a separate destructive colour.
        present(
            anchorTag,
            ButtonItemParser.parse(entries),
            title,
            surfaceColor,
            accentColor,
            borderColor,
            destructiveColor,
            promise,
        )
    }

    /**
     * Shows a menu whose rows can be replaced while it stays open, identified by [session].
     */
    @ReactMethod
    fun showLiveChoices(
        anchorTag: Int,
        session: Int,
        entries: ReadableArray,
        surfaceColor: String,
        accentColor: String,
        borderColor: String,
        promise: Promise,
    ) {
        // Rows are built on the calling thread, so an entry without a key throws here before any
        // UI work starts.
        val rows = toLiveRows(entries)
        // Values are empty so only the keyed rows are drawn; the promise later receives the
        // dialog's title, or null when nothing is shown.
        present(
            anchorTag,
            emptyList(),
            "",
            surfaceColor,
            accentColor,
            borderColor,
            accentColor,
            promise,
            session,
            rows,
        )
    }

    @ReactMethod
    fun updateLiveChoices(session: Int, entries: ReadableArray) {
        val rows = toLiveRows(entries)
        UiThreadUtil.runOnUiThread { updateLiveChoicesOnUi(this, session, rows) }
    }

    @ReactMethod
    fun dismissLiveChoices(session: Int) {
        UiThreadUtil.runOnUiThread { dismissLiveChoicesOnUi(this, session) }
    }

    /**
     * present also refuses unless the lifecycle is RESUMED, so no menu can open while paused.
     */
    override fun onHostPause() {
        menu?.dismiss()
    }
    /**
     * Menus closed on pause are not reopened.
     */
    override fun onHostResume() = Unit
    override fun onHostDestroy() {
        menu?.dismiss()
    }

    /**
     * Resolves the anchor and shows the dialog within one UI-thread task.
     */
    private fun present(
        anchorTag: Int,
        values: List<ButtonItem>,
        title: String,
        surfaceColor: String,
        accentColor: String,
        borderColor: String,
        destructiveColor: String,
        promise: Promise,
        session: Int? = null,
        rows: List<LiveMenuRow>? = null,
    ) {
        UiThreadUtil.runOnUiThread {
            val activity = context.currentActivity
            // The anchor is looked up in the Activity's views first, then through the UI manager.
            // An IllegalViewOperationException counts as no anchor.
            val anchor = activity?.findViewById<View>(anchorTag)
                ?: try {
                    UIManagerHelper.getUIManagerForReactTag(context, anchorTag)?.resolveView(anchorTag)
                } catch (_: IllegalViewOperationException) {
                    null
                }
            // Any failing condition cancels; e.g. show with an empty array gives values empty and
            // rows null, so rows?.isEmpty() != false is true and -1 is resolved, while non-empty
            // live rows make it false and the menu opens.
            if (
                activity == null ||
                activity.isFinishing ||
                activity.isDestroyed ||
                anchor == null ||
                !anchor.isShown ||
                !anchor.isAttachedToWindow ||
                context.lifecycleState != LifecycleState.RESUMED ||
                menu?.isShowing == true ||
                (values.isEmpty() && rows?.isEmpty() != false)
            ) {
                presentCancel(session, promise)
                return@runOnUiThread
            }
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB.
            val dialog = PopupMenuDialog(
                activity,
                anchor,
                values,
                Color.parseColor(surfaceColor),
                Color.parseColor(accentColor),
                Color.parseColor(borderColor),
                title,
                Color.parseColor(destructiveColor),
                rows,
            )
            dialog.setOnDismissListener {
                // The identity check keeps a late dismiss from an older dialog from clearing the
                // state of a newer one.
                if (menu === dialog) {
                    menu = null
                    liveSession = null
                }
                promise.resolve(if (session == null) dialog.selectedIndex else dialog.title)
            }
            try {
                // State is set before show so a dismiss arriving during show already finds this
                // dialog current.
                liveSession = session
                menu = dialog
                dialog.show()
            } catch (_: WindowManager.BadTokenException) {
                menu = null
                liveSession = null
                presentCancel(session, promise)
            }
        }
    }

    private fun toLiveRows(entries: ReadableArray): List<LiveMenuRow> {
        val rows = ArrayList<LiveMenuRow>(entries.size())
        for (index in 0 until entries.size()) {
            // requireNotNull throws when an entry is not a map or lacks a key.
            val entry = requireNotNull(entries.getMap(index))
            val key = requireNotNull(entry.getString("key"))
            rows.add(
                LiveMenuRow(
                    key = key,
                    item = ButtonItem(
                        title = entry.getString("label").orEmpty(),
                        checked = entry.toLiveRowsFlag("checked"),
                        disabled = entry.toLiveRowsFlag("disabled"),
                        subtitle = if (entry.hasKey("description")) entry.getString("description").orEmpty() else "",
                    ),
                    isHeader = entry.toLiveRowsFlag("heading"),
                    keepsOpen = entry.toLiveRowsFlag("keepOpen"),
                    sectionStart = entry.toLiveRowsFlag("sectionStart"),
                    glyph = if (entry.hasKey("icon")) entry.getInt("icon") else 0,
                ),
            )
        }
        return rows
    }

    companion object {
        const val NAME = "SeeClapCategoryMenu"

        private fun updateLiveChoicesOnUi(
            module: CategoryMenuModule,
            session: Int,
            entries: List<LiveMenuRow>,
        ) {
            // Exits when the session is stale, the dialog has no rows, it is already closed, or
            // the rows are unchanged.
            if (module.liveSession != session) return
            val dialog = module.menu ?: return
            val list = dialog.listView
            val oldSnapshot = dialog.items ?: return
            if (!dialog.isShowing || oldSnapshot == entries) return

            // Keep the first visible row in place, found again by its key.
            val firstIndex = list.firstVisiblePosition
            // Pixel offset of the first visible child; with no children the list padding gives an
            // offset of zero.
            val top = list.getChildAt(0)?.top ?: list.paddingTop
            val anchorKey = oldSnapshot.getOrNull(firstIndex)?.key

            // Drops queued taps so one aimed at an old row cannot land on whichever row now takes
            // its place.
            list.cancelPendingInputEvents()
            dialog.items = entries
            (list.adapter as BaseAdapter).notifyDataSetChanged()

            // Only done when scrolled; e.g. keys a,b,c,d with c first (index 2), and x inserted in
            // front, c is found at 3; if c was removed, index 2 is kept, clamped to a two-row list
            // as 1.
            if (firstIndex > 0 && anchorKey != null) {
                val restored = entries.indexOfFirst { it.key == anchorKey }.let { exact ->
                    if (exact >= 0) exact else firstIndex.coerceAtMost(entries.lastIndex)
                }
                // Subtracting the padding restores the same pixel offset the row had before the
                // change.
                list.setSelectionFromTop(restored, top - list.paddingTop)
            }
            // Reached only when new rows were actually applied.
            dialog.updatePosition()
        }

        private fun dismissLiveChoicesOnUi(module: CategoryMenuModule, session: Int) {
            // A dismissal for a session that is no longer open does nothing.
            if (module.liveSession != session) return
            module.menu?.dismiss()
        }

        private fun invalidateOnUi(module: CategoryMenuModule) {
            module.menu?.dismiss()
        }

        /** The UI-thread step of invalidate() as DispatchRunnable3 kind 25 runs it. */
        @JvmStatic
        fun forwardInvalidate(module: CategoryMenuModule) = invalidateOnUi(module)

        /**
         * A missing key reads as false.
         */
        private fun ReadableMap.toLiveRowsFlag(name: String): Boolean =
            hasKey(name) && getBoolean(name)

        private fun presentCancel(session: Int?, promise: Promise) {
            // -1 for index-based menus, null for live ones, matching what their dismiss listener
            // would resolve.
            if (session == null) promise.resolve(-1) else promise.resolve(null)
        }
    }
}
