/*
 * Copies the source's pixels into an int array and blurs them in place through alternating row and
 * column passes that share one scratch array. The blurred pixels are then written into a pooled
 * bitmap of the source's own size. equals, hashCode and updateDiskCacheKey depend only on the
 * radius, so Glide's memory and disk caches treat two instances of equal radius as the same
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the loaded bitmap with three passes of a box blur of the given
 * radius (three box passes approach a gaussian). The radius is part of the cache key, so each
 * radius is cached apart.
 */
public final class BlurTransformation extends BitmapTransformation {
    /**
     * Fed into hashCode and the disk cache key so these keys differ from those of other
     * transformations.
     */
    private static final String ID = "unnamed.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    public final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A bitmap may report no config, and ARGB_8888 is assumed then so the pool request still
        // has one.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius of 0 or below skips the blur, so the result is a plain copy of the source
        // pixels.
        if (this.radius > 0) {
            int[] scratch = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                // Rows go from pixels into scratch and columns come back into pixels, so after
                // each pass the latest data is in pixels again.
                boxBlur(pixels, scratch, width, height, this.radius, true);
                boxBlur(scratch, pixels, width, height, this.radius, false);
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // One box pass along rows (horizontal) or columns, each channel averaged over 2*radius+1
    // pixels with the edge pixels repeated.
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Sums the first window before any output, repeating the edge pixel for indexes below
            // 0: with radius 1 and red values starting 30, 60, 90, the sum is 30+30+60 = 120, so
            // the first red output is 120/3 = 40.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clampIndex(i, length), width, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // After position i is written, the pixel at i-radius leaves the window and the one
                // at i+radius+1 enters, so each step costs the same whatever the radius.
                int leaving = in[index(line, clampIndex(i - radius, length), width, horizontal)];
                int entering = in[index(line, clampIndex(i + radius + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clampIndex(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == this.radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + this.radius * 1000;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }
}
