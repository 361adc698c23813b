package unnamed;

/** A request to run a pipeline: the database it targets and the pipeline's stages. */
public final class PipelineRequest {
    private static final PipelineRequest DEFAULT = new PipelineRequest("", java.util.Collections.emptyList());

    public final String database;
    public final java.util.List<Object> stages;

    public PipelineRequest(String database, java.util.List<Object> stages) {
        this.database = database;
        this.stages = stages;
    }

    public static PipelineRequest defaultInstance() {
        return DEFAULT;
    }
}
