package unnamed;

import java.util.List;

/** A callable script value: invoke runs it in the caller's scope with the argument expressions. */
public abstract class JsFunction extends JsValue {
    public final String name;

    public JsFunction(String name) {
        this.name = name;
    }

    public abstract JsValue invoke(Scope scope, List<JsValue> args);

    @Override
    public String toString() {
        return this.name;
    }
}
