package unnamed;

import java.util.ArrayList;

/** The cameras known to the app, in the order they were added. */
public final class CameraRegistry {
    private final ArrayList<CameraHandle> cameras = new ArrayList<>();

    public synchronized void add(CameraHandle camera) {
        cameras.add(camera);
    }

    /** A copy of the list, safe to walk while cameras are added. */
    public synchronized ArrayList<CameraHandle> getCameras() {
        return new ArrayList<>(cameras);
    }
}
