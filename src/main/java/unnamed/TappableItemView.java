package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** An item around its content view; a tap beside the content goes to the config's outside-tap. */
public final class TappableItemView extends FrameLayout {
    public final View contentView;
    public final TapConfig config;
    public final String itemId;
    /** The label shown; null reads as "". */
    public String itemLabel;
    /** While busy, outside taps are ignored. */
    public boolean busy;
    public final GestureDetector detector;

    public TappableItemView(Context context, View contentView, String itemId, TapConfig config) {
        super(context);
        this.contentView = contentView;
        this.itemId = itemId;
        this.config = config;
        addView(contentView);
        this.detector = new GestureDetector(context, new GestureListenerAdapter(this, 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.detector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
