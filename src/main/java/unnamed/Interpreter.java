package unnamed;

/** Evaluates one script statement or expression in a scope and gives its value. */
public interface Interpreter {
    JsValue evaluate(Scope scope, JsValue statement);
}
