package unnamed;

/** A camera device opened for capture, with the pipeline that reports its events. */
public final class CaptureDevice {
    public final CapturePipeline pipeline;

    public CaptureDevice(CapturePipeline pipeline) {
        this.pipeline = pipeline;
    }
}
