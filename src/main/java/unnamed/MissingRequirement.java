package unnamed;

import androidx.camera.core.featuregroup.GroupableFeature;

/**
 * A feature group resolution that failed because a feature needs a use case the session lacks:
 * feature names the use cases to add, requiredBy the feature that needs them.
 */
public final class MissingRequirement {
    public final String feature;
    public final GroupableFeature requiredBy;

    public MissingRequirement(String feature, GroupableFeature requiredBy) {
        this.feature = feature;
        this.requiredBy = requiredBy;
    }

    @Override
    public String toString() {
        return "MissingRequirement(" + feature + " for " + requiredBy + ")";
    }
}
