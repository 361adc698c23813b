/*
 * Kotlin function reference that wraps System.currentTimeMillis as a no-argument function.
 * CURRENT_TIME is the shared instance, and invoke returns the current time in milliseconds as a
 * boxed Long.
 */
package unnamed;

public final class CurrentTimeMillisFunction2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final CurrentTimeMillisFunction2 CURRENT_TIME = new CurrentTimeMillisFunction2(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
