/*
 * Function whose call result depends only on `kind`, ignoring the scope and arguments. Kinds 1 and
 * 2 return the function object itself, kind 3 returns a new number 0.0, and every other kind
 * returns undefined.
 */
package unnamed;

import java.util.List;

public final class MathFunction extends Function {
    public final int kind;

    public MathFunction(String str, int i) {
        super(str);
        this.kind = i;
    }

    @Override
    public final JsValue call(Scope scope, List list) {
        JsValue result = this;
        int i = this.kind;
        JsValue defaultValue = JsValue.UNDEFINED;
        switch (i) {
            case 0:
                return defaultValue;
            case 1:
            case 2:
                break;
            case 3:
                result = new JsNumber(0.0);
                break;
            default:
                return defaultValue;
        }
        return result;
    }
}
