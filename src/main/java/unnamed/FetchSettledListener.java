package unnamed;

/**
 * Hands the end of a fetch to its listener: the error when there is one, else the fetched list
 * (TaskRunner3 kind 0).
 */
public final class FetchSettledListener {
    public final ResultCallback listener;

    public FetchSettledListener(ResultCallback listener) {
        this.listener = listener;
    }
}
