package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.facebook.react.views.textinput.ReactTextInputManager;

/* Forwards editor actions to ReactTextInputManager. */
public final class EditorActionAdapter implements TextView.OnEditorActionListener {

  public final TextInputEditor editor;
  public final ThemedContext context;

  public EditorActionAdapter(ThemedContext context, TextInputEditor editor) {
    this.editor = editor;
    this.context = context;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    return ReactTextInputManager.b(this.editor, this.context, textView, actionId, keyEvent);
  }
}
