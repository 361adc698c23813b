/*
 * Runs one of several actions on a SplashView, chosen by the kind given at construction, so each
 * action can be posted as a Runnable: kinds 0 to 3 each have their own branch, and any other value
 * clears the fade.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Choreographer;

import java.util.Iterator;

public final class FrameCallbackTask implements Runnable {
  public final int kind;
  public final SplashView target;

  public FrameCallbackTask(SplashView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    SplashView target = this.target;
    switch (kind) {
      case 0:
        // Acts only when a label exists: its start time is set just before now and its fade length
        // to 0.
        if (target.labelInfo != null) {
          target.labelStartNanos = System.nanoTime() - 1;
          target.labelFadeDuration = 0;
        }
        break;
      case 1:
        target.finishedAnimating = true;
        break;
      case 2:
        {
          // Teardown order: the flags are set first, then the view stops receiving frame
          // callbacks, is released, has its pending bitmaps recycled and dropped, and finally its
          // render thread is asked to quit.
          target.stopRequested = true;
          target.running = false;
          Choreographer choreographer = target.choreographer;
          if (choreographer != null) {
            choreographer.removeFrameCallback(target);
          }
          target.release();
          Iterable pendingBitmaps = target.pendingBitmaps;
          if (pendingBitmaps != null) {
            Iterator iterator = pendingBitmaps.iterator();
            while (iterator.hasNext()) {
              ((Bitmap) iterator.next()).recycle();
            }
          }
          target.pendingBitmaps = null;
          target.renderThread.quitSafely();
          break;
        }
      case 3:
        // Choreographer.getInstance is tied to the calling thread's Looper, so this kind has to
        // run on that thread.
        target.choreographer = Choreographer.getInstance();
        break;
      default:
        // Any other kind clears the fade, with MIN_VALUE as its start time and no completion
        // callback.
        target.fadeStartNanos = Long.MIN_VALUE;
        target.onFadeDone = null;
        break;
    }
  }
}
