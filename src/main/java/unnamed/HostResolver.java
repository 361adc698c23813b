package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * The one overlay host shared by the overlay engines: a full-size PlacedView on top of the
 * target window's decor view. Each engine holds it under its own owner key with the work to run
 * whenever the host is laid out; the host is taken off the window when the last owner lets go.
 * Main thread only.
 */
public final class HostResolver {
    public static final HostResolver INSTANCE = new HostResolver();

    private static PlacedView host;
    private static final LinkedHashMap<Object, ClockSupplier> owners = new LinkedHashMap<>();

    private HostResolver() {
    }

    /**
     * The host on target's window, made and attached when there is none there yet, now held by
     * owner; null when the window is gone or its activity is finishing.
     */
    public static PlacedView resolve(TransitionTarget target, Object owner, ClockSupplier onPlaced) {
        if (target == null) {
            return null;
        }
        Activity activity = target.activity;
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Window window = activity.getWindow();
        View decor = window != null ? window.getDecorView() : null;
        if (!(decor instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) decor;
        PlacedView current = host;
        if (current == null || current.getParent() != root) {
            // A host left on another window is taken off it; the new window gets its own.
            if (current != null) {
                detach(current);
            }
            current = new PlacedView(activity);
            current.setOnPlaced(() -> {
                for (ClockSupplier placed : new ArrayList<>(owners.values())) {
                    if (placed != null) {
                        placed.invoke();
                    }
                }
                return Unit.INSTANCE;
            });
            root.addView(current, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            host = current;
        }
        owners.put(owner, onPlaced);
        return current;
    }

    /** The same as resolve. */
    public static PlacedView acquire(TransitionTarget target, Object owner, ClockSupplier onPlaced) {
        return resolve(target, owner, onPlaced);
    }

    /** owner lets go of the host; the last one to do so takes it off its window. */
    public static void release(Object owner) {
        owners.remove(owner);
        if (owners.isEmpty()) {
            release();
        }
    }

    /** Every owner lets go, and the host comes off its window. */
    public static void release() {
        owners.clear();
        PlacedView current = host;
        host = null;
        if (current != null) {
            detach(current);
        }
    }

    /** The same as release(). */
    public static void clear() {
        release();
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
