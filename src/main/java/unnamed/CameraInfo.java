/*
 * Reads one camera's characteristics to answer two questions: which pairs of encoder HDR format
 * and bit depth its dynamic range profiles map to, and which output sizes it offers for a given
 * image format. availableKeys passes each reported profile through keyFor and drops any it cannot
 * map. It then falls back to 8-bit SDR, so callers always get at least one key. outputSizes turns
 * a missing map or an unsupported format into an empty list.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.EncoderProfiles;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** What one camera reports: the dynamic ranges it records and the sizes it outputs. */
public final class CameraInfo {
    public final CameraCharacteristics characteristics;

    public CameraInfo(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * The profile keys of the dynamic ranges the camera offers. Before API 33, and when the camera
     * lists none, that is 8-bit SDR alone.
     */
    public Set<ProfileKey> availableKeys() {
        LinkedHashSet<ProfileKey> keys = new LinkedHashSet<>();
        // The dynamic range profiles key exists only from API 33, so older devices go straight to
        // the SDR fallback.
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles profiles =
                    this.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                for (Long profile : profiles.getSupportedProfiles()) {
                    ProfileKey key = keyFor(profile);
                    // keyFor returns null for profiles with no encoder counterpart, and these are
                    // skipped rather than failing. The LinkedHashSet keeps first-seen order and
                    // merges profiles that map to one key: all four 10-bit Dolby Vision variants
                    // give a single (HDR_DOLBY_VISION, 10) entry.
                    if (key != null) {
                        keys.add(key);
                    }
                }
            }
        }
        // This also covers a camera whose listed profiles all mapped to null.
        if (keys.isEmpty()) {
            keys.add(new ProfileKey(EncoderProfiles.VideoProfile.HDR_NONE, 8));
        }
        return keys;
    }

    /** The output sizes for an image format (34 is ImageFormat.PRIVATE); empty when none. */
    public List<Size> outputSizes(int format) {
        StreamConfigurationMap map = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map != null ? map.getOutputSizes(format) : null;
        if (sizes == null) {
            return Collections.emptyList();
        }
        // A fresh mutable list, so callers may change it without touching the array the map
        // returned.
        return new ArrayList<>(Arrays.asList(sizes));
    }

    /** The encoder's HDR format and bit depth for a camera dynamic range profile. */
    private static ProfileKey keyFor(long profile) {
        if (profile == DynamicRangeProfiles.STANDARD) {
            return new ProfileKey(EncoderProfiles.VideoProfile.HDR_NONE, 8);
        } else if (profile == DynamicRangeProfiles.HLG10) {
            return new ProfileKey(EncoderProfiles.VideoProfile.HDR_HLG, 10);
        } else if (profile == DynamicRangeProfiles.HDR10) {
            return new ProfileKey(EncoderProfiles.VideoProfile.HDR_HDR10, 10);
        } else if (profile == DynamicRangeProfiles.HDR10_PLUS) {
            return new ProfileKey(EncoderProfiles.VideoProfile.HDR_HDR10PLUS, 10);
        } else if (profile == DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM
                || profile == DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO
                || profile == DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF
                || profile == DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO) {
            return new ProfileKey(EncoderProfiles.VideoProfile.HDR_DOLBY_VISION, 10);
        } else if (profile == DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM
                || profile == DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO
                || profile == DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF
                || profile == DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO) {
            return new ProfileKey(EncoderProfiles.VideoProfile.HDR_DOLBY_VISION, 8);
        }
        // Any other profile value has no key here and is dropped by availableKeys.
        return null;
    }
}
