package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class mwa extends Animation {
    public final int fromAlpha;
    public final int toAlpha;
    public final rwa owner;

    public mwa(rwa owner, int i, int i2) {
        this.owner = owner;
        this.fromAlpha = i;
        this.toAlpha = i2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        this.owner.j1.setAlpha((int) ((((float) (this.toAlpha - this.fromAlpha)) * f) + ((float) this.fromAlpha)));
    }
}
