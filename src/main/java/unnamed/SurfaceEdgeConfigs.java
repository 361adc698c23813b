/*
 * Immutable value object pairing a CameraX SurfaceEdge with a list of output configs. The
 * constructor rejects null for either one. equals, hashCode and toString all use both fields, so
 * two instances match exactly when the edge and the list match.
 */
package unnamed;

import java.util.List;

public final class SurfaceEdgeConfigs {
    public final androidx.camera.core.processing.SurfaceEdge surfaceEdge;
    public final List outConfigs;

    public SurfaceEdgeConfigs(androidx.camera.core.processing.SurfaceEdge edge, List configs) {
        // Null checks come first, so no instance ever holds a null field and the methods below
        // need no null handling.
        if (edge == null) {
            NullElements.fail("Null surfaceEdge");
            throw null;
        }
        this.surfaceEdge = edge;
        if (configs == null) {
            NullElements.fail("Null outConfigs");
            throw null;
        }
        this.outConfigs = configs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SurfaceEdgeConfigs) {
            SurfaceEdgeConfigs other = (SurfaceEdgeConfigs) o;
            if (surfaceEdge.equals(other.surfaceEdge) && outConfigs.equals(other.outConfigs)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR and multiply fold both field hashes into one value, so instances that are equal
        // always get the same hash.
        int hash = (surfaceEdge.hashCode() ^ 0xf4243) * 1000003;
        return outConfigs.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        // The output begins with the "In" prefix, not the class name.
        return "In{surfaceEdge=" + surfaceEdge + ", outConfigs=" + outConfigs + "}";
    }
}
