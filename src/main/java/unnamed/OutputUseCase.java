package unnamed;

import androidx.camera.core.UseCase;

import kotlin.jvm.functions.Function0;

/** A use case made for an output, with what the output does once the session has attached it. */
public final class OutputUseCase {
    public final UseCase useCase;
    public final Function0<?> onAttached;

    public OutputUseCase(UseCase useCase, Function0<?> onAttached) {
        this.useCase = useCase;
        this.onAttached = onAttached;
    }

    /** Called by the session once the use case is bound. */
    public final void notifyAttached() {
        this.onAttached.invoke();
    }
}
