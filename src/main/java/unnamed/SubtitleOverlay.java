package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The subtitle text drawn over a video. Each new cue moves generation on, and its styled text is
 * built off the main thread; text that arrives for an older generation is dropped. Text that
 * arrives while the overlay is detached waits in pendingText and is shown once it is attached.
 */
public final class SubtitleOverlay extends TextView {
    public long generation;
    public CharSequence pendingText;

    public SubtitleOverlay(Context context) {
        super(context);
    }

    /** Shows text; empty text hides the overlay, so no empty background is drawn. */
    public final void applyText(CharSequence text) {
        pendingText = null;
        setText(text);
        setVisibility(text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CharSequence text = pendingText;
        if (text != null) {
            applyText(text);
        }
    }
}
