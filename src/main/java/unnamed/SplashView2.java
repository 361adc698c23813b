package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norverix.seeclap.splash.SplashModule;

import java.util.Collections;
import java.util.List;

/**
 * The startup splash as laid over the activity's content: the ground bitmap as a plain view, and
 * the GL splash above it. The ground stays beneath as the fallback: it is what shows before the
 * first GL frame, after a GL failure, and it fades together with the GL frame.
 */
public final class SplashView2 extends FrameLayout {
    /** The GL splash. */
    public final SplashView name;
    /** Views that fade in and out with the GL frame. */
    public final List<View> fallbackViews;

    public SplashView2(Activity activity, Bitmap ground, boolean darkMode, boolean skipIntro) {
        super(activity);
        ImageView groundView = new ImageView(activity);
        groundView.setScaleType(ImageView.ScaleType.FIT_XY);
        groundView.setImageBitmap(ground);
        addView(groundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.fallbackViews = Collections.singletonList(groundView);
        this.name = new SplashView(activity, darkMode, skipIntro, () -> Log.i(SplashModule.STARTUP_TAG, "splash first frame"), this::onGlFailed);
        addView(this.name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Runs on the main thread: the GL view goes, its render thread ends, and the ground remains. */
    private void onGlFailed() {
        Log.w(SplashModule.STARTUP_TAG, "splash GL failed, showing the ground");
        removeView(this.name);
        this.name.renderHandler.post(new FrameCallbackTask(this.name, 2));
    }
}
