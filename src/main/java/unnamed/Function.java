package unnamed;

import java.util.List;

/**
 * A function built into the tag script interpreter. It holds no script state, so a copy is the
 * function itself; invoking it runs call with the caller's scope and arguments.
 */
public abstract class Function extends JsFunction {
    public Function(String name) {
        super(name);
    }

    public abstract JsValue call(Scope scope, List list);

    @Override
    public final JsValue invoke(Scope scope, List<JsValue> args) {
        return call(scope, args);
    }

    @Override
    public final JsValue copy() {
        return this;
    }
}
