/*
 * Groups views into focus regions for D-pad navigation. Regions with the same scope key share one
 * FocusScope, which is kept in a static registry. updateFocusRegistration runs on attach and
 * detach; it joins or leaves that scope, and it bumps a generation counter when the region's keys,
 * order or section count change. dispatchKeyEvent records key timing and hold-repeat state on the
 * scope. focusSearch takes over up and down moves: it works out the neighbouring region from role
 * and order, and focuses inside it through resolveFocusTarget. If that neighbour is not registered
 * yet, it sends onMissingNeighbor to JS and keeps focus where it is.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FocusRegionView extends ReactViewGroup {
    public final ThemedReactContext reactContext;
    public String scopeKey;
    public String sectionKey;
    public String bindingKey;
    public String roleName;
    /**
     * Section index of this region; -1 until set, which fails the range check in focusSearch so
     * vertical moves find no neighbour.
     */
    public int order;
    public boolean regionEnabled;
    public long idleMilliseconds;
    public boolean preferSeedOnEntry;
    /**
     * Read as a view id only when it lies in (0, Integer.MAX_VALUE]; the fraction is dropped by
     * the int cast.
     */
    public double preferredTag;
    public boolean revealWhenActive;
    public int sectionCount;
    public FocusScope focusScope;
    /**
     * Bumped on every registration change and stamped into missing-neighbour requests, so a
     * request made before a change no longer matches the region afterwards.
     */
    public int generation;
    /**
     * Newline-joined scope, section, binding and role keys from the last registration; starts
     * null, so the first registration never counts as the same one.
     */
    public String lastFocusKey;
    public int lastFocusedTag;
    /**
     * Weakly held so a removed view can still be collected; resolveFocusTarget checks that it is
     * still attached and still inside this region before using it.
     */
    public WeakReference lastFocusedRef;
    /**
     * Both start at Integer.MIN_VALUE so the first updateFocusRegistration sees a change against
     * any ordinary order and count.
     */
    public int lastOrder;
    public int lastSectionCount;
    /**
     * Set before and cleared before updateFocusRegistration runs in the attach and detach
     * callbacks, because isActiveRegion reads it.
     */
    public boolean attached;
    public boolean pendingRestore;
    public long pendingRestoreUntil;
    public int restoreToken;
    // The last restore token acted on; a restore runs only for a different token.
    public int lastEventSeq;
    public boolean visibilityInitialized;
    public boolean forceVisible;
    /**
     * Taken from the scope's counter each time this region joins a scope.
     */
    public int registrationSerial;
    public int updateCount;
    /**
     * Added to the view tree observer on attach and removed on detach, so it only gets callbacks
     * while the view is in a window.
     */
    public final FocusChangeListener focusChangeListener;
    public boolean ready;

    public FocusRegionView(ThemedReactContext context) {
        super(context);
        this.reactContext = context;
        this.scopeKey = "";
        this.sectionKey = "";
        this.bindingKey = "";
        this.roleName = "body";
        this.order = -1;
        this.regionEnabled = true;
        this.idleMilliseconds = 1000;
        this.lastOrder = Integer.MIN_VALUE;
        this.lastSectionCount = Integer.MIN_VALUE;
        this.ready = true;
        this.focusChangeListener = new FocusChangeListener(this, 0);
    }

    /**
     * A view that is focusable and shown but has zero width or height is still rejected, so views
     * that have not been laid out are never chosen.
     */
    public static boolean isViewFocusable(View view) {
        return view.isFocusable() && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Throws NullPointerException on a null event before any state is touched.
        event.getClass();
        FocusScope scope = this.focusScope;
        if (scope != null && scope.isEnabled()) {
            scope.refreshState();
            // 19/20 = DPAD up/down, 21/22 = DPAD left/right
            int key = event.getKeyCode();
            if (key == 21 || key == 22) {
                if (event.getAction() == 0) {
                    // A horizontal key press ends any vertical hold, so the next up or down key
                    // starts fresh.
                    scope.holdRepeating = false;
                }
            } else if (key == 19 || key == 20) {
                boolean upwards = event.getKeyCode() == 19;
                PendingNeighbor pending = scope.pendingNeighbor;
                // A pending neighbour request in the other direction is dropped, and so is the
                // throttle key, so reversing direction can send a new request at once.
                if (pending != null && pending.backward != upwards) {
                    scope.pendingNeighbor = null;
                    scope.lastMissingKey = null;
                }
                if (event.getAction() == 0) {
                    // A repeat count above zero means the key is being held; the matching key-up
                    // (action 1) clears the flag.
                    if (event.getRepeatCount() > 0) {
                        scope.holdRepeating = true;
                    }
                } else if (event.getAction() == 1) {
                    scope.holdRepeating = false;
                }
                scope.lastKeyTime = SystemClock.uptimeMillis();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final View focusSearch(View focused, int direction) {
        focused.getClass();
        // 33 = FOCUS_UP, 130 = FOCUS_DOWN
        if (direction == 33 || direction == 130) {
            FocusScope scope = this.focusScope;
            if (scope != null && isActiveRegion()) {
                boolean upwards = direction == 33;
                // The scope must see this region and this view as current before the neighbour
                // lookup, because the lookup is skipped unless currentRegion() is this.
                if (scope.currentRegion() != this || scope.currentView() != focused) {
                    scope.claimFocus(focused, this);
                }
                FocusRegionView currentRegion = scope.currentRegion();
                View handledFocus = null;
                if (currentRegion == this) {
                    RegionRole role = getRole();
                    int order = getOrder();
                    int sectionCount = getSectionCount();
                    // The boolean from refreshState decides whether an upward move from a body
                    // goes to its own header (same order) or to the previous section's body.
                    boolean hasSamePendingNeighbor = scope.refreshState();
                    role.getClass();
                    NeighborQuery query;
                    RegionRole targetRole;
                    if (role == RegionRole.GLOBAL) {
                        // A global region only leads down, into body 0, and only when sections
                        // exist; moving up from it, or having no sections, gives NONE.
                        query = new NeighborQuery(!upwards && sectionCount > 0 ? RegionRole.BODY : RegionRole.NONE, 0);
                        targetRole = query.role;
                    } else if (sectionCount <= 0 || order < 0 || order >= sectionCount) {
                        query = new NeighborQuery(RegionRole.NONE, -1);
                        targetRole = query.role;
                    } else {
                        if (upwards) {
                            if (role == RegionRole.BODY && hasSamePendingNeighbor) {
                                query = new NeighborQuery(RegionRole.HEADER, order);
                            } else {
                                // Example: a body at order 3 moving up targets body 2; a body at
                                // order 0 targets the global region with order -1.
                                query = new NeighborQuery(order == 0 ? RegionRole.GLOBAL : RegionRole.BODY, order - 1);
                            }
                        } else if (role == RegionRole.HEADER) {
                            query = new NeighborQuery(RegionRole.BODY, order);
                        } else {
                            int nextOrder = order + 1;
                            // Example: with 3 sections a body at order 2 moving down gets
                            // nextOrder 3, which is past the end, so the target is NONE.
                            query = new NeighborQuery(nextOrder >= sectionCount ? RegionRole.NONE : RegionRole.BODY, nextOrder);
                        }
                        targetRole = query.role;
                    }
                    // NONE returns the focused view itself, so focus stays put at the edge instead
                    // of the default search leaving the scope.
                    if (targetRole == RegionRole.NONE) {
                        scope.lastMoveTime = SystemClock.uptimeMillis();
                        if (!upwards || targetRole != RegionRole.HEADER) {
                            scope.suppressHold = false;
                        }
                        handledFocus = focused;
                    } else {
                        FocusRegionView neighbor = scope.findNeighbor(query);
                        if (neighbor != null) {
                            // The neighbour picks its own entry view: last focused, then preferred
                            // tag, then first focusable.
                            handledFocus = neighbor.resolveFocusTarget();
                        }
                        if (handledFocus == null) {
                            // No neighbor to move to yet: ask JS for it, throttled per target.
                            FocusRegionView fromRegion = scope.currentRegion();
                            if (fromRegion != null && targetRole != RegionRole.NONE && scope.isEnabled()) {
                                int generation = fromRegion.getGeneration$app_release();
                                String bindingKey = fromRegion.getBindingKey();
                                int targetOrder = query.order;
                                // Throttle key joining generation, binding key, target order and
                                // role; the same request is sent again only after 250 ms, while a
                                // new target or a new generation goes out at once.
                                String duplicate = generation + ":" + bindingKey + ":" + targetOrder + ":" + targetRole;
                                long currentTime = SystemClock.uptimeMillis();
                                if (!duplicate.equals(scope.lastMissingKey) || currentTime - scope.lastMissingTime >= 250) {
                                    scope.lastMissingKey = duplicate;
                                    scope.lastMissingTime = currentTime;
                                    // Weak references keep the pending request from holding views
                                    // alive; it expires 1500 ms after it is sent.
                                    scope.pendingNeighbor = new PendingNeighbor(new WeakReference(fromRegion), fromRegion.getGeneration$app_release(), new WeakReference(scope.currentView()), query, upwards, currentTime + 1500L);
                                    // Each request that passes the throttle gets the next id,
                                    // which is sent to JS with the event.
                                    int requestId = ++scope.missingRequestCount;
                                    WritableMap eventMap = fromRegion.createScopeMap();
                                    eventMap.putString("direction", upwards ? "up" : "down");
                                    eventMap.putInt("targetOrder", targetOrder);
                                    eventMap.putString("targetRole", targetRole.value);
                                    eventMap.putInt("requestId", requestId);
                                    EventDispatcher3.dispatch(fromRegion.reactContext, fromRegion.getId(), "onMissingNeighbor", eventMap);
                                }
                            }
                            // Both branches keep focus on the current view while JS supplies the
                            // neighbour; only an upward move to a header leaves suppressHold as it
                            // is.
                            scope.lastMoveTime = SystemClock.uptimeMillis();
                            if (upwards && targetRole == RegionRole.HEADER) {
                                handledFocus = focused;
                            } else {
                                scope.suppressHold = false;
                                handledFocus = focused;
                            }
                        }
                    }
                }
                // Stays null only when claimFocus did not make this region current, and then the
                // default search runs.
                if (handledFocus != null) return handledFocus;
            }
        }
        return super.focusSearch(focused, direction);
    }

    public final String getBindingKey() {
        return this.bindingKey;
    }

    public final FocusScope getFocusScope$app_release() {
        return this.focusScope;
    }

    public final boolean getForceVisible$app_release() {
        return this.forceVisible;
    }

    public final int getGeneration$app_release() {
        return this.generation;
    }

    public final long getIdleMilliseconds() {
        return this.idleMilliseconds;
    }

    public final int getOrder() {
        return this.order;
    }

    public final boolean getPendingRestore$app_release() {
        return this.pendingRestore;
    }

    public final long getPendingRestoreUntil$app_release() {
        return this.pendingRestoreUntil;
    }

    public final boolean getPreferSeedOnEntry() {
        return this.preferSeedOnEntry;
    }

    public final double getPreferredTag() {
        return this.preferredTag;
    }

    public final boolean getRegionEnabled() {
        return this.regionEnabled;
    }

    public final int getRegistrationSerial$app_release() {
        return this.registrationSerial;
    }

    public final int getRestoreToken() {
        return this.restoreToken;
    }

    public final boolean getRevealWhenActive() {
        return this.revealWhenActive;
    }

    public final RegionRole getRole() {
        // Each hash branch is confirmed with equals, so only the exact lower-case strings
        // "global", "header" and "body" match; null or any other name, such as "Body", gives NONE.
        String roleName = this.roleName;
        RegionRole.Companion.getClass();
        if (roleName != null) {
            int hash = roleName.hashCode();
            if (hash != -1243020381) {
                if (hash != -1221270899) {
                    if (hash == 3029410 && roleName.equals("body")) return RegionRole.BODY;
                } else if (roleName.equals("header")) return RegionRole.HEADER;
            } else if (roleName.equals("global")) return RegionRole.GLOBAL;
        }
        return RegionRole.NONE;
    }

    public final String getRoleName() {
        return this.roleName;
    }

    public final String getScopeKey() {
        return this.scopeKey;
    }

    public final int getSectionCount() {
        return this.sectionCount;
    }

    public final String getSectionKey() {
        return this.sectionKey;
    }

    public final boolean getVisibilityInitialized$app_release() {
        return this.visibilityInitialized;
    }

    /**
     * Walks up the parent chain to the root; a view counts as contained if it is this view itself
     * or any descendant.
     */
    public final boolean containsView(View view) {
        View current = view;
        while (current != null) {
            if (current == this) return true;
            ViewParent parent = current.getParent();
            if (parent instanceof View) current = (View) parent;
            else current = null;
        }
        return false;
    }

    public final void emitRegionFocus(View focusedView, boolean force) {
        // Body regions report focus only when forced; header and global regions always do.
        if (getRole() == RegionRole.BODY && !force) return;
        WritableMap map = createScopeMap();
        map.putInt("heading", 0);
        map.putInt("focusedTag", focusedView.getId());
        map.putInt("restoreToken", this.restoreToken);
        EventDispatcher3.dispatch(this.reactContext, getId(), "onRegionFocus", map);
    }

    /**
     * Depth-first search in child order; a subtree is skipped when its root is not VISIBLE or when
     * it blocks descendant focus.
     */
    public final View findFirstFocusable(View root) {
        if (root.getVisibility() != 0) return null;
        
        // A rail is never searched item by item; its selected item stands in for it, and if that
        // is null the caller's loop moves on to the next sibling.
        if (root instanceof FocusRailView) {
            FocusRailView rail = (FocusRailView) root;
            return rail.findSelectedItemView();
        }
        
        // The region itself is never returned, even when it is focusable, so entering it always
        // lands on a child.
        if (root != this && isViewFocusable(root)) return root;
        
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            // 393216 = FOCUS_BLOCK_DESCENDANTS
            if (viewGroup.getDescendantFocusability() != 393216) {
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    child.getClass();
                    View firstFocusable = this.findFirstFocusable(child);
                    if (firstFocusable != null) return firstFocusable;
                }
            }
        }
        return null;
    }

    public final View resolveFocusTarget() {
        View target = null;
        // preferSeedOnEntry skips the remembered view, so entry always starts from the preferred
        // tag or the first focusable view.
        if (!this.preferSeedOnEntry) {
            WeakReference ref = this.lastFocusedRef;
            if (ref != null) {
                View lastFocused = (View) ref.get();
                if (lastFocused != null && lastFocused.isAttachedToWindow() && this.containsView(lastFocused)) {
                    // If the remembered view sits inside a rail, the rail's selected item wins
                    // over the remembered view.
                    FocusRailView enclosingRegion = this.findEnclosingRegion(lastFocused);
                    if (enclosingRegion != null) {
                        target = enclosingRegion.findSelectedItemView();
                    } else if (isViewFocusable(lastFocused)) {
                        target = lastFocused;
                    }
                }
            }
        }
        if (target != null) return target;
        
        View preferredView = this.findPreferredTagView();
        if (preferredView != null) return preferredView;
        
        return this.findFirstFocusable(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        this.getViewTreeObserver().addOnGlobalFocusChangeListener(this.focusChangeListener);
        this.updateFocusRegistration();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        this.getViewTreeObserver().removeOnGlobalFocusChangeListener(this.focusChangeListener);
        // attached is already false here, so this call unregisters the region from its scope
        // before the view is detached.
        this.updateFocusRegistration();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        FocusScope scope = this.focusScope;
        if (scope != null) {
            // Layout can change which views are focusable, so the scope re-indexes after every
            // pass.
            scope.reindex();
        }
    }

    @Override
    public final void onViewAdded(View child) {
        child.getClass();
        super.onViewAdded(child);
        FocusScope scope = this.focusScope;
        if (scope != null) {
            scope.reindex();
        }
    }

    /**
     * Builds a fresh map on each call, so callers can add event-specific fields without affecting
     * other events.
     */
    public final WritableMap createScopeMap() {
        WritableMap map = Arguments.createMap();
        map.putString("scopeKey", this.scopeKey);
        map.putString("sectionKey", this.sectionKey);
        map.putString("bindingKey", this.bindingKey);
        map.putString("role", this.roleName);
        map.putInt("order", this.order);
        return map;
    }

    public final boolean isActiveRegion() {
        // Every condition is required: an empty scope key, an empty binding key or an unknown role
        // makes the region inactive even while attached.
        return this.regionEnabled && this.attached && this.scopeKey.length() > 0 && this.bindingKey.length() > 0 && this.getRole() != RegionRole.NONE;
    }

    public final View findPreferredTagView() {
        double tag = this.preferredTag;
        if (tag <= 0.0 || tag > 2.147483647E9) return null;
        
        // findViewById searches this subtree only. Example: a tag of 12.7 looks up id 12.
        View target = this.findViewById((int) tag);
        // Views inside a nested rail are refused here, because focus entering a rail should go to
        // the rail's selected item.
        if (target != null && target != this && this.findEnclosingRegion(target) == null && isViewFocusable(target)) {
            return target;
        }
        return null;
    }

    public final void setBindingKey(String value) {
        // A null value throws NullPointerException; the new key affects registration only when
        // updateFocusRegistration next runs.
        value.getClass();
        this.bindingKey = value;
    }

    public final void setForceVisible$app_release(boolean value) {
        this.forceVisible = value;
    }

    public final void setIdleMilliseconds(long value) {
        this.idleMilliseconds = value;
    }

    public final void setOrder(int value) {
        this.order = value;
    }

    public final void setPendingRestore$app_release(boolean value) {
        this.pendingRestore = value;
    }

    public final void setPendingRestoreUntil$app_release(long value) {
        this.pendingRestoreUntil = value;
    }

    public final void setPreferSeedOnEntry(boolean value) {
        this.preferSeedOnEntry = value;
    }

    public final void setPreferredTag(double value) {
        this.preferredTag = value;
    }

    public final void setRegionEnabled(boolean value) {
        this.regionEnabled = value;
    }

    public final void setRegistrationSerial$app_release(int value) {
        this.registrationSerial = value;
    }

    public final void setRestoreToken(int value) {
        this.restoreToken = value;
    }

    public final void setRevealWhenActive(boolean value) {
        this.revealWhenActive = value;
    }

    public final void setRoleName(String value) {
        value.getClass();
        this.roleName = value;
    }

    public final void setScopeKey(String value) {
        value.getClass();
        this.scopeKey = value;
    }

    public final void setSectionCount(int value) {
        this.sectionCount = value;
    }

    public final void setSectionKey(String value) {
        value.getClass();
        this.sectionKey = value;
    }

    /**
     * The search starts at the parent and stops at this region, so only rails strictly between the
     * view and the region are found; callers pass descendants of this region.
     */
    public final FocusRailView findEnclosingRegion(View view) {
        View current;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            current = (View) parent;
        } else {
            current = null;
        }
        while (current != null && current != this) {
            if (current instanceof FocusRailView) return (FocusRailView) current;
            ViewParent nextParent = current.getParent();
            if (nextParent instanceof View) current = (View) nextParent;
            else current = null;
        }
        return null;
    }

    /**
     * Runs in three steps, in order: a change of order or section count under the same keys voids
     * pending neighbour requests; a key change or an inactive state leaves the scope; an active
     * region without a scope joins the scope for its key.
     */
    public final void updateFocusRegistration() {
        String scopePart = this.scopeKey;
        String sectionKeyPart = this.sectionKey;
        String bindingPart = this.bindingKey;
        String rolePart = this.roleName;
        String funcKey = IntFormatter.joinWith(new StringBuilder().append(scopePart).append("\n").append(sectionKeyPart).append("\n").append(bindingPart), "\n", rolePart);
        
        boolean sameRegistration = funcKey.equals(this.lastFocusKey);
        boolean orderOrSectionChanged = (this.order != this.lastOrder || this.sectionCount != this.lastSectionCount);
        
        this.lastOrder = this.order;
        this.lastSectionCount = this.sectionCount;
        
        // Example: same keys and order 2 becomes 3; the generation rises and any pending request
        // or throttle key is dropped.
        if (sameRegistration && orderOrSectionChanged) {
            this.generation++;
            FocusScope scope = this.focusScope;
            if (scope != null) {
                scope.pendingNeighbor = null;
                scope.lastMissingKey = null;
            }
        }
        
        // Leaving clears focusScope, so an active region whose key changed falls into the join
        // step below in the same call.
        if (!sameRegistration || !this.isActiveRegion()) {
            this.generation++;
            FocusScope scope = this.focusScope;
            if (scope != null) {
                scope.unregister(this);
            }
            this.focusScope = null;
            this.lastFocusKey = funcKey;
            // The remembered view survives a plain deactivation but not a change of identity.
            if (!sameRegistration) {
                this.lastFocusedRef = null;
            }
            this.pendingRestore = false;
            this.forceVisible = false;
            this.updateCount++;
        }

        if (this.isActiveRegion()) {
            FocusScope scope = this.focusScope;
            if (scope == null) {
                // Scopes are shared by key; create one on first use.
                String scopeKeyStr = this.scopeKey;
                scopeKeyStr.getClass();
                FocusScope cachedScope = (FocusScope) FocusScope.registry.get(scopeKeyStr);
                if (cachedScope == null) {
                    cachedScope = new FocusScope(scopeKeyStr);
                    FocusScope.registry.put(scopeKeyStr, cachedScope);
                }
                
                this.focusScope = cachedScope;
                
                boolean regionAlreadyRegistered = false;
                // Compared by identity, so a region that rejoins the same scope is not added a
                // second time.
                ArrayList regions = cachedScope.regions();
                if (!regions.isEmpty()) {
                    for (Object regionObj : regions) {
                        if (((FocusRegionView) regionObj) == this) {
                            regionAlreadyRegistered = true;
                            break;
                        }
                    }
                }
                
                if (!regionAlreadyRegistered) {
                    cachedScope.regionRefs.add(new WeakReference(this));
                }
                
                int nextSerial = ++cachedScope.registrationCounter;
                this.setRegistrationSerial$app_release(nextSerial);
                
                View focusedView = this.findFocus();
                // If a descendant already has focus, the scope adopts this region as current right
                // away; otherwise only the index is rebuilt.
                if (focusedView != null && this.containsView(focusedView)) {
                    cachedScope.claimFocus(focusedView, this);
                } else {
                    cachedScope.reindex();
                }
            } else {
                scope.reindex();
            }
        }
    }
}
