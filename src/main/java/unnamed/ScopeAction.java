/*
 * Adapts an Action into a one-argument Kotlin function over a TypeSubstitution. The constructor
 * chosen sets kind to 0 or 1, but invoke runs the same steps for either, calling action.perform()
 * and returning null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScopeAction implements Function1 {

    public final int kind;
    public final Action action;
    public final List items;

    public ScopeAction(ActionFactory factory, Action action, List items, boolean flag) {
        this.kind = 0;
        this.action = action;
        this.items = items;
    }

    public ScopeAction(FunctionDescriptor callableDescriptor, ActionFactory actionFactory, Action action, List items, boolean flag) {
        this.kind = 1;
        this.action = action;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A non-TypeSubstitution argument fails this cast with ClassCastException, and getClass()
        // below throws NullPointerException for null before perform runs.
        TypeSubstitution substitution = (TypeSubstitution) obj;
        switch (i) {
            case 0:
                substitution.getClass();
                action.perform();
                break;
            default:
                substitution.getClass();
                action.perform();
                break;
        }
        return null;
    }
}
