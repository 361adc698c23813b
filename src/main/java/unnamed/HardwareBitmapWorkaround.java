package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Gainmap;
import android.graphics.Paint;

import java.io.IOException;

/**
 * Android 14 decodes images with a gain map (JPEG multi-picture files) into broken hardware
 * bitmaps. Such images are decoded in software first and then copied to a hardware bitmap, with a
 * single-channel gain map widened to three channels on the way.
 */
public final class HardwareBitmapWorkaround {
    /** Puts the alpha channel into red, green and blue, with full alpha. */
    private static final ColorMatrixColorFilter OPAQUE_FILTER = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
            0f, 0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f, 0f,
            0f, 0f, 0f, 0f, 255f}));

    private HardwareBitmapWorkaround() {
    }

    /** Whether the source is likely to hold a gain map; a header that can't be read counts as no. */
    public static boolean isNeeded(BitmapSource source) {
        try {
            return source.hasMarker();
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap copyOf(Bitmap bitmap) {
        Gainmap gainmap = bitmap.getGainmap();
        if (gainmap != null && gainmap.getGainmapContents().getConfig() == Bitmap.Config.ALPHA_8) {
            Bitmap contents = gainmap.getGainmapContents();
            Bitmap widened = Bitmap.createBitmap(contents.getWidth(), contents.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(OPAQUE_FILTER);
            new Canvas(widened).drawBitmap(contents, 0f, 0f, paint);
            Gainmap copy = new Gainmap(widened);
            copy.setRatioMin(gainmap.getRatioMin()[0], gainmap.getRatioMin()[1], gainmap.getRatioMin()[2]);
            copy.setRatioMax(gainmap.getRatioMax()[0], gainmap.getRatioMax()[1], gainmap.getRatioMax()[2]);
            copy.setGamma(gainmap.getGamma()[0], gainmap.getGamma()[1], gainmap.getGamma()[2]);
            copy.setEpsilonSdr(gainmap.getEpsilonSdr()[0], gainmap.getEpsilonSdr()[1], gainmap.getEpsilonSdr()[2]);
            copy.setEpsilonHdr(gainmap.getEpsilonHdr()[0], gainmap.getEpsilonHdr()[1], gainmap.getEpsilonHdr()[2]);
            copy.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr());
            copy.setMinDisplayRatioForHdrTransition(gainmap.getMinDisplayRatioForHdrTransition());
            bitmap.setGainmap(copy);
        }
        return bitmap.copy(Bitmap.Config.HARDWARE, false);
    }
}
