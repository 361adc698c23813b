package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.camera.core.impl.CameraInfoInternal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Resolves a session's feature group on one camera: the required features plus as many preferred
 * ones as the camera supports together, a more preferred feature winning over a less preferred.
 */
public final class FeatureGroupChecker {
    private final CameraInfoInternal camera;
    public final int variant;

    public FeatureGroupChecker(CameraInfoInternal camera, int variant) {
        this.camera = camera;
        this.variant = variant;
    }

    /**
     * The use cases a feature needs and the session lacks, or null when it has one: image formats
     * need an image capture, recording qualities a video capture, the others a preview or a video
     * capture.
     */
    public static MissingRequirement findMissing(GroupableFeature feature, List targets) {
        Set<UseCaseType> types = new HashSet<>();
        for (Object target : targets) {
            types.add(TargetTypes.typeOf((UseCase) target));
        }
        switch (feature.getFeatureTypeInternal()) {
            case IMAGE_FORMAT:
                return types.contains(UseCaseType.IMAGE_CAPTURE) ? null : new MissingRequirement("ImageCapture", feature);
            case RECORDING_QUALITY:
                return types.contains(UseCaseType.VIDEO_CAPTURE) ? null : new MissingRequirement("VideoCapture", feature);
            default:
                return types.contains(UseCaseType.PREVIEW) || types.contains(UseCaseType.VIDEO_CAPTURE) || types.contains(UseCaseType.STREAM_SHARING) ? null : new MissingRequirement("Preview or VideoCapture", feature);
        }
    }

    /**
     * Tries the preferred features from the given index on, each first with and then without it,
     * on top of the required features and those already chosen. Gives a ResolvedGroup for the
     * first combination the camera supports, else UnsupportedGroup.
     */
    public Object resolve(FeatureSessionConfig sessionConfig, List preferred, int index, List chosen) {
        if (index >= preferred.size()) {
            Set<GroupableFeature> features = new LinkedHashSet<>(sessionConfig.requiredFeatures);
            for (Object feature : chosen) {
                features.add((GroupableFeature) feature);
            }
            ResolvedFeatureGroup group = new ResolvedFeatureGroup(features);
            return camera.isResolvedFeatureGroupSupported(group, sessionConfig.config) ? new ResolvedGroup(group) : UnsupportedGroup.INSTANCE;
        }
        GroupableFeature feature = (GroupableFeature) preferred.get(index);
        List<GroupableFeature> withFeature = new ArrayList<>();
        for (Object item : chosen) {
            withFeature.add((GroupableFeature) item);
        }
        withFeature.add(feature);
        Set<GroupableFeature> all = new LinkedHashSet<>(sessionConfig.requiredFeatures);
        all.addAll(withFeature);
        if (isConflictFree(all)) {
            Object result = resolve(sessionConfig, preferred, index + 1, withFeature);
            if (result instanceof ResolvedGroup) {
                return result;
            }
        }
        return resolve(sessionConfig, preferred, index + 1, chosen);
    }

    /** Whether no two of the features are of the same type (two dynamic ranges, say). */
    private static boolean isConflictFree(Set<GroupableFeature> features) {
        Set<Object> types = new HashSet<>();
        for (GroupableFeature feature : features) {
            if (!types.add(feature.getFeatureTypeInternal())) {
                return false;
            }
        }
        return true;
    }
}
