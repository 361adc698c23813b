/*
 * Maps each QualityPrioritization constant's ordinal to a fixed case number (SPEED 1, BALANCED 2,
 * QUALITY 3). A constant absent at run time raises NoSuchFieldError, which is caught, so its slot
 * stays 0.
 */
package unnamed;

import com.margelo.nitro.camera.QualityPrioritization;

public abstract class CameraQualityPrioritizationMap {
    public static final int[] $SwitchMap$com$jalderix$nitro$camera$QualityPrioritization;

    static {
        int[] iArr = new int[QualityPrioritization.values().length];
        try {
            iArr[QualityPrioritization.SPEED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QualityPrioritization.BALANCED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[QualityPrioritization.QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$jalderix$nitro$camera$QualityPrioritization = iArr;
    }
}
