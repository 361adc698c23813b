package unnamed;

import android.view.SurfaceHolder;

import java.util.concurrent.CountDownLatch;

/** Surface work for a SplashView, run on its render thread; {@link #kind} selects the step. */
public final class BoundTask implements Runnable {
    /** 8: the surface is going away, arg is the latch to release; 9: a surface exists, arg is its holder. */
    public final int kind;
    public final SplashView target;
    public final Object arg;

    public BoundTask(int kind, SplashView target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        SplashView view = this.target;
        switch (kind) {
            case 8:
                // The latch is released even if teardown throws, so surfaceDestroyed never waits
                // the full second for nothing.
                try {
                    view.surfaceReady = false;
                    view.running = false;
                    if (view.choreographer != null) view.choreographer.removeFrameCallback(view);
                    view.destroySurface();
                } finally {
                    ((CountDownLatch) arg).countDown();
                }
                break;
            case 9:
                view.createEglSurface((SurfaceHolder) arg);
                // createEglSurface sets failed instead of throwing, and a failed view stays dark.
                if (!view.failed) {
                    view.surfaceReady = true;
                    view.showFrame();
                }
                break;
            default:
                throw new IllegalStateException("BoundTask kind " + kind);
        }
    }
}
