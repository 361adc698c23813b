/*
 * Builds the Google Cast configuration, targeting the default media receiver. Its media
 * notification offers a playback toggle and stop-casting, both shown in the compact view as
 * indices 0 and 1. It skips in 10-second steps and opens MainActivity when tapped.
 */
package com.norverix.seeclap.cast

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.norverix.seeclap.MainActivity

class CastOptionsProvider : OptionsProvider {

  override fun getCastOptions(context: Context): CastOptions {
    val notificationOptions =
      NotificationOptions.Builder()
        .setActions(
          listOf(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK, MediaIntentReceiver.ACTION_STOP_CASTING),
          intArrayOf(0, 1),
        )
        .setSkipStepMs(10000L)
        .setTargetActivityClassName(MainActivity::class.java.name)
        .build()
    val mediaOptions =
      CastMediaOptions.Builder()
        .setNotificationOptions(notificationOptions)
        .build()

    return CastOptions.Builder()
      .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
      .setCastMediaOptions(mediaOptions)
      .build()
  }

  /**
   * Null means no session providers are added beyond the Cast one.
   */
  override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
