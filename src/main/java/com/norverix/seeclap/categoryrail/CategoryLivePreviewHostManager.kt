/*
 * Exposes a native preview host view to React Native as CategoryLivePreviewHost, passing props to
 * the view and routing every child insert or removal into the view's reactChildren container.
 * After each child change the host refreshes observation and then its preview layout, and after
 * each batch of prop updates it recomputes the layout.
 */
package com.norverix.seeclap.categoryrail

import android.view.View
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.common.MapBuilder
import unnamed.PreviewHostView
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.ThemedReactContext

class CategoryLivePreviewHostManager : ViewGroupManager<PreviewHostView>() {
    override fun getName() = "CategoryLivePreviewHost"

    override fun createViewInstance(context: ThemedReactContext): PreviewHostView =
        PreviewHostView(context)

    /**
     * Returning true stops React Native from laying out these children, so the host view has to
     * position them itself.
     */
    override fun needsCustomLayoutForChildren(): Boolean = true

    override fun addView(parent: PreviewHostView, child: View, index: Int) {
        // Children live in reactChildren, not in the host, and getChildCount and getChildAt read
        // the same container so indices stay consistent.
        parent.reactChildren.addView(child, index)
        parent.updateObserving()
        parent.updatePreviewLayout()
    }

    override fun removeViewAt(parent: PreviewHostView, index: Int) {
        parent.reactChildren.removeViewAt(index)
        parent.updateObserving()
        parent.updatePreviewLayout()
    }

    override fun removeAllViews(parent: PreviewHostView) {
        parent.reactChildren.removeAllViews()
        parent.updateObserving()
        parent.updatePreviewLayout()
    }

    override fun getChildCount(parent: PreviewHostView): Int = parent.reactChildren.childCount

    override fun getChildAt(parent: PreviewHostView, index: Int): View =
        parent.reactChildren.getChildAt(index)

    override fun onDropViewInstance(view: PreviewHostView) {
        view.dispose()
        super.onDropViewInstance(view)
    }

    override fun onAfterUpdateTransaction(view: PreviewHostView) {
        super.onAfterUpdateTransaction(view)
        // Runs once a whole batch of props is set, so the layout sees all the new values together.
        view.updatePreviewLayout()
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        MapBuilder.of("topPreviewInvalidated", MapBuilder.of("registrationName", "onPreviewInvalidated"))

    @ReactProp(name = "focusEpoch", defaultDouble = -1.0)
    fun setEpoch(view: PreviewHostView, value: Double) {
        // An unset prop arrives as -1.0 and becomes -1, and fractions are truncated, so 3.9
        // becomes 3.
        view.setFocusEpoch(value.toLong())
    }

    @ReactProp(name = "railID")
    fun setRailID(view: PreviewHostView, value: String?) {
        view.setRailID(value.orEmpty())
    }

    @ReactProp(name = "bindingKey")
    fun setBindingKey(view: PreviewHostView, value: String?) {
        view.bindingKey = value.orEmpty()
    }

    @ReactProp(name = "itemKey")
    fun setItemKey(view: PreviewHostView, value: String?) {
        // Unlike bindingKey, a null itemKey stays null instead of becoming an empty string.
        view.itemKey = value
    }

    @ReactProp(name = "enabled", defaultBoolean = true)
    fun setEnabled(view: PreviewHostView, value: Boolean) {
        view.previewEnabled = value
    }
}
