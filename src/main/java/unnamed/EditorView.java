package unnamed;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A rich-text editor field. Typed changes reach the listener through an {@link EditTextWatcher}
 * together with the selection before the change and the inline and block styles active for the
 * typed text; the selection after a change follows when it moved.
 */
public class EditorView extends AppCompatEditText {
    public final ChangeState changeState = new ChangeState();
    public final Set<String> inlineStyles = new LinkedHashSet<>();
    public final Set<String> blockStyles = new LinkedHashSet<>();
    public final TextChangeListener textChangeListener;
    public String lastText = "";
    public int selectionStartBefore;
    public int selectionEndBefore;

    private final EditSession editSession = new EditSession();
    private final EditorLayoutUpdater layoutManager = new EditorLayoutUpdater(this);
    private int reportedSelectionStart = -1;
    private int reportedSelectionEnd = -1;

    public EditorView(Context context, TextChangeListener textChangeListener) {
        super(context);
        this.textChangeListener = textChangeListener;
        addTextChangedListener(new EditTextWatcher(this));
    }

    public EditSession getEditSession() {
        return editSession;
    }

    public EditorLayoutUpdater getLayoutManager() {
        return layoutManager;
    }

    /** Reports the selection after a change to the listener, when it differs from the last one reported. */
    public void notifyTextChanged() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start == reportedSelectionStart && end == reportedSelectionEnd) {
            return;
        }
        reportedSelectionStart = start;
        reportedSelectionEnd = end;
        textChangeListener.onSelectionChange(start, end);
    }
}
