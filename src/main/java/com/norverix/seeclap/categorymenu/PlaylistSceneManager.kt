/*
 * Registers PlaylistGlassSceneView with React as a view group named SeeClapPlaylistGlassScene and
 * passes its active flag to the view.
 */
package com.norverix.seeclap.categorymenu

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.PlaylistGlassSceneView

/** View group manager for the playlist glass scene view. */
class PlaylistSceneManager : ViewGroupManager<PlaylistGlassSceneView>() {
    override fun getName(): String = "SeeClapPlaylistGlassScene"

    override fun createViewInstance(context: ThemedReactContext): PlaylistGlassSceneView =
        PlaylistGlassSceneView(context)

    /**
     * The active prop goes straight to the view; when the prop is absent, React uses the default
     * false.
     */
    @ReactProp(name = "active")
    fun setActive(view: PlaylistGlassSceneView, value: Boolean) = view.setActive(value)
}
