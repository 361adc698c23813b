/*
 * Registers PhoneTabView with React under the name "SeeClapPhoneTabGlass" and forwards two boolean
 * props to it. Because createViewInstance always builds a PhoneTabView, the casts in the setters
 * hold for any view this manager creates.
 */
package com.norverix.seeclap.phonetabs

import com.facebook.react.views.view.ReactViewManager

import unnamed.PhoneTabView
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.uimanager.ThemedReactContext

class PhoneTabGlassManager : ReactViewManager() {

    override fun getName(): String = "SeeClapPhoneTabGlass"

    public override fun createViewInstance(context: ThemedReactContext): ReactViewGroup =
        PhoneTabView(context)

    @ReactProp(name = "menuVisible")
    fun setMenuVisible(view: ReactViewGroup, visible: Boolean) {
        (view as PhoneTabView).setMenuVisible(visible)
    }

    @ReactProp(name = "sampleCatalogue")
    fun setSampleCatalogue(view: ReactViewGroup, enabled: Boolean) {
        (view as PhoneTabView).setSampleCatalogue(enabled)
    }
}
