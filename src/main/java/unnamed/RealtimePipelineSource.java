package unnamed;

/**
 * The client front of the in-memory document store: the local stage that answers reads, the
 * stream that carries pipeline requests, and the sync stage that applies loaded bundles.
 */
public final class RealtimePipelineSource {
    public final Object stage;
    public final Object resultStream;
    public final Object syncEngine;

    public RealtimePipelineSource(Object stage, Object resultStream, Object syncEngine) {
        this.stage = stage;
        this.resultStream = resultStream;
        this.syncEngine = syncEngine;
    }
}
