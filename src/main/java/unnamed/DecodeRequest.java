package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
 * One backdrop decode, from load until release: the ledger key of its byte reservation, the view
 * it is for, the Glide data and target, and the bitmap once decoded. Its state is changed on the
 * main thread only. active turns false on cancel; useCount counts borrowers of the bitmap;
 * releasable turns true once no decode for it can still be running.
 */
public final class DecodeRequest {
    public final String key;
    public final boolean large;
    public final String assetGeneration;
    public final WeakReference viewRef;
    public final Context context;
    public boolean active = true;
    public int useCount;
    public boolean releasable;
    public BackdropDecodeData data;
    public DecodeTarget target;
    public Bitmap bitmap;

    public DecodeRequest(String key, boolean large, String assetGeneration, WeakReference viewRef, Context context) {
        this.key = key;
        this.large = large;
        this.assetGeneration = assetGeneration;
        this.viewRef = viewRef;
        this.context = context;
    }
}
