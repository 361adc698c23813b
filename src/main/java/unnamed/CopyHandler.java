package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A context-menu action of a formula block: kind 0 copies the source as it is, kind 1 as a
 * Markdown display-math block ($$ on the lines around it).
 */
public final class CopyHandler implements Function0<Unit> {
    public final FormulaBlock resolver;
    public final ClipboardManager clipboard;
    public final int kind;

    public CopyHandler(FormulaBlock resolver, ClipboardManager clipboard, int kind) {
        this.resolver = resolver;
        this.clipboard = clipboard;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        String source = resolver.source == null ? "" : resolver.source;
        String text = kind == 0 ? source : "$$\n" + source + "\n$$";
        clipboard.setPrimaryClip(ClipData.newPlainText(resolver.clipLabel, text));
        return Unit.INSTANCE;
    }
}
