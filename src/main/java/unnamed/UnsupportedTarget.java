package unnamed;

import androidx.camera.core.UseCase;

/** A feature group resolution that failed because a use case cannot take part in feature groups. */
public final class UnsupportedTarget {
    public final UseCase target;

    public UnsupportedTarget(UseCase target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "UnsupportedTarget(target=" + target + ")";
    }
}
