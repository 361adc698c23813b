/*
 * Runs a FrameDrawable's animation start and end notices on this handler's looper.
 * FrameRenderListener sends messages with these codes from the decoder's worker thread, so the
 * drawable's Animatable2Compat callbacks get them on the looper's thread instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

/**
 * The drawable's main-thread handler (kind 1): tells the drawable's animation callbacks that the
 * animation started or ended.
 */
public final class FrameHandler extends Handler {
    public static final int MSG_ANIMATION_START = 1;
    public static final int MSG_ANIMATION_END = 2;

    public final FrameDrawable drawable;
    public final int kind;

    public FrameHandler(FrameDrawable drawable, Looper looper, int kind) {
        super(looper);
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only kind 1 has behaviour; any other kind throws on its first message.
        if (kind != 1) {
            throw new IllegalStateException("No frame handler of kind " + kind);
        }
        // Copying first lets a callback add or remove listeners while being notified without
        // disturbing this loop.
        ArrayList callbacks = new ArrayList(drawable.listeners);
        for (Object o : callbacks) {
            Animatable2Compat.AnimationCallback callback = (Animatable2Compat.AnimationCallback) o;
            // A message with any other code notifies no callback.
            if (msg.what == MSG_ANIMATION_START) {
                callback.onAnimationStart(drawable);
            } else if (msg.what == MSG_ANIMATION_END) {
                callback.onAnimationEnd(drawable);
            }
        }
    }
}
