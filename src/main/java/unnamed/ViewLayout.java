package unnamed;

import android.view.View;

/** Lays a view out at a frame given in its parent's pixels, rounded to whole pixels. */
public final class ViewLayout {
    private ViewLayout() {
    }

    /** Measures view at exactly width by height and lays it out at x, y; negative sizes count as 0. */
    public static void setBounds(View view, double x, double y, double width, double height) {
        int left = (int) Math.round(x);
        int top = (int) Math.round(y);
        int right = Math.max(left, (int) Math.round(x + width));
        int bottom = Math.max(top, (int) Math.round(y + height));
        view.measure(
                View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        view.layout(left, top, right, bottom);
    }

    /** The same as setBounds. */
    public static void place(View view, double x, double y, double width, double height) {
        setBounds(view, x, y, width, height);
    }
}
