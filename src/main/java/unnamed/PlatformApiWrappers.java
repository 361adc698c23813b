/*
 * Static one-call wrappers around Android framework APIs for rendering, audio, views and service
 * binding. Each wrapper forwards its arguments and adds only fixed settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.ImageWriter;
import android.view.Surface;
import android.view.View;

import java.util.concurrent.ExecutorService;

public abstract class PlatformApiWrappers {
    public static RenderNode createRenderNode() {
        // The node is given a fixed debug name.
        return new RenderNode("BlurViewHost node");
    }

    public static ImageWriter newImageWriter(int i, Surface surface) {
        // The arguments are reordered: the writer holds at most one image, and i is the image
        // format.
        return ImageWriter.newInstance(surface, 1, i);
    }

    public static void disableHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void setOffloadPlayback(AudioTrack.Builder builder, boolean z) {
        builder.setOffloadedPlayback(z);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static boolean bindAutoCreate(Context context, Intent intent, ExecutorService executorService, ServiceConnection serviceConnection) {
        // Flag 1 is Context.BIND_AUTO_CREATE. Connection callbacks run on the given executor, and
        // the result tells whether binding was started.
        return context.bindService(intent, 1, executorService, serviceConnection);
    }

    public static void setCapturePolicyAllowed(AudioAttributes.Builder builder) {
        // 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL.
        builder.setAllowedCapturePolicy(1);
    }

    public static void clearAnimationMatrix(View view) {
        // Passing null resets the view's animation matrix.
        view.setAnimationMatrix(null);
    }
}
