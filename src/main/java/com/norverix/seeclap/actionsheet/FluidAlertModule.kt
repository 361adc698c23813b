/*
 * Serves React Native's DialogManagerAndroid module from JavaScript alert options, building a
 * DialogParams that is handed to host on the UI thread. showAlert fills two index-aligned lists:
 * the entries to display, and the action code reported when each entry is pressed. The companion
 * functions turn a pressed index back into its action, or report a failure, and both do nothing
 * once the React instance has gone. initialize and invalidate each post a LifecycleRunnable for
 * host to the UI thread.
 */
package com.norverix.seeclap.actionsheet

import android.content.DialogInterface
import com.facebook.fbreact.specs.NativeDialogManagerAndroidSpec
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import unnamed.ButtonItem
import unnamed.CallbackDispatcher2
import unnamed.DialogParams
import unnamed.LifecycleRunnable
import unnamed.SystemBarStyleManager
import unnamed.TaskDispatcher

@ReactModule(
  canOverrideExistingModule = true,
  name = "DialogManagerAndroid",
)
class FluidAlertModule(
  context: ReactApplicationContext,
  private val host: SystemBarStyleManager,
) : NativeDialogManagerAndroidSpec(context) {
  override fun canOverrideExistingModule(): Boolean = true

  override fun initialize() {
    super.initialize()
    UiThreadUtil.runOnUiThread(LifecycleRunnable(host, 1))
  }

  override fun invalidate() {
    UiThreadUtil.runOnUiThread(LifecycleRunnable(host, 0))
    super.invalidate()
  }

  /**
   * Event names map to themselves, and the button keys expose the DialogInterface codes so
   * JavaScript can compare them with the reported action.
   */
  public override fun getTypedExportedConstants(): Map<String, Any> = mapOf(
    "buttonClicked" to "buttonClicked",
    "dismissed" to "dismissed",
    BUTTON_POSITIVE_KEY to DialogInterface.BUTTON_POSITIVE,
    BUTTON_NEGATIVE_KEY to DialogInterface.BUTTON_NEGATIVE,
    BUTTON_NEUTRAL_KEY to DialogInterface.BUTTON_NEUTRAL,
  )

  override fun showAlert(
    options: ReadableMap,
    errorCallback: Callback,
    actionCallback: Callback,
  ) {
    // Entry i of itemActions is what gets reported when displayButtons entry i is pressed, so both
    // lists must grow together.
    val itemActions = ArrayList<Int>()
    val displayButtons = ArrayList<ButtonItem>()
    val optionArray = options.takeIf { it.hasKey("items") && !it.isNull("items") }?.getArray("items")
    // Items are added only when there is no message, but singleChoice below still follows whether
    // the items key was present at all.
    if (optionArray != null && options.text("message").isEmpty()) {
      repeat(optionArray.size()) { index ->
        val text = optionArray.getString(index).orEmpty()
        // An item such as "✓ Red" is shown as "Red" and passed true as the second ButtonItem
        // argument.
        if (text.startsWith(CHECKED_PREFIX))
          displayButtons.add(ButtonItem(text.removePrefix(CHECKED_PREFIX), true))
        else
          displayButtons.add(ButtonItem(text))
        // List items report their own position, so the third item reports 2.
        itemActions.add(index)
      }
    }

    val singleChoice = optionArray == null
    val positive = button(options, "buttonPositive", DialogInterface.BUTTON_POSITIVE)
    val neutral = button(options, "buttonNeutral", DialogInterface.BUTTON_NEUTRAL)
    val negative = button(options, "buttonNegative", DialogInterface.BUTTON_NEGATIVE)
    // Item lists put the positive button last.
    val buttons = if (singleChoice) listOfNotNull(positive, neutral, negative) else listOfNotNull(neutral, negative, positive)
    // With items A and B plus negative and positive buttons, displayButtons is A, B, negative,
    // positive and itemActions is 0, 1, BUTTON_NEGATIVE, BUTTON_POSITIVE.
    buttons.forEach { (button, action) ->
      displayButtons.add(button)
      itemActions.add(action)
    }

    // Only plain alerts get a cancelIndex: with positive and negative buttons the negative sits at
    // index 1; otherwise it is null.
    val negativeIndex = itemActions.indexOf(DialogInterface.BUTTON_NEGATIVE).takeIf { singleChoice && it >= 0 }
    // Cancelable defaults to true when the key is missing or null.
    val dialog = DialogParams(
      title = options.text("title"),
      options = displayButtons,
      message = options.text("message"),
      cancelable = !options.hasKey("cancelable") || options.isNull("cancelable") || options.getBoolean("cancelable"),
      single = singleChoice,
      cancelIndex = negativeIndex,
    )
    val select = CallbackDispatcher2(1, this, itemActions, actionCallback)
    val failure = CallbackDispatcher2(2, this, errorCallback, actionCallback)
    UiThreadUtil.runOnUiThread(TaskDispatcher(host, select, dialog, failure, 7))
  }

  private fun button(
    options: ReadableMap,
    mode: String,
    item: Int,
  ): Pair<ButtonItem, Int>? {
    // A missing or null label means that button is left out.
    if (!options.hasKey(mode) || options.isNull(mode)) return null
    // Only the positive button is marked preferred.
    return ButtonItem(options.text(mode), preferred = item == DialogInterface.BUTTON_POSITIVE) to item
  }

  /**
   * Missing keys, nulls and null strings all read as "".
   */
  private fun ReadableMap.text(name: String): String =
    if (hasKey(name) && !isNull(name)) getString(name).orEmpty() else ""

  companion object {
    private const val BUTTON_POSITIVE_KEY = "buttonPositive"
    private const val BUTTON_NEGATIVE_KEY = "buttonNegative"
    private const val BUTTON_NEUTRAL_KEY = "buttonNeutral"
    private const val CHECKED_PREFIX = "\u2713 "

    @JvmStatic
    fun onAlertButtonPressed(module: FluidAlertModule, actions: ArrayList<Int>, callback: Callback, button: Int) {
      if (!module.reactApplicationContext.hasActiveReactInstance()) return
      // An index outside the actions list is reported as a dismissal rather than a click.
      val action = actions.getOrNull(button)
      if (action == null) callback.invoke("dismissed")
      else callback.invoke("buttonClicked", action)
    }

    @JvmStatic
    fun onAlertFailed(module: FluidAlertModule, onError: Callback, onAction: Callback, error: Exception) {
      if (!module.reactApplicationContext.hasActiveReactInstance()) return
      // The error callback fires first, then the action callback receives a dismissal.
      onError.invoke("Unable to present the Android dialog")
      onAction.invoke("dismissed")
    }
  }
}
