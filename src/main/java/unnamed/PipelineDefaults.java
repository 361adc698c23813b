package unnamed;

/** Values the image pipeline's settings start from when nothing else is configured. */
public final class PipelineDefaults {
    /** A setting left at its default is off. */
    public static final Boolean DEFAULT_VALUE = Boolean.FALSE;

    private PipelineDefaults() {
    }
}
