package unnamed;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.os.Build;
import android.util.Size;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The device's encoder profiles, read once on first use: for each dynamic range (profile key), the
 * sizes every camera records at each quality.
 */
public final class ProfileTable {
    /** Name of the dynamic range every camera records. */
    public static final String defaultKey = "SDR";

    private static final int[] QUALITIES = {
        CamcorderProfile.QUALITY_2160P,
        CamcorderProfile.QUALITY_1080P,
        CamcorderProfile.QUALITY_720P,
        CamcorderProfile.QUALITY_480P,
    };

    public static final Lazy profiles = LazyKt.lazy(ProfileTable::read);

    private ProfileTable() {
    }

    /** Reads the profiles; EncoderProfiles carry their HDR format and bit depth from API 33. */
    private static Map<ProfileKey, ProfileEntry> read() {
        LinkedHashMap<ProfileKey, ProfileEntry> table = new LinkedHashMap<>();
        if (Build.VERSION.SDK_INT < 33) {
            return table;
        }
        int cameraCount = Camera.getNumberOfCameras();
        for (int camera = 0; camera < cameraCount; camera++) {
            String cameraId = String.valueOf(camera);
            for (int quality : QUALITIES) {
                if (!CamcorderProfile.hasProfile(camera, quality)) {
                    continue;
                }
                EncoderProfiles encoderProfiles = CamcorderProfile.getAll(cameraId, quality);
                if (encoderProfiles == null) {
                    continue;
                }
                for (EncoderProfiles.VideoProfile video : encoderProfiles.getVideoProfiles()) {
                    if (video == null) {
                        continue;
                    }
                    ProfileKey key = new ProfileKey(video.getHdrFormat(), video.getBitDepth());
                    ProfileEntry entry = table.get(key);
                    if (entry == null) {
                        entry = new ProfileEntry();
                        table.put(key, entry);
                    }
                    entry.add(quality, cameraId, new Size(video.getWidth(), video.getHeight()));
                }
            }
        }
        return table;
    }
}
