package unnamed;

import java.util.List;

public abstract class ActionListRunner {
    // Applies every action in order; if one fails, reverts the ones already applied in reverse order.
    public static void runAllOrRollback(List list) throws ActionException {
        if (list.isEmpty()) {
            return;
        }
        int i2 = 0;
        while (i2 < list.size()) {
            try {
                ((ReversibleAction) list.get(i2)).apply();
                i2++;
            } catch (ActionException e) {
                for (int i3 = i2 - 1; i3 >= 0; i3--) {
                    ((ReversibleAction) list.get(i3)).revert();
                }
                // After rollback the same exception is rethrown; the action that failed is never
                // reverted.
                throw e;
            }
        }
    }
}
