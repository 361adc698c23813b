package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The value a suspending call returns when it has suspended: Kotlin's own marker. */
public final class CoroutineSignal {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSignal() {
    }
}
