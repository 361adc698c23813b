/*
 * One GestureDetector listener serves several kinds of view: mode picks which callbacks act and
 * what target is cast to, and any unhandled mode falls back to the default listener. Mode 0 drives
 * a SheetHandleView, 1 a TappableItemView, 2 a ProgramGridView, 3 a CameraGestureTarget and 4 a
 * DoubleTapTracker; 5 only consumes double taps. For the program grid, onDown, onScroll and
 * onFling share the grid's unusedCounter as an axis lock: onDown clears it, the first onScroll of
 * a gesture sets it, and later scroll and fling steps follow it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.facebook.react.bridge.WritableMap;
import androidx.camera.core.MeteringPoint;
import androidx.camera.view.PreviewView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.margelo.nitro.camera.FocusOptions;
import com.margelo.nitro.camera.HybridCameraControllerSpec;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener
{
    public final int mode;
    /**
     * Cast to the type that mode implies; a mismatched pair throws ClassCastException in the first
     * callback that handles that mode.
     */
    public final Object target;

    public GestureListenerAdapter(final Object target, final int mode) {
        super();
        this.target = target;
        this.mode = mode;
    }

    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                return super.onDoubleTap(motionEvent);
            case 5:
                // Reads the tap position without using it, and consumes the double tap.
                motionEvent.getX();
                motionEvent.getY();
                return true;
            case 4:
                final DoubleTapTracker tracker = (DoubleTapTracker)this.target;
                tracker.tapX = motionEvent.getX();
                tracker.tapY = motionEvent.getY();
                // Records where the double tap happened and sets tapState to 1.
                tracker.tapState = 1;
                return true;
            case 0:
                final SheetHandleView handle = (SheetHandleView)this.target;
                final BottomSheetBehavior e = handle.sheetBehavior;
                // Hides the sheet (state 5 is BottomSheetBehavior.STATE_HIDDEN) only when it is
                // hideable; otherwise the default handling runs.
                if (e != null && e.isHideable()) {
                    e.setState(5);
                    return true;
                }
                return super.onDoubleTap(motionEvent);
        }
    }

    public final boolean onDown(final MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                return super.onDown(motionEvent);
            // Modes 1 and 3 always report the down as handled.
            case 3:
                return true;
            case 2:
                final ProgramGridView view = (ProgramGridView)this.target;
                // A new touch stops any running fling and scroll animation so the grid halts under
                // the finger, and it clears the axis lock for the new gesture.
                view.scroller.forceFinished(true);
                final ValueAnimator scrollAnimator = view.scrollAnimator;
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                }
                view.unusedCounter = 0;
                return true;
            case 1:
                return true;
            case 0:
                // The handle accepts the gesture only while it is clickable.
                return ((SheetHandleView)this.target).isClickable();
        }
    }

    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, float n, float n2) {
        switch (this.mode) {
            default:
                return super.onFling(motionEvent, motionEvent2, n, n2);
            case 2:
                final ProgramGridView target = (ProgramGridView)this.target;
                final OverScroller scroller = target.scroller;
                final int n3 = (int)target.scrollX;
                final int n4 = (int)target.scrollY;
                final int unusedCounter = target.unusedCounter;
                // Axis lock 2 (vertical) drops the horizontal velocity and lock 1 (horizontal)
                // drops the vertical velocity; locks 0 and 3 keep both.
                if (unusedCounter == 2) {
                    n = 0.0f;
                }
                // Velocities are negated because a positive fling velocity moves content toward
                // lower scroll offsets, the opposite sign to onScroll's distances.
                final int n6 = -(int)n;
                if (target.unusedCounter == 1) {
                    n2 = 0.0f;
                }
                final int max = (int)target.maxScrollX();
                final int n7 = (int)target.maxScrollY();
                int n8;
                if (target.unusedCounter != 2) {
                    n8 = n6;
                }
                else {
                    n8 = 0;
                }
                if (target.unusedCounter != 1) {
                    n2 = (float)(-(int)n2);
                }
                else {
                    n2 = 0.0f;
                }
                // The fling bounds match onScroll's clamp, 0 to maxScrollX and 0 to maxScrollY,
                // and postInvalidateOnAnimation asks for the next frame to be drawn.
                scroller.fling(n3, n4, n8, (int)n2, 0, max, 0, n7);
                target.postInvalidateOnAnimation();
                return true;
        }
    }

    public final void onLongPress(final MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                super.onLongPress(motionEvent);
                break;
            case 2:
                final ProgramGridView view = (ProgramGridView)this.target;
                // The pair's first value is used as the row and its second as the program index
                // within that row; null means no program is under the touch.
                final Pair pair = ProgramGridView.hitTest(view, motionEvent.getX(), motionEvent.getY());
                if (pair != null) {
                    final int intValue = ((Number)pair.getFirst()).intValue();
                    final int intValue2 = ((Number)pair.getSecond()).intValue();
                    // Haptic constant 0 is HapticFeedbackConstants.LONG_PRESS, and the event is
                    // sent only when buildProgramMap returns a map.
                    view.performHapticFeedback(0);
                    final WritableMap buildProgramMap = view.buildProgramMap(intValue, intValue2);
                    if (buildProgramMap != null) {
                        view.emitEvent("onProgramLongPress", buildProgramMap);
                    }
                    break;
                }
                break;
        }
    }

    public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, float n, float n2) {
        switch (this.mode) {
            default:
                return super.onScroll(motionEvent, motionEvent2, n, n2);
            case 2:
                final ProgramGridView view = (ProgramGridView)this.target;
                // The axis is chosen once per gesture, on the first scroll step after onDown
                // cleared the lock.
                if (view.unusedCounter == 0) {
                    float n3;
                    // With no down event, the current event serves as the origin, so both deltas
                    // are 0 and the lock falls to 3 (both axes).
                    if (motionEvent != null) {
                        n3 = motionEvent.getX();
                    }
                    else {
                        n3 = motionEvent2.getX();
                    }
                    final float abs = Math.abs(motionEvent2.getX() - n3);
                    float n4;
                    if (motionEvent != null) {
                        n4 = motionEvent.getY();
                    }
                    else {
                        n4 = motionEvent2.getY();
                    }
                    final float abs2 = Math.abs(motionEvent2.getY() - n4);
                    // lock the gesture to one axis when one direction clearly dominates
                    int unusedCounter;
                    // Example: dx 30 and dy 10 gives 30 > 14, so the lock is 1 (horizontal only);
                    // dx 12 and dy 10 passes neither 1.4x test and gives 3.
                    if (abs > abs2 * 1.4f) {
                        unusedCounter = 1;
                    }
                    else if (abs2 > abs * 1.4f) {
                        unusedCounter = 2;
                    }
                    else {
                        unusedCounter = 3;
                    }
                    view.unusedCounter = unusedCounter;
                    final ViewParent parent = view.getParent();
                    if (parent != null) {
                        // Keeps ancestors, such as a scrolling parent, from taking over the
                        // gesture once the grid has claimed it.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (view.unusedCounter != 2) {
                    // Scroll distances are added to the offsets and clamped to 0..max; lock 2
                    // freezes x and lock 1 freezes y.
                    view.scrollX = MathUtils.clamp(view.scrollX + n, 0.0f, view.maxScrollX());
                }
                if (view.unusedCounter != 1) {
                    view.scrollY = MathUtils.clamp(view.scrollY + n2, 0.0f, view.maxScrollY());
                }
                // Reports the new visible area after every scroll step.
                view.dispatchVisibleRange();
                return true;
        }
    }

    public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                return super.onSingleTapConfirmed(motionEvent);
            case 3:
                final CameraGestureTarget camera = (CameraGestureTarget)this.target;
                final PreviewView preview = camera.preview;
                if (preview != null) {
                    final HybridCameraControllerSpec controller = camera.controller;
                    if (controller != null) {
                        // Metering point size 0.15 is a fraction of the preview. Focus runs only
                        // when both the preview and the controller exist; otherwise the tap is not
                        // consumed.
                        final MeteringPoint point = preview.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY(), 0.15f);
                        controller.focusTo(new FocusPoint(motionEvent.getX(), motionEvent.getY(), null, point), new FocusOptions(null, null, null, null));
                        return true;
                    }
                }
                return false;
            case 0:
                return ((SheetHandleView)this.target).onHandleTap();
        }
    }

    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                return super.onSingleTapUp(motionEvent);
            case 2:
                final ProgramGridView view = (ProgramGridView)this.target;
                final Pair pair = ProgramGridView.hitTest(view, motionEvent.getX(), motionEvent.getY());
                if (pair != null) {
                    final int intValue = ((Number)pair.getFirst()).intValue();
                    final int intValue2 = ((Number)pair.getSecond()).intValue();
                    // intValue is the row and intValue2 the program within that row, as returned
                    // by hitTest.
                    final Program program = (Program)view.getRowPrograms(intValue).get(intValue2);
                    if (program.title != null) {
                        // The selection key joins the channel liveId and the program startAt with
                        // a bar, so liveId 7 and startAt 900 give "7|900". Untitled programs
                        // change focus but not selection.
                        view.setSelectedKey(((Channel)view.getChannels().get(intValue)).liveId + "|" + program.startAt);
                    }
                    // Focus moves to the tapped cell even when the selection did not change, and
                    // invalidate redraws it.
                    view.focusedRow = intValue;
                    view.focusedIndex = intValue2;
                    view.invalidate();
                    final WritableMap buildProgramMap = view.buildProgramMap(intValue, intValue2);
                    if (buildProgramMap != null) {
                        view.emitEvent("onProgramPress", buildProgramMap);
                    }
                    return true;
                }
                return false;
            case 1:
                final TappableItemView item = (TappableItemView)this.target;
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                final View content = item.contentView;
                // only taps outside the content view count
                if (!(x >= content.getLeft()) || !(x < content.getRight()) || !(y >= content.getTop()) || !(y < content.getBottom())) {
                    final TapConfig e = item.config;
                    // The callback runs only when outside taps are enabled and the item is not
                    // busy. It gets itemId and the label, with an empty string in place of a null
                    // label.
                    if (e.outsideTapEnabled && !item.busy) {
                        final Function2 f = e.onOutsideTap;
                        if (f != null) {
                            final String itemId = item.itemId;
                            String label;
                            if ((label = item.itemLabel) == null) {
                                label = "";
                            }
                            f.invoke(itemId, label);
                        }
                    }
                }
                // Mode 1 never consumes the tap, even after the callback has run.
                return false;
        }
    }

}
