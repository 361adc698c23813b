package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The focus regions that share one scope key: which region and view hold focus, the state of a
 * held DPAD key, the neighbor request sent to JS, and the restore pass that moves focus into a
 * region once it can take it. Regions register themselves through updateFocusRegistration and are
 * held weakly, so a scope never keeps a dropped view alive.
 */
public final class FocusScope {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Scopes by key; a scope is created on first use and removed when its last region leaves. */
    public static final HashMap<String, FocusScope> registry = new HashMap<>();

    public final String key;
    public final ArrayList<WeakReference<FocusRegionView>> regionRefs = new ArrayList<>();
    public int registrationCounter;
    /** Rails of one scope share this pool, so posters scrolled out of one rail are reused by the next. */
    public final Lazy itemViewPool = LazyKt.lazy(RecyclerView.RecycledViewPool::new);
    public WeakReference<FocusRegionView> currentRegionRef;
    public WeakReference<View> currentViewRef;
    public boolean holdRepeating;
    // Set when focus moves while a key is held; headers are skipped until the keys have rested.
    public boolean suppressHold;
    public long lastKeyTime;
    public long lastMoveTime;
    public PendingNeighbor pendingNeighbor;
    public String lastMissingKey;
    public long lastMissingTime;
    public int missingRequestCount;
    public boolean restoreScheduled;

    public FocusScope(String key) {
        this.key = key;
    }

    /**
     * The live regions in registration order; references to collected regions are dropped.
     */
    public final ArrayList<FocusRegionView> regions() {
        ArrayList<FocusRegionView> live = new ArrayList<>();
        Iterator<WeakReference<FocusRegionView>> iterator = this.regionRefs.iterator();
        while (iterator.hasNext()) {
            FocusRegionView region = iterator.next().get();
            if (region == null) {
                iterator.remove();
            } else {
                live.add(region);
            }
        }
        return live;
    }

    /**
     * The region holding the scope's focus, while it is still in this scope and active.
     */
    public final FocusRegionView currentRegion() {
        WeakReference<FocusRegionView> ref = this.currentRegionRef;
        FocusRegionView region = ref != null ? ref.get() : null;
        if (region == null || region.focusScope != this || !region.isActiveRegion()) return null;
        return region;
    }

    public final View currentView() {
        WeakReference<View> ref = this.currentViewRef;
        return ref != null ? ref.get() : null;
    }

    /** The scope follows keys and moves only while one of its regions holds focus. */
    public final boolean isEnabled() {
        return currentRegion() != null;
    }

    public final boolean hasPendingFocus() {
        return this.pendingNeighbor != null;
    }

    /**
     * Records that the view inside the region took focus. Regions report the change to JS: a body
     * only when focus enters it from another region, headers and the global bar on every move.
     */
    public final void claimFocus(View focused, FocusRegionView region) {
        FocusRegionView previousRegion = currentRegion();
        View previousView = currentView();
        this.currentRegionRef = new WeakReference<>(region);
        this.currentViewRef = new WeakReference<>(focused);
        region.lastFocusedRef = new WeakReference(focused);
        region.lastFocusedTag = focused.getId();
        this.lastMoveTime = SystemClock.uptimeMillis();
        if (this.holdRepeating) {
            this.suppressHold = true;
        }
        // The region already holds focus, so it has nothing left to restore.
        region.pendingRestore = false;
        PendingNeighbor pending = this.pendingNeighbor;
        if (pending != null && pending.anchorRef.get() != focused) {
            // Focus went elsewhere before the neighbor arrived; the request no longer applies.
            this.pendingNeighbor = null;
            this.lastMissingKey = null;
        }
        if (previousRegion != region || previousView != focused) {
            region.emitRegionFocus(focused, previousRegion != region);
        }
        refresh();
    }

    /**
     * Focus left every region of the scope: the scope forgets its focus, the held key and any
     * neighbor request.
     */
    public final void exit() {
        this.currentRegionRef = null;
        this.currentViewRef = null;
        this.pendingNeighbor = null;
        this.lastMissingKey = null;
        this.holdRepeating = false;
        this.suppressHold = false;
        refresh();
    }

    /**
     * Drops an expired neighbor request and ends the header suppression once the keys have rested
     * for the current region's idle time. Returns whether an upward move from a body may stop at its
     * section's header, which it may unless a key is held or was held until lately.
     */
    public final boolean refreshState() {
        long now = SystemClock.uptimeMillis();
        PendingNeighbor pending = this.pendingNeighbor;
        if (pending != null && now > pending.expiresAt) {
            this.pendingNeighbor = null;
            this.lastMissingKey = null;
        }
        FocusRegionView region = currentRegion();
        if (this.suppressHold && !this.holdRepeating && region != null
                && now - Math.max(this.lastKeyTime, this.lastMoveTime) >= region.getIdleMilliseconds()) {
            this.suppressHold = false;
        }
        return !this.holdRepeating && !this.suppressHold;
    }

    /**
     * The active region a vertical move is aimed at: the global bar, or the header or body of the
     * section with the query's order. When two regions claim the same place, the latest registered
     * wins.
     */
    public final FocusRegionView findNeighbor(NeighborQuery query) {
        FocusRegionView found = null;
        for (FocusRegionView region : regions()) {
            if (!region.isActiveRegion() || region.getRole() != query.role) continue;
            if (query.role != RegionRole.GLOBAL && region.getOrder() != query.order) continue;
            if (found == null || region.getRegistrationSerial$app_release() > found.getRegistrationSerial$app_release()) {
                found = region;
            }
        }
        return found;
    }

    /**
     * Shows or hides the regions that are revealed only when active: such a region is shown while
     * focus is in its section (the same section key, or the same order when it has none) or while
     * a restore forces it visible, and is faded out otherwise; it stays VISIBLE so focus can still
     * enter it.
     */
    public final void refresh() {
        FocusRegionView current = currentRegion();
        for (FocusRegionView region : regions()) {
            if (!region.getRevealWhenActive()) continue;
            boolean shown = region.getForceVisible$app_release() || (current != null && sharesSection(region, current));
            float alpha = shown ? 1f : 0f;
            if (!region.getVisibilityInitialized$app_release() || region.getAlpha() != alpha
                    || region.getVisibility() != View.VISIBLE) {
                region.visibilityInitialized = true;
                region.updateCount += 1;
                region.setVisibility(View.VISIBLE);
                region.setAlpha(alpha);
            }
        }
    }

    /**
     * Called when regions register, lay out or gain children: drops collected regions, updates the
     * revealed regions and, when a restore or a neighbor request waits, schedules one restore pass.
     */
    public final void reindex() {
        regions();
        refresh();
        scheduleRestore();
    }

    /**
     * Removes the region from the scope. The scope forgets focus and a neighbor request that were
     * the region's, and leaves the registry with its last region.
     */
    public final void unregister(FocusRegionView region) {
        Iterator<WeakReference<FocusRegionView>> iterator = this.regionRefs.iterator();
        while (iterator.hasNext()) {
            FocusRegionView registered = iterator.next().get();
            if (registered == null || registered == region) {
                iterator.remove();
            }
        }
        WeakReference<FocusRegionView> currentRef = this.currentRegionRef;
        if (currentRef != null && currentRef.get() == region) {
            this.currentRegionRef = null;
            this.currentViewRef = null;
        }
        PendingNeighbor pending = this.pendingNeighbor;
        if (pending != null && pending.regionRef.get() == region) {
            this.pendingNeighbor = null;
            this.lastMissingKey = null;
        }
        if (this.regionRefs.isEmpty()) {
            if (registry.get(this.key) == this) {
                registry.remove(this.key);
            }
            return;
        }
        refresh();
    }

    private void scheduleRestore() {
        if (this.restoreScheduled) return;
        boolean restoreWaiting = hasPendingFocus();
        if (!restoreWaiting) {
            for (FocusRegionView region : regions()) {
                if (region.getPendingRestore$app_release()) {
                    restoreWaiting = true;
                    break;
                }
            }
        }
        if (!restoreWaiting) return;
        this.restoreScheduled = true;
        MAIN_HANDLER.post(new DispatchRunnable3(this, 23));
    }

    private static boolean sharesSection(FocusRegionView region, FocusRegionView current) {
        if (region == current) return true;
        String section = region.getSectionKey();
        if (section.length() > 0) return section.equals(current.getSectionKey());
        return current.getSectionKey().length() == 0 && region.getOrder() == current.getOrder();
    }
}
