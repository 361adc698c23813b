package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Views waiting for a measure and layout pass. measureAndLayout measures each at its current size,
 * lays it out in place and reports whether any was waiting.
 */
public final class MeasureLayoutDelegate {
    public final ArrayList<View> pending = new ArrayList<>();

    public boolean measureAndLayout(boolean sendPointerUpdate) {
        if (pending.isEmpty()) {
            return false;
        }
        ArrayList<View> views = new ArrayList<>(pending);
        pending.clear();
        for (View view : views) {
            int width = view.getWidth();
            int height = view.getHeight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        }
        return true;
    }
}
