package unnamed;

import androidx.camera.core.CameraProvider;

/** The cameras a started camera provider offers. */
public final class ProviderDevices {
    public final CameraProvider provider;

    public ProviderDevices(CameraProvider provider) {
        this.provider = provider;
    }

}
