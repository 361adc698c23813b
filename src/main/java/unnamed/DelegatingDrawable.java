package unnamed;

import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.ForwardingDrawable;

/**
 * A drawable that draws through another one, as Fresco's ForwardingDrawable does, and keeps the
 * drawable it currently draws through in currentDelegate for its subclasses.
 */
public abstract class DelegatingDrawable extends ForwardingDrawable {
    public Drawable currentDelegate;

    protected DelegatingDrawable(Drawable drawable) {
        super(drawable);
        this.currentDelegate = drawable;
    }

    /** Swaps the drawable drawn through and returns the one it replaces. */
    @Override
    public Drawable setCurrent(Drawable newDelegate) {
        this.currentDelegate = newDelegate;
        return super.setCurrent(newDelegate);
    }
}
