package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A context-menu action of a block: kind 0 copies the block's plain text, kind 1 its Markdown.
 * Nothing is copied while that text is null or empty.
 */
public final class ClipboardAction implements Function0<Unit> {
    public final CopyableBlock session;
    public final ClipboardManager clipboard;
    public final int kind;

    public ClipboardAction(CopyableBlock session, ClipboardManager clipboard, int kind) {
        this.session = session;
        this.clipboard = clipboard;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        String text = kind == 0 ? session.plainText : session.markdown;
        if (text != null && text.length() > 0) {
            clipboard.setPrimaryClip(ClipData.newPlainText(session.clipLabel, text));
        }
        return Unit.INSTANCE;
    }
}
