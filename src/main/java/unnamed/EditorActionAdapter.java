/*
 * Adapts a text view's editor-action callback by pairing it with one fixed edit text and themed
 * context. The static TextInputEditorActions.onEditorAction does the real handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.facebook.react.views.textinput.ReactTextInputManager;

/* Forwards editor actions to ReactTextInputManager. */
public final class EditorActionAdapter implements TextView.OnEditorActionListener {

  public final com.facebook.react.views.textinput.ReactEditText editor;
  public final com.facebook.react.uimanager.ThemedReactContext context;

  public EditorActionAdapter(com.facebook.react.uimanager.ThemedReactContext context, com.facebook.react.views.textinput.ReactEditText editor) {
    this.editor = editor;
    this.context = context;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // The returned boolean is the listener's consumed flag, so whatever the delegate returns
    // decides whether the action is consumed.
    return TextInputEditorActions.onEditorAction(this.editor, this.context, textView, actionId, keyEvent);
  }
}
