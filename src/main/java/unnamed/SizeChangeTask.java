package unnamed;

import android.view.SurfaceHolder;

/** Applies a new surface size to a SplashView on its render thread. */
public final class SizeChangeTask implements Runnable {
    /** 1: record width and height as the size to draw at; the next frame uses them. */
    public final int kind;
    public final SplashView target;
    public final int width;
    public final int height;
    /** The holder whose surface changed. */
    public final SurfaceHolder holder;

    public SizeChangeTask(SplashView target, int width, int height, SurfaceHolder holder, int kind) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("SizeChangeTask kind " + kind);
        }
        SplashView view = this.target;
        view.viewWidth = width;
        view.viewHeight = height;
    }
}
