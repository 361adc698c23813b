package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a BackdropDecodeData to a bitmap whose longest side is at most data.size: subsampled
 * while decoding, then scaled down the rest of the way. A cancelled data is not decoded.
 */
public final class BackdropBitmapDecoder implements ResourceDecoder<BackdropDecodeData, Bitmap> {
    public final int kind;

    public BackdropBitmapDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(BackdropDecodeData data, Options options) {
        return data.model instanceof Uri || data.model instanceof Integer;
    }

    /** Opens the encoded image: a Uri (file, android.resource, content) or a resource id. */
    public static InputStream open(BackdropDecodeData data) throws IOException {
        if (data.model instanceof Integer) {
            return data.context.getResources().openRawResource((Integer) data.model);
        }
        Uri uri = (Uri) data.model;
        InputStream stream = data.context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("cannot open " + uri);
        }
        return stream;
    }

    @Override
    public final Resource<Bitmap> decode(BackdropDecodeData data, int width, int height, Options options) throws IOException {
        if (!data.begin()) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream stream = open(data)) {
                BitmapFactory.decodeStream(stream, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + data.model);
            }
            // The largest power-of-two subsample that still leaves the longest side at least size.
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longest / (sample * 2) >= data.size) {
                sample *= 2;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sample;
            decodeOptions.inPreferredConfig = data.tv ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            Bitmap bitmap;
            try (InputStream stream = open(data)) {
                bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + data.model);
            }
            int decodedLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (decodedLongest > data.size) {
                float factor = data.size / (float) decodedLongest;
                int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * factor));
                int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * factor));
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            return BitmapResource.obtain(bitmap, Glide.get(data.context).getBitmapPool());
        } finally {
            data.end();
        }
    }
}
