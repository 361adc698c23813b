package unnamed;

import androidx.camera.camera2.compat.quirk.CameraQuirks;

/**
 * Holds a camera's quirks for a flash workaround that looks one quirk up lazily
 * (ProviderFactory3 kind 5).
 */
public final class QuirkScope {
    public final CameraQuirks target;

    public QuirkScope(CameraQuirks target) {
        this.target = target;
    }
}
