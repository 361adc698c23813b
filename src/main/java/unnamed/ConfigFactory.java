package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

/** Use-case configuration factories of CameraX. */
public final class ConfigFactory {
    /** The factory that has no configuration for any use case. */
    public static final UseCaseConfigFactory EMPTY = UseCaseConfigFactory.EMPTY_INSTANCE;

    private ConfigFactory() {
    }
}
