package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The drag handle of a bottom sheet: a tap expands or collapses the sheet, a double tap hides a
 * hideable one.
 */
public final class SheetHandleView extends AppCompatImageView {
    /** The behavior of the sheet this handle sits in; null while detached or outside a sheet. */
    public BottomSheetBehavior sheetBehavior;
    public final GestureDetector detector;

    public SheetHandleView(Context context) {
        super(context);
        this.detector = new GestureDetector(context, new GestureListenerAdapter(this, 0));
        setClickable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.sheetBehavior = findSheetBehavior();
    }

    @Override
    protected void onDetachedFromWindow() {
        this.sheetBehavior = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Expands a collapsed sheet and collapses an expanded one; false when there is none. */
    public final boolean onHandleTap() {
        BottomSheetBehavior behavior = this.sheetBehavior;
        if (behavior == null || !isClickable()) {
            return false;
        }
        int state = behavior.getState();
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            return false;
        }
        return true;
    }

    /** The nearest enclosing view laid out by a BottomSheetBehavior. */
    private BottomSheetBehavior findSheetBehavior() {
        View view = this;
        while (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior) behavior;
                }
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
