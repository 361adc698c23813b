/*
 * Bridges JavaScript to a native choice sheet under the module name "SeeClapActionSheet". Each
 * call is turned into a task posted to the UI thread against the shared SystemBarStyleManager
 * host. show and showOptions differ only in how they build the button list. Both pass through
 * present, which wraps the promise in a select and a failure PromiseCallback. The companion
 * functions then resolve the promise with the chosen index or reject it with code
 * "dialog_unavailable".
 */
package com.norverix.seeclap.actionsheet

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import unnamed.ButtonItem
import unnamed.ButtonItemParser
import unnamed.DialogColors
import unnamed.DialogParams
import unnamed.LifecycleRunnable
import unnamed.PromiseCallback
import unnamed.SwitchTask
import unnamed.SystemBarStyleManager
import unnamed.TaskDispatcher

class ActionSheetModule(
  context: ReactApplicationContext,
  private val host: SystemBarStyleManager,
) : ReactContextBaseJavaModule(context) {
  override fun getName(): String = MODULE_NAME

  override fun initialize() {
    super.initialize()
    UiThreadUtil.runOnUiThread(LifecycleRunnable(host, 1))
  }

  override fun invalidate() {
    // Posted before super.invalidate, as the counterpart of the post made in initialize.
    UiThreadUtil.runOnUiThread(LifecycleRunnable(host, 0))
    super.invalidate()
  }

  @ReactMethod
  fun setPalette(colors: ReadableMap) {
    // Both modes must be complete, otherwise the call returns without posting anything.
    val light = readPalette(colors, "light") ?: return
    val dark = readPalette(colors, "dark") ?: return
    UiThreadUtil.runOnUiThread(SwitchTask(3, host, light, dark))
  }

  @ReactMethod
  fun show(title: String?, items: ReadableArray, cancelLabel: String?, promise: Promise) {
    // Entries starting with a check mark and a space become checked items with the prefix removed,
    // e.g. "✓ Name" gives ButtonItem("Name", true); null entries become empty labels.
    val buttons = (0 until items.size()).map { index ->
      val text = items.getString(index).orEmpty()
      if (text.startsWith(CHECKED_PREFIX)) ButtonItem(text.removePrefix(CHECKED_PREFIX), true)
      else ButtonItem(text)
    }
    present(title, buttons, cancelLabel, promise)
  }

  @ReactMethod
  fun showOptions(
    title: String?,
    items: ReadableArray,
    cancelLabel: String?,
    promise: Promise,
  ) {
    present(title, ButtonItemParser.parse(items), cancelLabel, promise)
  }

  private fun present(
    title: String?,
    items: List<ButtonItem>,
    cancel: String?,
    promise: Promise,
  ) {
    // A null title is sent as an empty string, while a null cancel label is passed on as null.
    val request = DialogParams(title.orEmpty(), items, cancel)
    val select = PromiseCallback(0, promise)
    val failure = PromiseCallback(1, promise)
    UiThreadUtil.runOnUiThread(TaskDispatcher(host, select, request, failure, 7))
  }

  // Returns null unless every colour of the mode is present.
  private fun readPalette(map: ReadableMap, key: String): DialogColors? {
    val mode = map.getMap(key) ?: return null
    val keys = listOf("surface", "text", "secondary", "border", "fill", "primary", "onPrimary", "accentText", "danger")
    // One missing or null key, out of the nine, makes the whole mode null.
    if (!keys.all { mode.hasKey(it) && !mode.isNull(it) }) return null
    return DialogColors(
      mode.int("surface"),
      mode.int("text"),
      mode.int("secondary"),
      mode.int("border"),
      mode.int("fill"),
      mode.int("primary"),
      mode.int("onPrimary"),
      mode.int("accentText"),
      mode.int("danger"),
    )
  }

  /**
   * Colours arrive as JS numbers, so going through Long keeps the low 32 bits: 4294901760
   * (0xFFFF0000) becomes -65536, whereas Double.toInt would clamp it to Int.MAX_VALUE.
   */
  private fun ReadableMap.int(name: String): Int = getDouble(name).toLong().toInt()

  companion object {
    private const val MODULE_NAME = "SeeClapActionSheet"
    private const val CHECKED_PREFIX = "\u2713 "

    @JvmStatic
    fun onPresentSelected(index: Int, promise: Promise) {
      promise.resolve(index)
    }

    @JvmStatic
    fun onPresentFailed(promise: Promise, error: Exception) {
      // The original exception is kept as the rejection's cause.
      promise.reject("dialog_unavailable", "Unable to present Android choices", error)
    }
  }
}
