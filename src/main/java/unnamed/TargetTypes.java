package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.impl.UseCaseType;

/** Tells what kind of use case a target is, for feature groups. */
public final class TargetTypes {
    private TargetTypes() {
    }

    public static UseCaseType typeOf(UseCase useCase) {
        return UseCaseType.Companion.getFeatureGroupUseCaseType(useCase);
    }
}
