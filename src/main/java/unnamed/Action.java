package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A callback that takes nothing and answers nothing; perform runs it for its effect alone. */
public interface Action extends Function0<Unit> {
    default void perform() {
        invoke();
    }
}
