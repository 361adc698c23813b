package unnamed;

import android.view.View;

/**
 * A view that slides horizontally in and out of sight. While a slide animates the view is
 * translated; when it ends ({@link SlideAnimationEndListener}) the translation is cleared and
 * slide lays the view out at its final offset.
 */
public abstract class SlideContainer {
    public final View view;

    public SlideContainer(View view) {
        this.view = view;
    }

    /** Places the view at targetOffset, moved by progress, in its shown or hidden state. */
    public abstract void slide(float progress, int targetOffset, boolean showing);
}
