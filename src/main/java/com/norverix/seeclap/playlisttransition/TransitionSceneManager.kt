/*
 * Registers TransitionSceneView as the React Native view group SeeClapPlaylistTransitionScene,
 * with sceneId as its only prop. New views start with an empty sceneId, and a null prop also maps
 * to empty, so the view never holds null.
 */
package com.norverix.seeclap.playlisttransition

import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp as PropAnnotation
import com.facebook.react.uimanager.ThemedReactContext
import unnamed.TransitionSceneView

internal class TransitionSceneManager : ViewGroupManager<TransitionSceneView>() {
  override fun getName(): String = "SeeClapPlaylistTransitionScene"

  override fun createViewInstance(context: ThemedReactContext): TransitionSceneView =
    TransitionSceneView(context).apply { sceneId = "" }

  @PropAnnotation(name = "sceneId")
  fun scene(view: TransitionSceneView, value: String?) { view.sceneId = value.orEmpty() }
}
