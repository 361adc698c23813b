/*
 * Kotlin function-reference singleton for System.currentTimeMillis: invoke returns the current
 * wall-clock time in milliseconds, autoboxed to a Long.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0
{
    public static final CurrentTimeMillisFunction instance;
    
    static {
        // The metadata names System.currentTimeMillis and its JVM descriptor, a no-argument method
        // that returns a long.
        instance = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }
    
    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
    
    public CurrentTimeMillisFunction(final int n, final Class clazz, final String name, final String signature, final int n2) {
        super(n, clazz, name, signature, n2);
    }
}
