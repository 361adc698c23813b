package unnamed;

/**
 * Specifies a callback for a result that has become available.
 */
public interface ResultCallback4 {

    /**
     * Reports a result that is now available.
     *
     * @param model The available result.
     */
    void onSuccess(SnapshotData model);

    /**
     * Reports an error was received performing the operation.
     *
     * @param e The encountered error.
     */
    void onFailure(QueryError e);
}
