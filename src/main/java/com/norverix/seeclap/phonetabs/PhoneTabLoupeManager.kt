/*
 * Maps a React Native component onto SegmentedTabView. Each prop setter passes its value unchanged
 * to the matching view setter. The view's topTabGesture event reaches JavaScript as onTabGesture.
 * The component name and the overflow flag come from the constructor, so one class can register
 * under different names, with overflow fixed for every view it creates.
 */
package com.norverix.seeclap.phonetabs

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager

import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.SegmentedTabView
import com.facebook.react.uimanager.ThemedReactContext

class PhoneTabLoupeManager(
    private val componentName: String = "SeeClapPhoneTabLoupe",
    private val overflow: Boolean = false,
) : SimpleViewManager<SegmentedTabView>() {

    /**
     * Must match the name the JavaScript side requests; defaults to SeeClapPhoneTabLoupe.
     */
    override fun getName(): String = componentName

    public override fun createViewInstance(context: ThemedReactContext): SegmentedTabView =
        SegmentedTabView(context, overflow)

    @ReactProp(name = "segmentBounds")
    fun bounds(view: SegmentedTabView, value: ReadableArray?) {
        // Null arrives when the prop is unset or removed, and it is passed on for the view to
        // handle.
        view.setSegments(value)
    }

    @ReactProp(name = "dark")
    fun dark(view: SegmentedTabView, value: Boolean) {
        view.setDark(value)
    }

    @ReactProp(name = "tabCount")
    fun count(view: SegmentedTabView, value: Int) {
        view.setTabCount(value)
    }

    @ReactProp(name = "scrollable")
    fun scrollable(view: SegmentedTabView, value: Boolean) {
        view.setScrollable(value)
    }

    @ReactProp(name = "reduceMotion")
    fun motion(view: SegmentedTabView, value: Boolean) {
        view.setReduceMotion(value)
    }

    @ReactProp(name = "circularLoupe")
    fun circular(view: SegmentedTabView, value: Boolean) {
        view.setCircular(value)
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> =
        mutableMapOf(
            Pair(
                "topTabGesture",
                mapOf("registrationName" to "onTabGesture"),
            )
        )
}
