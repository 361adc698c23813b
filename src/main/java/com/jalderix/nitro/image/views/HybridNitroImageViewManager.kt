/*
 * Supplies React Native with plain Android views that are each backed by a HybridImageView. The
 * hybrid object stays reachable from its view through a HybridViewHolder stored in a view tag.
 * createViewInstance attaches that holder. updateState looks the holder up, runs beforeUpdate,
 * then pushes props from the new StateWrapper alongside the previous one, then runs afterUpdate.
 * It then saves the new wrapper so the next update can compare against it. Recycling and dropping
 * both clear the saved wrapper, so a reused or dropped view never carries state from its earlier
 * life.
 */
package com.jalderix.nitro.image.views

import android.view.View
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.StateWrapper
import com.margelo.nitro.image.HybridImageView
import com.margelo.nitro.image.views.HybridNitroImageViewStateUpdater
import com.norverix.seeclap.R
import unnamed.Diagnostics
import unnamed.HybridViewHolder
import com.margelo.nitro.views.RecyclableView as RecyclableHybridView
import com.facebook.react.uimanager.ReactStylesDiffMap as g09
import com.facebook.react.uimanager.ThemedReactContext as z5b

class HybridNitroImageViewManager: SimpleViewManager<View>() {
  companion object {
    /**
     * Returns null when the view has no tag under this id or has a tag of another type; callers
     * treat that as a view this manager did not create.
     */
    private fun getHybridViewHolder(view: View): HybridViewHolder? {
      val tag = view.getTag(R.id.associated_hybrid_view_tag)
      return tag as? HybridViewHolder
    }
  }

  override fun getName(): String {
    return "NitroImageView"
  }

  init {
    // Enable view recycling only when the hybrid view type supports it
    if (RecyclableHybridView::class.java.isAssignableFrom(HybridImageView::class.java)) {
      super.setupViewRecycling()
    }
  }

  /**
   * Returns null, so the view is not reused, when the base manager declines or no holder is found.
   * Otherwise the saved wrapper is cleared so the next updateState has no old state, and the same
   * hybrid view's view is handed back for reuse.
   */
  override fun prepareToRecycleView(reactContext: z5b, view: View): View? {
    val recycledView = super.prepareToRecycleView(reactContext, view) ?: return null
    val holder = getHybridViewHolder(recycledView) ?: return null
    val hybridView = holder.hybridView
    holder.stateWrapper = null
    hybridView.prepareForRecycle()
    return hybridView.view
  }

  override fun createViewInstance(reactContext: z5b): View {
    val hybridView = HybridImageView(reactContext)
    val view = hybridView.view
    val holder = HybridViewHolder(hybridView)
    view.setTag(R.id.associated_hybrid_view_tag, holder)
    return view
  }

  override fun updateState(
        view: View,
        props: g09,
        stateWrapper: StateWrapper
  ): Any? {
    // A view without a holder is reported and skipped, and no state is returned to the base
    // manager.
    val holder = getHybridViewHolder(view) ?: run {
      Diagnostics.report(view, " in local views table!", "Couldn't find view ")
        return null
    }
    val hybridView = holder.hybridView
    val oldStateWrapper = holder.stateWrapper

    // Call update cycles
    hybridView.beforeUpdate()

    // Update Nitro Props
    HybridNitroImageViewStateUpdater.updateViewProps(hybridView, stateWrapper, oldStateWrapper)

    // Commit updates
    hybridView.afterUpdate()

    // Stored only after afterUpdate, so during the update the holder still holds the old wrapper
    // that was passed in as the previous state.
    holder.stateWrapper = stateWrapper

    return super.updateState(view, props, stateWrapper)
  }

  /**
   * The `onDropViewInstance` method in React Native is invoked
   * when a view is being removed permanently from the view hierarchy.
   *
   * @param view - The view that is going to be removed.
   */
  override fun onDropViewInstance(view: View) {
    // Null-safe calls let a view without a holder still reach the base drop logic.
    val holder = getHybridViewHolder(view)
    holder?.stateWrapper = null
    holder?.hybridView?.onDropView()
    super.onDropViewInstance(view)
  }
}
