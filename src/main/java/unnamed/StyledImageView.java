/*
 * ImageView that holds image props set from React Native and places its drawable with a
 * cover-style matrix. The setters only store values. The matrix is rebuilt in updateImageMatrix,
 * which runs after each size change and each new drawable and acts only when the scale type is
 * MATRIX. Position fractions default to the center, 0.5, and are clamped to 0..1 when applied.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.math.MathUtils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;

public final class StyledImageView extends ImageView {
    public String lastImageFingerprint;
    public int pendingFlags;
    public final ThemedReactContext reactContext;
    public ReadableMap imageSource;
    public int blurRadius;
    /**
     * Default fit mode; setContentFit throws NullPointerException on null, so the field stays
     * non-null.
     */
    public String contentFit = "cover";
    public Integer imageTintColor;
    public String decodeFormat;
    public String cachePolicy = "disk";
    /**
     * Fraction of the spare space placed before the image: 0 aligns the left or top edge, 1 the
     * right or bottom edge, and 0.5 centers it.
     */
    public float positionX = 0.5f;
    public float positionY = 0.5f;

    public StyledImageView(ThemedReactContext context) {
        super(context);
        this.reactContext = context;
    }

    // Scales the drawable to cover the view and offsets it by the clamped position fractions.
    public final void updateImageMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
            int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
            final float positionX = this.positionX;
            final float positionY = this.positionY;
            float[] transform = null;
            // Any zero or negative size, such as a drawable reporting -1 or a view not yet laid
            // out, leaves the current matrix as it was.
            if (intrinsicWidth > 0 && intrinsicHeight > 0 && width > 0 && height > 0) {
                // Takes the larger ratio so the image fills both axes. For a 200x100 view and a
                // 100x100 image, scale is max(2, 1) = 2, which gives a 200x200 image.
                float scale = Math.max((float) width / (float) intrinsicWidth, (float) height / (float) intrinsicHeight);
                float alignX = Float.isNaN(positionX) ? 0.5f : MathUtils.clamp(positionX, 0.0f, 1.0f);
                float alignY = Float.isNaN(positionY) ? 0.5f : MathUtils.clamp(positionY, 0.0f, 1.0f);
                // Spare space times the fraction. In that example offsetY = (100 - 200) * 0.5 =
                // -50, which crops 50 pixels at top and bottom, and offsetX = 0.
                float offsetY = (height - (intrinsicHeight * scale)) * alignY;
                float offsetX = (width - (intrinsicWidth * scale)) * alignX;
                transform = new float[]{scale, offsetX, offsetY};
            }
            if (transform != null) {
                // Scales first, then translates in view pixels, so the offsets are not scaled.
                Matrix matrix = new Matrix();
                matrix.setScale(transform[0], transform[0]);
                matrix.postTranslate(transform[1], transform[2]);
                setImageMatrix(matrix);
                return;
            }
        }
    }

    public final int getBlurRadius() {
        return this.blurRadius;
    }

    public final String getCachePolicy() {
        return this.cachePolicy;
    }

    public final String getContentFit() {
        return this.contentFit;
    }

    public final String getDecodeFormat() {
        return this.decodeFormat;
    }

    public final ReadableMap getImageSource() {
        return this.imageSource;
    }

    public final Integer getImageTintColor() {
        return this.imageTintColor;
    }

    public final float getPositionX() {
        return this.positionX;
    }

    public final float getPositionY() {
        return this.positionY;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateImageMatrix();
    }

    public final void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public final void setCachePolicy(String cachePolicy) {
        // Throws NullPointerException on null before the field is written.
        cachePolicy.getClass();
        this.cachePolicy = cachePolicy;
    }

    public final void setContentFit(String contentFit) {
        contentFit.getClass();
        this.contentFit = contentFit;
    }

    public final void setDecodeFormat(String decodeFormat) {
        this.decodeFormat = decodeFormat;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageMatrix();
    }

    public final void setImageSource(ReadableMap imageSource) {
        this.imageSource = imageSource;
    }

    public final void setImageTintColor(Integer imageTintColor) {
        this.imageTintColor = imageTintColor;
    }

    /**
     * Only stored; the matrix reflects the new value after the next size change or drawable.
     */
    public final void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public final void setPositionY(float positionY) {
        this.positionY = positionY;
    }
}
