/*
 * Wraps one platform ProgressBar in a FrameLayout and keeps the React props for it until they are
 * pushed to it. setStyle creates the bar for a style name and replaces any earlier child. The four
 * setters only record values, and applyStyle then copies indeterminate mode, tint, progress and
 * visibility onto the bar. applyStyle must come after setStyle, or it throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.norverix.seeclap.R;

public final class ReactProgressBarView extends FrameLayout {
    public boolean animating;
    public Integer color;
    public boolean indeterminate;
    public double progress;
    public ProgressBar progressBar;

    public ReactProgressBarView(Context context) {
        super(context);
    }

    public final boolean getAnimating$ReactAndroid() {
        return this.animating;
    }

    public final Integer getColor$ReactAndroid() {
        return this.color;
    }

    public final boolean getIndeterminate$ReactAndroid() {
        return this.indeterminate;
    }

    public final double getProgress$ReactAndroid() {
        return this.progress;
    }

    public final void setAnimating$ReactAndroid(boolean z) {
        this.animating = z;
    }

    public final void setColor$ReactAndroid(Integer num) {
        this.color = num;
    }

    public final void setIndeterminate$ReactAndroid(boolean z) {
        this.indeterminate = z;
    }

    public final void setProgress$ReactAndroid(double d) {
        this.progress = d;
    }

    /**
     * Tints whichever drawable the bar currently draws, so it must run after the indeterminate
     * flag has been applied. A null color clears any earlier tint instead of leaving it in place.
     */
    private final void setColor(ProgressBar progressBar) {
        Drawable drawable;
        if (progressBar.isIndeterminate()) {
            drawable = progressBar.getIndeterminateDrawable();
        } else {
            drawable = progressBar.getProgressDrawable();
        }
        if (drawable != null) {
            Number number = this.color;
            if (number != null) {
                drawable.setColorFilter(number.intValue(), PorterDuff.Mode.SRC_IN);
            } else {
                drawable.clearColorFilter();
            }
        }
    }

    public final void applyStyle() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setIndeterminate(this.indeterminate);
            setColor(progressBar);
            // Progress is a fraction scaled to the bar's maximum of 1000 and truncated, so 0.4567
            // becomes 456. Values outside 0 to 1 are not clamped here.
            progressBar.setProgress((int) (this.progress * ((double) 1000)));
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a bar that is not animating still
            // keeps its layout space.
            progressBar.setVisibility(this.animating ? 0 : 4);
            return;
        }
        throw new com.facebook.react.bridge.JSApplicationIllegalArgumentException("setStyle() not called");
    }

    public final void setStyle$ReactAndroid(String str) {
        ReactProgressBarViewManager.Companion.getClass();
        int resolve = StyleResolver.resolve(str);
        Context context = getContext();
        ProgressBar progressBar;
        // Bar creation is serialized on the shared companion object across all instances.
        synchronized (ReactProgressBarViewManager.Companion) {
            progressBar = ReactProgressBarViewManager.Companion.createProgressBar(context, resolve);
        }
        // This maximum matches the 1000 scale used by applyStyle.
        progressBar.setMax(1000);
        this.progressBar = progressBar;
        removeAllViews();
        // -1 is MATCH_PARENT for both sides, so the bar fills this layout. The removeAllViews call
        // above keeps it the only child.
        addView(this.progressBar, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        // The test id stored as a view tag is exposed as the accessibility view id, so lookups
        // through the accessibility tree can find the view by it.
        String str = (String) getTag(R.id.react_test_id);
        if (str != null) {
            accessibilityNodeInfo.setViewIdResourceName(str);
        }
    }
}
