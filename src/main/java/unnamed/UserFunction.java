/*
 * A function defined by script code: it keeps parameter names, body statements and the scope it
 * was defined in. invoke forks that scope, binds the arguments and evaluates statements until one
 * yields a Return. copy duplicates both lists but shares the closure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UserFunction extends JsFunction {
    public final ArrayList<String> parameterNames;
    public final ArrayList<JsValue> body;
    public final Scope closure;

    public UserFunction(
            String name, ArrayList<JsValue> parameterNames, List<JsValue> body, Scope closure) {
        super(name);
        this.parameterNames = new ArrayList<>();
        this.closure = closure;
        if (!parameterNames.isEmpty()) {
            for (JsValue parameterName : parameterNames) {
                // Each name value is stored as a string through asString.
                this.parameterNames.add((parameterName).asString());
            }
        }
        // The body is copied, so later changes to the caller's list do not affect this function.
        this.body = new ArrayList<>(body);
    }

    public UserFunction(UserFunction other) {
        super(other.name);
        parameterNames = new ArrayList<>(other.parameterNames.size());
        parameterNames.addAll(other.parameterNames);
        body = new ArrayList<>(other.body.size());
        body.addAll(other.body);
        // The closure scope is shared, not copied, so a copy sees the same captured variables.
        closure = other.closure;
    }

    @Override
    public final JsValue copy() {
        return new UserFunction(this);
    }

    @Override
    public final JsValue invoke(Scope scope, List<JsValue> args) {
        // A fresh fork on each call keeps parameter bindings from leaking between calls or into
        // the closure.
        Scope closureScope = this.closure.fork();
        Interpreter closureInterpreter = (Interpreter) closureScope.interpreter;

        for (int i = 0; i < parameterNames.size(); i++) {
            if (i < args.size()) {
                closureScope.declare(
                        parameterNames.get(i), ((Interpreter) scope.interpreter).evaluate(scope, args.get(i)));
                continue;
            }
            // A missing argument becomes UNDEFINED; extra arguments are never evaluated.
            closureScope.declare(parameterNames.get(i), JsValue.UNDEFINED);
        }

        for (JsValue statement : body) {
            JsValue returnValue = closureInterpreter.evaluate(closureScope, statement);
            if (returnValue instanceof Thunk) {
                returnValue = closureInterpreter.evaluate(closureScope, statement);
            }
            // The first Return ends the call with its value.
            if (returnValue instanceof Return) {
                return ((Return) returnValue).value;
            }
        }

        // A body that runs to the end without a Return yields UNDEFINED.
        return JsValue.UNDEFINED;
    }
}
