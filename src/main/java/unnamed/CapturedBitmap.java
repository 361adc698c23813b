package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * A picture taken of an image on screen. rendered is true when it was drawn from the view's
 * drawable rather than taken from the drawable's own bitmap. create makes a view that shows it
 * stretched to whatever frame it is laid out at.
 */
public final class CapturedBitmap {
    public final Bitmap bitmap;
    public final boolean rendered;

    public CapturedBitmap(Bitmap bitmap, boolean rendered) {
        this.bitmap = bitmap;
        this.rendered = rendered;
    }

    public ImageView create(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(bitmap);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        view.setFocusable(false);
        return view;
    }
}
