package unnamed;

/** One streamed answer of a pipeline: the documents it carries and when they were read. */
public final class PipelineResponse {
    private static final PipelineResponse DEFAULT = new PipelineResponse(java.util.Collections.emptyList(), 0L);

    public final java.util.List<Object> results;
    public final long executionTime;

    public PipelineResponse(java.util.List<Object> results, long executionTime) {
        this.results = results;
        this.executionTime = executionTime;
    }

    public static PipelineResponse defaultInstance() {
        return DEFAULT;
    }
}
