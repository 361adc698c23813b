package unnamed;

import androidx.camera.core.featuregroup.impl.UseCaseType;

/** The kinds of use case a feature group knows, as camera-core's UseCaseType gives them. */
public final class TargetType {
    public static final UseCaseType.Companion COMPANION = UseCaseType.Companion;
    /** A use case that feature groups do not support. */
    public static final UseCaseType UNDEFINED = UseCaseType.UNDEFINED;

    private TargetType() {
    }
}
