package unnamed;

import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;

/** A feature group resolution that found a group the camera supports. */
public final class ResolvedGroup {
    public final ResolvedFeatureGroup featureGroup;

    public ResolvedGroup(ResolvedFeatureGroup featureGroup) {
        this.featureGroup = featureGroup;
    }

    @Override
    public String toString() {
        return "ResolvedGroup(" + featureGroup + ")";
    }
}
