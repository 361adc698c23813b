/*
 * Creates SingleInputVideoGraph.Factory by reflection with this processor factory, then calls
 * runVideoGraph on the result. Any exception from the lookup, the construction or the cast is
 * logged and ends the call.
 */
package unnamed;

import androidx.media3.effect.SingleInputVideoGraph;

public final class VideoGraphLoader {
    public final FrameProcessorFactory processorFactory = new FrameProcessorFactory();

    public final void runVideoGraph() {
        VideoGraphLoader loader;
        try {
            Class[] parameterTypes = new Class[]{FrameProcessorFactory.class};
            loader = (VideoGraphLoader) (Object) SingleInputVideoGraph.Factory.class.getConstructor(parameterTypes).newInstance(this.processorFactory);
        }
        catch (Exception exception) {
            ExceptionLogger.log(exception);
            return;
        }
        loader.runVideoGraph();
    }
}
