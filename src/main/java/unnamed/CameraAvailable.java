/*
 * Camera event carrying a camera string, which toString prints as CameraAvailable(camera=...)
 * after passing it through ValueFormatter.
 */
package unnamed;

public final class CameraAvailable extends CameraEvent {
    public final String camera;

    public CameraAvailable(String camera) {
        this.camera = camera;
    }

    @Override
    public final String toString() {
        return StringBuilders.concat3("CameraAvailable(camera=", ValueFormatter.format(this.camera), ")");
    }
}
