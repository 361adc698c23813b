package unnamed;

/**
 * A function object that knows its arity, as Kotlin's FunctionBase.
 */
public interface FunctionBase extends kotlin.jvm.internal.FunctionBase {
}
