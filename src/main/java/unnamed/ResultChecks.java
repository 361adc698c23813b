package unnamed;

import kotlin.ResultKt;

/** Checks on Kotlin Result values as a continuation receives them. */
public abstract class ResultChecks {
    /** Throws the exception a failed result holds; a successful result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
