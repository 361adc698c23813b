package unnamed;

/** The state behind a search field: the query typed last and the controller of its list. */
public final class QueryViewState {
    public final StateController controller;
    public String query = "";

    public QueryViewState(StateController controller) {
        this.controller = controller;
    }
}
