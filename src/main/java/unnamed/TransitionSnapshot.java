package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.lang.ref.Reference;

/**
 * What a playlist transition captured when it began: the bitmap of the scene's visible part and
 * the bounds it covers (sourceBounds), the backdrop's bounds (targetBounds), the transform that
 * grows those bounds over the screen (endTransform), weak references to the scene, the backdrop
 * and the view that had focus, the backdrop's corner radius in snapshot pixels and its horizontal
 * crop bias. All bounds are in the content view's coordinates.
 */
public final class TransitionSnapshot {
    public final Bitmap bitmap;
    public final RectF sourceBounds;
    public final RectF targetBounds;
    public final ScaleTransform endTransform;
    public final Reference sceneRef;
    public final Reference imageRef;
    public final Reference titleRef;
    public final float cornerRadius;
    public final double horizontalBias;

    public TransitionSnapshot(Bitmap bitmap, RectF sourceBounds, RectF targetBounds, ScaleTransform endTransform, Reference sceneRef, Reference imageRef, Reference titleRef, float cornerRadius, double horizontalBias) {
        this.bitmap = bitmap;
        this.sourceBounds = sourceBounds;
        this.targetBounds = targetBounds;
        this.endTransform = endTransform;
        this.sceneRef = sceneRef;
        this.imageRef = imageRef;
        this.titleRef = titleRef;
        this.cornerRadius = cornerRadius;
        this.horizontalBias = horizontalBias;
    }
}
