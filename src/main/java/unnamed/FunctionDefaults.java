/*
 * Publishes the shared three-argument lambda, with its arity checked as 3 when the class loads.
 */
package unnamed;

public abstract class FunctionDefaults {
    public static final ThreeArgFunction FUNCTION;

    static {
        ThreeArgLambda function = ThreeArgLambda.INSTANCE;
        TypeChecks.checkFunctionArity(3, function);
        FUNCTION = function;
    }
}
