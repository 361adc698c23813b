/*
 * Builds the media3 SingleInputVideoGraph factory by reflection, around its own
 * FrameProcessorFactory; any exception in that step is logged and ends the call.
 */
package unnamed;



public final class VideoGraphLoader {
    public final FrameProcessorFactory processorFactory = new FrameProcessorFactory();

    public final void runVideoGraph() {
        VideoGraphLoader loader;
        try {
            Class[] parameterTypes = new Class[]{FrameProcessorFactory.class};
            loader = (VideoGraphLoader) (Object) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(parameterTypes).newInstance(this.processorFactory);
        }
        catch (Exception exception) {
            ExceptionLogger.log(exception);
            return;
        }
        loader.runVideoGraph();
    }
}
