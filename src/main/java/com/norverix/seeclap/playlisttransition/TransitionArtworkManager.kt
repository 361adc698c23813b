/*
 * Exposes an ImageBackdropView to React Native as SeeClapPlaylistTransitionArtwork and copies each
 * JS prop onto the view after normalizing it. Null strings become empty, anchorX is kept within
 * 0..1, cornerRadius is made non-negative and scaled by screen density, and image maps pass
 * through ImageSourceMapper. The setters only store values. Once React Native has applied a whole
 * batch of props, onAfterUpdateTransaction calls refresh, so the view acts on the finished set
 * rather than on each prop in turn.
 */
package com.norverix.seeclap.playlisttransition

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import kotlin.math.max
import unnamed.ImageBackdropView
import unnamed.ImageSourceMapper
import unnamed.MathUtils
import com.facebook.react.uimanager.annotations.ReactProp as PropAnnotation
import com.facebook.react.uimanager.ThemedReactContext

internal class TransitionArtworkManager : SimpleViewManager<ImageBackdropView>() {
  override fun getName(): String = "SeeClapPlaylistTransitionArtwork"

  override fun createViewInstance(context: ThemedReactContext): ImageBackdropView = ImageBackdropView(context)

  @PropAnnotation(name = "sceneId")
  fun sceneId(view: ImageBackdropView, value: String?) { view.sceneId = value.orEmpty() }

  @PropAnnotation(name = "sourceId")
  fun sourceId(view: ImageBackdropView, value: String?) { view.sourceId = value.orEmpty() }

  @PropAnnotation(name = "assetGeneration")
  fun generation(view: ImageBackdropView, value: String?) { view.assetGeneration = value.orEmpty() }

  @PropAnnotation(name = "tv")
  fun tv(view: ImageBackdropView, value: Boolean) { view.tv = value }

  @PropAnnotation(name = "displayEligible")
  fun display(view: ImageBackdropView, value: Boolean) { view.setDisplayEligible(value) }

  @PropAnnotation(name = "preparationEligible")
  fun preparation(view: ImageBackdropView, value: Boolean) { view.preparationEligible = value }

  @PropAnnotation(name = "anchorX", defaultDouble = 0.5)
  fun anchor(view: ImageBackdropView, value: Double) {
    // A NaN or infinite value falls back to the 0.5 default, and finite values are clamped: 1.7
    // becomes 1.0 and -0.2 becomes 0.0.
    view.anchorX = if (value.isFinite()) MathUtils.clamp(value, 0.0, 1.0) else 0.5
  }

  @PropAnnotation(name = "cornerRadius")
  fun radius(view: ImageBackdropView, value: Float) {
    // The radius arrives in dp and is stored in pixels, so 8 at density 2.5 gives 20. Negative or
    // non-finite input becomes 0.
    view.cornerRadius = (if (value.isFinite()) max(0f, value) else 0f) * view.resources.displayMetrics.density
  }

  @PropAnnotation(name = "imageSource")
  fun image(view: ImageBackdropView, value: ReadableMap?) {
    view.imageSource = ImageSourceMapper.map(value)
  }

  @PropAnnotation(name = "largeSource")
  fun large(view: ImageBackdropView, value: ReadableMap?) {
    view.largeSource = ImageSourceMapper.map(value)
  }

  override fun onAfterUpdateTransaction(view: ImageBackdropView) {
    super.onAfterUpdateTransaction(view)
    view.refresh()
  }
}
