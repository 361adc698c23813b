package unnamed;

import android.util.Size;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** For one profile key: per recording quality, the sizes each camera records it at. */
public final class ProfileEntry {
    public final LinkedHashMap byCamera = new LinkedHashMap();

    public void add(int quality, String cameraId, Size size) {
        Map<String, Set<Size>> cameras = (Map<String, Set<Size>>) this.byCamera.get(quality);
        if (cameras == null) {
            cameras = new LinkedHashMap<>();
            this.byCamera.put(quality, cameras);
        }
        Set<Size> sizes = cameras.get(cameraId);
        if (sizes == null) {
            sizes = new LinkedHashSet<>();
            cameras.put(cameraId, sizes);
        }
        sizes.add(size);
    }
}
