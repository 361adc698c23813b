/*
 * Wraps a CameraX SurfaceOutput as an event value, equal to another only when both carry the very
 * same output object. The hash combines the output's hash with a constant, and toString always
 * reports event code 0.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;

public final class SurfaceEvent {
    public final SurfaceOutput surfaceOutput;

    public SurfaceEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceEvent)) {
            return false;
        }
        SurfaceEvent surfaceEvent = (SurfaceEvent) obj;
        // The comparison is by reference, not equals(), so two distinct outputs never make equal
        // events.
        return this.surfaceOutput == surfaceEvent.surfaceOutput;
    }

    @Override
    public final int hashCode() {
        // Equal events share one output and so get one hash, which keeps hashCode consistent with
        // equals. A null output throws here.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
