package unnamed;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfigFactory;

/** Option keys of a camera configuration, CameraX's own. */
public final class ConfigKeys {
    /** The factory that gives each kind of use case its default configuration. */
    public static final Config.Option<UseCaseConfigFactory> USE_CASE_CONFIG_FACTORY =
            CameraConfig.OPTION_USECASE_CONFIG_FACTORY;

    private ConfigKeys() {
    }
}
