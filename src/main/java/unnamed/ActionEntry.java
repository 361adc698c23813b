package unnamed;

/** An action a node offers: its label for accessibility and the function that runs it. */
public final class ActionEntry {
    public final String label;
    public final Object action;

    public ActionEntry(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
