/*
 * Native view manager for the playlist destination boundary view. Props set the transition id, the
 * opening sequence number and the destination key. After each prop update, the view's
 * TransitionKey is rebuilt and compared with the previous one. When it changes,
 * PlaylistBackTransition is told that the old key has completed, and the view is redrawn.
 */
package com.norverix.seeclap.playlisttransition

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.DestinationBoundaryView
import unnamed.PlaylistBackTransition
import unnamed.TransitionKey

class DestinationBoundaryManager : ViewGroupManager<DestinationBoundaryView>() {
  override fun getName(): String = "SeeClapPlaylistDestinationBoundary"

  /**
   * Empty strings keep the view without a TransitionKey until JavaScript supplies real props.
   */
  override fun createViewInstance(context: ThemedReactContext): DestinationBoundaryView =
    DestinationBoundaryView(context).apply {
      transitionId = ""
      destinationKey = ""
    }

  @ReactProp(name = "transitionId")
  fun id(view: DestinationBoundaryView, value: String?) {
    view.transitionId = value ?: ""
  }

  @ReactProp(name = "openingSeq")
  fun seq(view: DestinationBoundaryView, value: Int) {
    view.openingSeq = value
  }

  @ReactProp(name = "destinationKey")
  fun key(view: DestinationBoundaryView, value: String?) {
    view.destinationKey = value ?: ""
  }

  override fun onAfterUpdateTransaction(view: DestinationBoundaryView) {
    super.onAfterUpdateTransaction(view)
    val id = view.transitionId
    val openingSeq = view.openingSeq
    val destinationKey = view.destinationKey
    // All three values must be present, for example an openingSeq of 0 gives a null key even with
    // an id and a destination key set.
    val current = if (id.isEmpty() || destinationKey.isEmpty() || openingSeq <= 0) null else TransitionKey(id, openingSeq, destinationKey)
    // Updates that leave the key unchanged do nothing, so the completion callback runs once for
    // each key.
    if (current == view.key) return

    view.key?.let { PlaylistBackTransition.onPendingCompleted(view, it) }
    view.key = current
    view.invalidate()
  }
}
