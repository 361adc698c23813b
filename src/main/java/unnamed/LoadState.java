package unnamed;

/**
 * The state of one image load: key names the source being loaded, and result holds what the load
 * delivered, null while it is still running.
 */
public final class LoadState {
    public String key;
    public Object result;

    public LoadState(String key) {
        this.key = key;
    }
}
