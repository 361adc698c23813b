package unnamed;

import kotlin.jvm.internal.Reflection;

/**
 * Renders function objects as text, through Kotlin's reflection support.
 */
public final class ClassReferenceProvider {
    public static final ClassReferenceProvider DEFAULT = new ClassReferenceProvider();

    private ClassReferenceProvider() {
    }

    /** The function's type as Kotlin writes it, such as "(kotlin.Int) -> kotlin.String". */
    public String describe(FunctionBase function) {
        return Reflection.renderLambdaToString(function);
    }
}
