package unnamed;

/** Whether an editor is idle or busy with a change that its text watcher must not react to. */
public enum EditState {
    Idle,
    Processing
}
