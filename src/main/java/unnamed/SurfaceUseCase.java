package unnamed;

import androidx.camera.core.impl.StreamUseCase;

/** The stream use cases a surface combination compares; DEFAULT matches any use case. */
public final class SurfaceUseCase {
    public static final StreamUseCase DEFAULT = StreamUseCase.DEFAULT;

    private SurfaceUseCase() {
    }
}
