package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards text typed into an {@link EditorView} as {@link TextChangeEvent}s while no edit session
 * is running.
 */
public final class EditTextWatcher implements TextWatcher {

    /**
     * start, before and count hold the arguments of the last beforeTextChanged call so that
     * afterTextChanged can report them.
     */
    public final EditorView editor;
    public int start;
    public int before;
    public int count;

    public EditTextWatcher(EditorView editor) {
        super();
        this.editor = editor;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Do nothing while an edit session is running.
        if (editor.getEditSession().state != EditState.Idle) return;

        final int start = this.start;
        final int before = this.before;
        final int count = this.count;

        // Skip changes made while another change is being processed.
        if (editor.changeState.state != EditState.Idle) {
            return;
        }

        // `EditText.getText()` returns the editable attached to the view
        final Editable editableText = editor.getText();
        final String newText = editableText != null ? editableText.toString() : "";

        // Nothing to report if the text is unchanged.
        if (newText.equals(editor.lastText)) {
            return;
        }

        // Marks a change as being processed, so a change the listener makes to the text is skipped
        // by both callbacks here.
        editor.changeState.state = EditState.Processing;

        try {
            final TextChangeEvent event = new TextChangeEvent(
                start,
                before,
                count,
                newText,
                editor.selectionStartBefore,
                editor.selectionEndBefore,
                ListUtils.toList(editor.inlineStyles),
                ListUtils.toList(editor.blockStyles)
            );

            editor.textChangeListener.onTextChange(event);

            // The listener returned, so the change is complete and counts as made.
            editor.changeState.changeInProgress = false;
            editor.changeState.changed = true;

            // Remember the text now shown, keeping the reported one if no text is attached.
            final Editable newEditable = editor.getText();
            // The text is read again because the listener may have changed it; comparing against
            // it stops that change from being reported again.
            editor.lastText = newEditable != null ? newEditable.toString() : newText;
        } finally {
            // Runs even if the listener throws, so later changes are never blocked.
            editor.changeState.state = EditState.Idle;
        }

        // Called only after the state is back to Idle, and not when the listener throws.
        editor.notifyTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Do nothing while an edit session is running.
        if (editor.getEditSession().state != EditState.Idle) return;

        // The offsets are stored even during a nested change; only the selection capture below is
        // skipped.
        this.start = start;
        this.before = before;
        this.count = count;

        // Record the selection before the change, unless another change is being processed.
        if (editor.changeState.state != EditState.Idle) {
            return;
        }

        editor.changeState.changeInProgress = true;
        editor.selectionStartBefore = editor.getSelectionStart();
        editor.selectionEndBefore = editor.getSelectionEnd();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Do nothing while an edit session is running.
        if (editor.getEditSession().state != EditState.Idle) return;

        // Request a layout update for the changed text.
        editor.getLayoutManager().requestUpdate();
    }
}
