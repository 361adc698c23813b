package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoGraph;

/**
 * The error report of a video graph with several inputs (media3-effect's graph is served only at
 * 1.11.1, which does not link with the build's media3 1.8.0): a failure reaches the graph's
 * listener as a VideoFrameProcessingException.
 */
public final class MultipleInputVideoGraph {
    public final VideoGraph.Listener listener;

    public MultipleInputVideoGraph(VideoGraph.Listener listener) {
        this.listener = listener;
    }

    public static void reportError(MultipleInputVideoGraph graph, Exception error) {
        graph.listener.onError(error instanceof VideoFrameProcessingException
                ? (VideoFrameProcessingException) error
                : VideoFrameProcessingException.from(error));
    }
}
