/*
 * Registers PlaylistGlassFaceView with React under the name SeeClapPlaylistGlassFace and passes
 * its surface color prop to the view.
 */
package com.norverix.seeclap.categorymenu

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.PlaylistGlassFaceView

/** View manager for the playlist glass face view. */
class PlaylistFaceManager : SimpleViewManager<PlaylistGlassFaceView>() {
    override fun getName(): String = "SeeClapPlaylistGlassFace"

    override fun createViewInstance(context: ThemedReactContext): PlaylistGlassFaceView =
        PlaylistGlassFaceView(context)

    /**
     * Because of the "Color" custom type, React converts the JS color into an Int before the
     * setter runs.
     */
    @ReactProp(name = "surface", customType = "Color")
    fun setSurface(view: PlaylistGlassFaceView, value: Int) = view.setSurface(value)
}
