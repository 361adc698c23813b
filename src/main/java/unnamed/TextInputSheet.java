package unnamed;

/** A sheet that asks the user for text; callback, when set, runs once the sheet is done with. */
public final class TextInputSheet {
    public Action callback;

    public TextInputSheet(Action callback) {
        this.callback = callback;
    }
}
