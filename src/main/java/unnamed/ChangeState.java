package unnamed;

/**
 * The state of the typed change an editor is handling: its phase, whether a change has started
 * (the selection before it was recorded) and whether a change was reported since the flag was
 * last cleared.
 */
public final class ChangeState {
    public EditState state = EditState.Idle;
    public boolean changeInProgress;
    public boolean changed;
}
