/*
 * Exposes a React Native module named TvPlayerFocus whose only constant tells JavaScript that
 * verticalKeys is true.
 */
package com.norverix.seeclap.playerfocus

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class TvPlayerFocusModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName(): String = "TvPlayerFocus"

  override fun getConstants(): Map<String, Any> = mapOf("verticalKeys" to true)
}
