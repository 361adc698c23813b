package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import java.nio.ByteBuffer;

/**
 * Receives the decoder's frames on its worker thread for one {@link FrameDrawable}: each frame is
 * copied into the drawable's bitmap and the drawable is invalidated on the main thread; start and
 * end are passed to the drawable's animation callbacks.
 */
public final class FrameRenderListener implements FrameSeqDecoder.RenderListener {
    public final FrameLoader loader;
    public final FrameDrawable drawable;

    public FrameRenderListener(FrameLoader loader, FrameDrawable drawable) {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public void onStart() {
        drawable.scheduler.obtainMessage(FrameHandler.MSG_ANIMATION_START).sendToTarget();
    }

    @Override
    public void onRender(ByteBuffer byteBuffer) {
        if (!drawable.isRunning()) {
            return;
        }
        Bitmap bitmap = drawable.frame;
        if (bitmap == null || bitmap.isRecycled()) {
            Rect bounds = loader.getFrameBounds();
            int sample = loader.getSampleSize();
            bitmap = Bitmap.createBitmap(bounds.width() / sample, bounds.height() / sample, Bitmap.Config.ARGB_8888);
            drawable.frame = bitmap;
        }
        byteBuffer.rewind();
        if (byteBuffer.remaining() < bitmap.getByteCount()) {
            return;
        }
        bitmap.copyPixelsFromBuffer(byteBuffer);
        drawable.scheduler.post(drawable.invalidator);
    }

    @Override
    public void onEnd() {
        drawable.scheduler.obtainMessage(FrameHandler.MSG_ANIMATION_END).sendToTarget();
    }
}
