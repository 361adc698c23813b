/*
 * Exposes a focus-region view to React, creating a FocusRegionView for each instance and passing
 * each prop straight to a setter on the view. After each update transaction it re-shows regions
 * that are not revealed on activation, refreshes the region's focus registration and, when
 * restoreToken has changed, arms or disarms a pending focus restore and asks the scope to refresh.
 * Two direct events, topRegionFocus and topMissingNeighbor, are exported to JS as onRegionFocus
 * and onMissingNeighbor. When a view is dropped, its focus listener and scope registration are
 * removed before the base class tears it down.
 */
package com.norverix.seeclap.categoryfocus

import android.os.SystemClock
import android.view.View
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import unnamed.FocusRegionView

/**
 * View manager for category focus regions.
 */
class CategoryFocusRegionManager : ReactViewManager() {
    companion object {
        const val NAME = "CategoryFocusRegion"
    }

    override fun getName(): String = NAME

    override fun createViewInstance(reactContext: ThemedReactContext): ReactViewGroup =
        FocusRegionView(reactContext)

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        val eventTypes = HashMap<String, Any>()
        // The superclass map may be null, so it is merged only when present; the two entries below
        // are added after it and replace any parent entries with the same keys.
        super.getExportedCustomDirectEventTypeConstants()?.let { eventTypes.putAll(it) }
        eventTypes["topRegionFocus"] = MapBuilder.of("registrationName", "onRegionFocus")
        eventTypes["topMissingNeighbor"] = MapBuilder.of("registrationName", "onMissingNeighbor")
        return eventTypes
    }

    /**
     * The view is marked detached and its global focus listener is removed before it leaves its
     * scope, and the scope reference is cleared, all before the superclass drops the view.
     */
    override fun onDropViewInstance(view: ReactViewGroup) {
        if (view is FocusRegionView) {
            view.attached = false
            view.viewTreeObserver.removeOnGlobalFocusChangeListener(view.focusChangeListener)
            view.focusScope?.unregister(view)
            view.focusScope = null
        }
        super.onDropViewInstance(view)
    }

    /**
     * Applies the props of one update transaction to the region's focus state.
     */
    override fun onAfterUpdateTransaction(view: ReactViewGroup) {
        super.onAfterUpdateTransaction(view)
        if (view !is FocusRegionView) return
        // This runs only while visibilityInitialized is true, and clearing that flag stops it from
        // running again until something sets it back.
        if (!view.revealWhenActive && view.visibilityInitialized) {
            // Regions that are not revealed on activation are shown again right away.
            view.updateCount += 1
            view.visibilityInitialized = false
            view.visibility = View.VISIBLE
            view.alpha = 1f
        }
        // Registration is refreshed on every transaction, ahead of the token check, so changes
        // such as a new scopeKey take effect even when restoreToken has not changed.
        view.updateFocusRegistration()
        // A token that was already handled is ignored. For example, if token 3 was handled, a
        // later transaction that still carries 3 returns here, and a transaction with 4 re-arms.
        if (view.lastEventSeq == view.restoreToken) return
        view.lastEventSeq = view.restoreToken
        // A new positive restore token on an enabled region arms a restore for 1.5 seconds.
        view.pendingRestore = view.restoreToken > 0 && view.regionEnabled
        // The deadline is set even when pendingRestore is false; a token of 0 or a disabled region
        // only disarms the restore.
        view.pendingRestoreUntil = SystemClock.uptimeMillis() + 1500L
        view.forceVisible = view.pendingRestore
        // While a restore is being forced, the remembered focus target is dropped.
        if (view.forceVisible) view.lastFocusedRef = null
        view.focusScope?.refresh()
    }

    @ReactProp(name = "scopeKey")
    fun setScopeKey(view: FocusRegionView, value: String?) { view.setScopeKey(value.orEmpty()) }

    @ReactProp(name = "bindingKey")
    fun setBindingKey(view: FocusRegionView, value: String?) { view.setBindingKey(value.orEmpty()) }

    @ReactProp(name = "enabled", defaultBoolean = true)
    fun setRegionEnabled(view: FocusRegionView, value: Boolean) { view.setRegionEnabled(value) }

    @ReactProp(name = "preferSeedOnEntry")
    fun setPreferSeedOnEntry(view: FocusRegionView, value: Boolean) {
        view.setPreferSeedOnEntry(value)
    }

    @ReactProp(name = "revealWhenActive")
    fun setRevealWhenActive(view: FocusRegionView, value: Boolean) {
        view.setRevealWhenActive(value)
    }

    @ReactProp(name = "regionRole")
    fun setRegionRole(view: FocusRegionView, value: String?) { view.setRoleName(value ?: "body") }

    /**
     * When the prop is absent, the order is -1.
     */
    @ReactProp(name = "order", defaultInt = -1)
    fun setOrder(view: FocusRegionView, value: Int) { view.setOrder(value) }

    @ReactProp(name = "sectionKey")
    fun setSectionKey(view: FocusRegionView, value: String?) { view.setSectionKey(value.orEmpty()) }

    @ReactProp(name = "sectionCount", defaultInt = 0)
    fun setSectionCount(view: FocusRegionView, value: Int) { view.setSectionCount(value) }

    @ReactProp(name = "preferredTag", defaultDouble = 0.0)
    fun setPreferredTag(view: FocusRegionView, value: Double) {
        view.setPreferredTag(value)
    }

    @ReactProp(name = "restoreToken", defaultInt = 0)
    fun setRestoreToken(view: FocusRegionView, value: Int) { view.setRestoreToken(value) }

    @ReactProp(name = "idleMilliseconds", defaultInt = 1_000)
    fun setIdleMilliseconds(view: FocusRegionView, value: Int) {
        // The prop arrives as an Int and is widened to Long for the view.
        view.setIdleMilliseconds(value.toLong())
    }
}
