package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.github.penfeizhou.animation.FrameAnimationDrawable;

/**
 * Glide resource over an animated frame drawable. Its size is the memory the animation's frames
 * take, and recycling stops the animation. kind records which image format was wrapped: 0 APNG,
 * 1 WebP, 2 GIF, 3 AVIF.
 */
public final class WrappedResource extends DrawableResource<Drawable> {
    public final FrameAnimationDrawable animation;
    public final int kind;

    public WrappedResource(Drawable drawable, FrameAnimationDrawable animation, int kind) {
        super(drawable);
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public int getSize() {
        return animation.getMemorySize();
    }

    @Override
    public void recycle() {
        animation.stop();
    }
}
