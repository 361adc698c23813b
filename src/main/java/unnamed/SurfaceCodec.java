package unnamed;

import android.view.Surface;

/** The input mode of an encoder fed through a surface. */
public final class SurfaceCodec {
    public final Surface surface;

    public SurfaceCodec(Surface surface) {
        this.surface = surface;
    }
}
