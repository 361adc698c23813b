package unnamed;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.GroupableFeature;
import java.util.List;
import java.util.Set;

/** A camera session's config with its feature group lists at hand: required, preferred and the use cases. */
public final class FeatureSessionConfig {
    public final SessionConfig config;
    public final Set<GroupableFeature> requiredFeatures;
    /** In order of preference, the most wanted first. */
    public final List<GroupableFeature> preferredFeatures;
    public final List<UseCase> targets;

    public FeatureSessionConfig(SessionConfig config) {
        this.config = config;
        this.requiredFeatures = config.getRequiredFeatureGroup();
        this.preferredFeatures = config.getPreferredFeatureGroup();
        this.targets = config.getUseCases();
    }

    @Override
    public String toString() {
        return config.toString();
    }
}
