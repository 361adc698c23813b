/*
 * One global focus listener serves four kinds of owner, chosen by kind: a focus region (0), a
 * focus rail (1), a card rail (2) and, for any other value, a controller whose second field holds
 * a focus record. Android calls onGlobalFocusChanged with the old and new focused views. Each
 * branch casts target to its owner type and checks whether focus entered or left that owner's view
 * tree. It then claims or exits a focus scope, clears rail state and sends "onFocusExit", updates
 * card focus rings, or disposes the controller. The kind given to the constructor must match the
 * type of target, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * kind selects the branch in onGlobalFocusChanged, and target is cast according to it.
     */
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        // Only case 2 uses z; it ends true when the newly focused view lies inside the card row.
        boolean z = false;
        switch (this.kind) {
            case 0:
                FocusRegionView focusRegionView = (FocusRegionView) this.target;
                FocusScope focusScope = focusRegionView.focusScope;
                if (focusScope != null) {
                    // When the new focus is inside this region, the scope records that view and
                    // this region, and nothing else runs.
                    if (view2 != null && focusRegionView.containsView(view2)) {
                        focusScope.claimFocus(view2, focusRegionView);
                        return;
                    } else {
                        // Focus has left the region. Only the region the scope currently holds
                        // reacts, so a region that was not current does nothing.
                        if (focusScope.currentRegion() == focusRegionView && focusScope.currentRegion() == focusRegionView) {
                            HashMap registry = FocusScope.registry;
                            FocusRegionView newRegion = FocusRegions.findRegion(view2);
                            // The scope exits unless the new focus landed in another active region
                            // of the same scope. Moving between two active regions of one scope
                            // keeps it. Moving to a null view, to a view in no region or to
                            // another scope exits it.
                            if (newRegion == null || newRegion.getFocusScope$app_release() != focusScope || !newRegion.isActiveRegion()) {
                                focusScope.exit();
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                FocusRailView focusRailView = (FocusRailView) this.target;
                // Whether the previously focused view lies inside the rail
                boolean c = false;
                // Walks up the parent chain from the old view; the walk ends at the root, whose
                // parent is not a View.
                View current = view;
                while (current != null) {
                    if (current == focusRailView) {
                        c = true;
                        break;
                    }
                    ViewParent parent = current.getParent();
                    current = parent instanceof View ? (View) parent : null;
                }
                // Whether the newly focused view lies inside the rail
                boolean c2 = false;
                current = view2;
                while (current != null) {
                    if (current == focusRailView) {
                        c2 = true;
                        break;
                    }
                    ViewParent parent = current.getParent();
                    current = parent instanceof View ? (View) parent : null;
                }
                // Only a move from inside the rail to outside it fires the exit. Moves within the
                // rail, into it, or entirely outside it return here.
                if (!c || c2) {
                    return;
                }
                focusRailView.resetFocusState();
                WritableMap createMap = Arguments.createMap();
                focusRailView.putFocusIdentity(createMap);
                focusRailView.sendEvent("onFocusExit", createMap);
                return;
            case 2:
                CardRailView cardRailView = (CardRailView) this.target;
                ViewGroup viewGroup = cardRailView.cardRow;
                View view3 = view2;
                while (view3 != null) {
                    if (view3 == viewGroup) {
                        z = true;
                        break;
                    } else {
                        ViewParent parent = view3.getParent();
                        view3 = parent instanceof View ? (View) parent : null;
                    }
                }
                // The code acts only when rail focus actually changes, so focus moves inside the
                // row do not repeat the ring update or resend the event.
                if (z != cardRailView.railHasFocus) {
                    cardRailView.railHasFocus = z;
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = viewGroup.getChildAt(i);
                        ItemCardView itemCardView = childAt instanceof ItemCardView ? (ItemCardView) childAt : null;
                        if (itemCardView != null) {
                            // Each card's ring shows at its weight while the rail has focus and is
                            // hidden at alpha 0 otherwise. The flag was set just above, so this
                            // read sees the new state.
                            itemCardView.ring.setAlpha(itemCardView.railView.getRailHasFocus$app_release() ? itemCardView.weight : 0.0f);
                        }
                    }
                    // The exit event is sent only when focus leaves the row, never when it enters.
                    if (!z) {
                        cardRailView.emitEvent("onFocusExit", Arguments.createMap());
                    }
                }
                return;
            default:
                MultiHandler controller = (MultiHandler) this.target;
                FocusRecord anchorHolder = (FocusRecord) controller.second;
                // The controller is disposed when focus moves to any view other than the one the
                // record's weak reference holds. A null record or a cleared reference compares as
                // null, so only a move to no view keeps it then.
                if (view2 != (anchorHolder != null ? (View) anchorHolder.viewRef.get() : null)) {
                    controller.dispose();
                    return;
                }
                return;
        }
    }
}
