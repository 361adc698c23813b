/*
 * Gets media3's DefaultVideoFrameProcessor.Factory at call time by looking up its nested Builder,
 * building it with default settings and handing every argument on to that factory's create.
 * Nothing is cached, so each call repeats the lookup.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

import java.util.concurrent.Executor;

/**
 * Creates media3-effect's default frame processor by reflection, so that the effect module stays
 * optional: without it on the classpath, create fails with a VideoFrameProcessingException.
 */
public final class FrameProcessorFactory implements VideoFrameProcessor.Factory {
    @Override
    public VideoFrameProcessor create(Context context, DebugViewProvider debugViewProvider, ColorInfo outputColorInfo,
            boolean renderFramesAutomatically, Executor listenerExecutor, VideoFrameProcessor.Listener listener)
            throws VideoFrameProcessingException {
        try {
            // The nested Builder class needs its binary name, with $ separators, for Class.forName
            // to find it.
            Class<?> builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
            Object builder = builderClass.getConstructor().newInstance();
            // The cast turns a build() result of the wrong type into a ClassCastException, which
            // the catch below wraps.
            VideoFrameProcessor.Factory factory =
                    (VideoFrameProcessor.Factory) builderClass.getMethod("build").invoke(builder);
            // A VideoFrameProcessingException thrown by the real factory propagates unchanged.
            return factory.create(context, debugViewProvider, outputColorInfo, renderFramesAutomatically,
                    listenerExecutor, listener);
        } catch (ReflectiveOperationException | ClassCastException e) {
            // A missing class or method, or an exception thrown inside the constructor or build()
            // (InvocationTargetException is a ReflectiveOperationException), ends up here as the
            // wrapped cause.
            throw new VideoFrameProcessingException(e);
        }
    }
}
