/*
 * Immutable value object that groups a list of capture configs, a capture mode, a flash type and a
 * result, with value-based equals, hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class CaptureRequest2 {

    public final ArrayList captureConfigs;
    public final int captureMode;
    public final int flashType;

    public final CaptureResult2 result;

    public CaptureRequest2(ArrayList captureConfigs, int captureMode, int flashType, CaptureResult2 result) {
        this.captureConfigs = captureConfigs;
        this.captureMode = captureMode;
        this.flashType = flashType;
        this.result = result;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CaptureRequest2))
            return false;
        CaptureRequest2 other = (CaptureRequest2) o;
        if (!this.captureConfigs.equals(other.captureConfigs)) return false;
        // The two int fields are compared by value, but result is compared by reference, so two
        // requests holding distinct yet equal results are not equal.
        return this.captureMode == other.captureMode && this.flashType == other.flashType && this.result == other.result;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31, so configs hash 1, mode 2, flash 0 gives
        // ((1*31+2)*31+0)*31 = 31713, plus result's hash.
        int hash = this.captureConfigs.hashCode();
        hash = hash * 31 + this.captureMode;
        hash = hash * 31 + this.flashType;
        hash = hash * 31 + this.result.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "CaptureRequest(captureConfigs=" + this.captureConfigs + ", captureMode=" + this.captureMode + ", flashType=" + this.flashType + ", result=" + this.result + ")";
    }
}
