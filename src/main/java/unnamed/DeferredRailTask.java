package unnamed;

import android.view.View;

/**
 * Work a category rail posts to its own queue; kind picks it: 0 after the rail is attached, 1 the
 * coalesced layout pass, 2 after its items changed, 3 a focus command waiting for layout.
 */
public final class DeferredRailTask implements Runnable {
    public final FocusRailView rail;
    public final int kind;

    public DeferredRailTask(FocusRailView rail, int kind) {
        this.rail = rail;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FocusRailView rail = this.rail;
        switch (this.kind) {
            case 0:
                if (!rail.initialSelectionApplied && !rail.items.isEmpty()) {
                    rail.applyInitialSelection();
                }
                rail.applyPendingFocus();
                return;
            case 1:
                // React Native lays its children out itself; a requested layout is run here once.
                rail.layoutPending = false;
                rail.measure(View.MeasureSpec.makeMeasureSpec(rail.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rail.getHeight(), View.MeasureSpec.EXACTLY));
                rail.layout(rail.getLeft(), rail.getTop(), rail.getRight(), rail.getBottom());
                return;
            case 2:
                rail.notifyEndReached();
                rail.applyPendingFocus();
                return;
            default:
                rail.applyPendingFocus();
                return;
        }
    }
}
