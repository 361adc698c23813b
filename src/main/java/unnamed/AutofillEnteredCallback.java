/*
 * Turns a four-argument callback into an autofill notification. When called with left, top, right
 * and bottom coordinates, it builds a Rect and tells the AutofillManager held by the bridge that
 * the virtual child with the stored id was entered on the bridge's host view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;
import kotlin.Unit;

public final class AutofillEnteredCallback extends ArityLambda implements QuadFunction {
    public final AutofillBridge bridge;
    public final int virtualId;

    public AutofillEnteredCallback(AutofillBridge bridge, int virtualId) {
        // Passes an arity of four, which matches the four parameters of apply.
        super(4);
        this.bridge = bridge;
        this.virtualId = virtualId;
    }

    @Override
    public final Object apply(Object left, Object top, Object right, Integer bottom) {
        // The first three bounds arrive as Object and are unboxed through Number, so any numeric
        // box type works; anything else throws ClassCastException.
        int leftValue = ((Number) left).intValue();
        int topValue = ((Number) top).intValue();
        int rightValue = ((Number) right).intValue();
        int bottomValue = bottom.intValue();
        AutofillBridge bridge = this.bridge;
        SystemServiceHolder managerHolder = bridge.managerHolder;
        AutofillHostView hostView = bridge.hostView;
        // Rect takes left, top, right, bottom in that order, so (10, 20, 110, 60) describes an
        // area 100 wide and 40 high.
        Rect rect = new Rect(leftValue, topValue, rightValue, bottomValue);
        ((AutofillManager) managerHolder.service).notifyViewEntered(hostView, this.virtualId, rect);
        return Unit.INSTANCE;
    }
}
