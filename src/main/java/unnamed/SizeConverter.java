package unnamed;

import android.util.Size;

/** Turns an Android size into the camera module's size for JS. */
public final class SizeConverter {
    private SizeConverter() {
    }

    public static com.margelo.nitro.camera.Size toNitroSize(Size size) {
        return new com.margelo.nitro.camera.Size(size.getWidth(), size.getHeight());
    }
}
