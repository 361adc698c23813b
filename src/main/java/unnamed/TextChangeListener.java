package unnamed;

/** Receives an editor's typed text changes and the selection that follows them. */
public interface TextChangeListener {

    void onTextChange(TextChangeEvent event);

    void onSelectionChange(int start, int end);
}
