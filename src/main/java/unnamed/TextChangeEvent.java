package unnamed;

import java.util.List;

/**
 * One typed change of an editor's text: where it happened (count characters from start replaced
 * before characters), the new text, the selection before the change and the inline and block
 * styles active for the typed text.
 */
public final class TextChangeEvent {
    public final int start;
    public final int before;
    public final int count;
    public final String text;
    public final int selectionStartBefore;
    public final int selectionEndBefore;
    public final List<String> inlineStyles;
    public final List<String> blockStyles;

    public TextChangeEvent(int start, int before, int count, String text, int selectionStartBefore,
            int selectionEndBefore, List<String> inlineStyles, List<String> blockStyles) {
        this.start = start;
        this.before = before;
        this.count = count;
        this.text = text;
        this.selectionStartBefore = selectionStartBefore;
        this.selectionEndBefore = selectionEndBefore;
        this.inlineStyles = inlineStyles;
        this.blockStyles = blockStyles;
    }
}
