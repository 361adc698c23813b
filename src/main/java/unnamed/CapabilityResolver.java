package unnamed;

import android.media.CamcorderProfile;

/**
 * Works out which recording sizes a camera can use: the size filter of a camera comes from its
 * highest-quality camcorder profile.
 */
public final class CapabilityResolver {
    private CapabilityResolver() {
    }

    /**
     * The filter for a camera, or null when the id is not a numeric camera index or the camera has
     * no camcorder profile. Filters are kept in {@link SizeTables#cache}.
     */
    public static SizeFilter filterFor(String cameraId) {
        synchronized (SizeTables.cache) {
            SizeFilter cached = (SizeFilter) SizeTables.cache.get(cameraId);
            if (cached != null) {
                return cached;
            }
            int camera;
            try {
                camera = Integer.parseInt(cameraId);
            } catch (NumberFormatException notAnIndex) {
                return null;
            }
            if (!CamcorderProfile.hasProfile(camera, CamcorderProfile.QUALITY_HIGH)) {
                return null;
            }
            CamcorderProfile profile = CamcorderProfile.get(camera, CamcorderProfile.QUALITY_HIGH);
            if (profile == null) {
                return null;
            }
            SizeFilter filter = new SizeFilter(profile.videoFrameWidth, profile.videoFrameHeight);
            SizeTables.cache.put(cameraId, filter);
            return filter;
        }
    }
}
