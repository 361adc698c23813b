package unnamed;

import androidx.camera.camera2.pipe.CameraPipe;

/**
 * The camera interop part of a camera config: hands on to the camera pipe's own interop config
 * (device state callback, capture session listener, open retry timeout).
 */
public final class InteropConfig {
    public final CameraPipe.CameraInteropConfig config;

    public InteropConfig(CameraPipe.CameraInteropConfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof InteropConfig && this.config.equals(((InteropConfig) other).config));
    }

    @Override
    public int hashCode() {
        return this.config.hashCode();
    }

    @Override
    public String toString() {
        return this.config.toString();
    }
}
