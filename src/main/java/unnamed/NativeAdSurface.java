package unnamed;

/** The surface a native ad is drawn on; its video host is null when the ad has no media view. */
public final class NativeAdSurface {
    private final VideoHost videoHost;

    public NativeAdSurface(VideoHost videoHost) {
        this.videoHost = videoHost;
    }

    public VideoHost getVideoHost() {
        return this.videoHost;
    }
}
