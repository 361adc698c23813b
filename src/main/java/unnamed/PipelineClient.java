package unnamed;

/** The pipeline service's method, built once on first use. */
public final class PipelineClient {
    public static volatile GrpcMethod method;

    private PipelineClient() {
    }
}
