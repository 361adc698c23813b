package unnamed;

/**
 * An editor's edit session: while its state is not {@link EditState#Idle} (text is being set or
 * styled as one edit), the editor's text watcher ignores the changes.
 */
public final class EditSession {
    public EditState state = EditState.Idle;
}
