package unnamed;

/** An entry that tells its callback once, the first time it is disposed of. */
public final class ReleasableTask {
    public final ReleaseCallback callback;
    public final Object key;
    public final Object value;
    public boolean done;

    public ReleasableTask(ReleaseCallback callback, Object key, Object value) {
        this.callback = callback;
        this.key = key;
        this.value = value;
    }
}
