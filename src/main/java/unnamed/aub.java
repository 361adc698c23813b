package unnamed;

/** Registers a listener for a query of a repo. */
public final class aub {
    public final pb9 repo;
    public final lb9 listener;
    public final sg8 query;

    public aub(pb9 repo, lb9 listener, sg8 query) {
        this.repo = repo;
        this.listener = listener;
        this.query = query;
    }
}
