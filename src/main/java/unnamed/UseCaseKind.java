package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

/** The kinds of use case a configuration factory is asked about, CameraX's own. */
public final class UseCaseKind {
    public static final UseCaseConfigFactory.CaptureType IMAGE_CAPTURE =
            UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE;

    private UseCaseKind() {
    }
}
