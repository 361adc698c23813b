/*
 * A single-row horizontal Leanback grid shows poster items for a React Native host and reports
 * layout, focus, scroll activity and end-of-list events back through sendEvent. The setters only
 * store incoming props and commands. The apply methods act on them later: applyPendingFocus and
 * applyProgressCommand each compare an incoming command with the last one handled, so a repeated
 * command does nothing. liveFocus holds the focus identity, and its epoch goes up on every change
 * of focused key and on every reset. Attaching registers the rail in PreviewRegistry when it has a
 * rail ID and adopts the focus scope's shared view pool; detaching resets focus and unregisters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public final class FocusRailView extends HorizontalGridView {
    public final ThemedReactContext reactContext;
    /**
     * Defaults are set in the constructor. getScrollOffset and notifyEndReached both read the card
     * width and gap from this style, so their geometry stays consistent.
     */
    public final PreviewStyle commsRailStyle;
    public String commsRail;
    public String commsBindingKey;
    public boolean commsBinding;
    public String commsProgressScope;
    public boolean commsProgress;
    public ReadableMap commsProgressCommand;
    /**
     * Holds the last accepted progress token, the progress per item key, and the snapshot deferred
     * while the rail is scrolling.
     */
    public final RailScrollState progressGate;
    public String focusScopeId;
    public boolean fillsBounds;
    /**
     * Compared by reference with commsProgressCommand, so the same map object is processed only
     * once.
     */
    public ReadableMap lastCommsProgressCommand;
    public String itemKeyPrefix;
    public String itemKeySuffix;
    public boolean appliedRailEnabled;
    public boolean pendingProgress;
    public final FocusState liveFocus;
    public PreviewView focusedCard;
    public final RequestManager glideWindow;
    public final RailItemsAdapter adapter;
    /**
     * setItems only stores a list here; the rail itself reads items.
     */
    public List<PosterItem> pendingItems;
    public int commsInitialIndex;
    public ReadableMap commsFocusCommand;
    public ReadableMap commsScrollCommand;
    public boolean pendingGeometryChange;
    public boolean commsStyleDirty;
    public List<PosterItem> items;
    public boolean initialSelectionApplied;
    public boolean layoutEventSent;
    /**
     * Item count for which onEndReached was last sent. -1 means no event is outstanding, and it is
     * reset to -1 when the view scrolls far from the end.
     */
    public int endReachedItemCount;
    /**
     * Token of the last focus command taken in by applyPendingFocus.
     */
    public Double takeTheFocusToken;
    public Double focusEpochValue;
    /**
     * -1 means no focus request is waiting.
     */
    public int commsPendingFocusIndex;
    public String pendingFocusKey;
    public long commsPendingFocusDeadline;
    /**
     * Incremented for every focus request that reaches a target row, and handed to PendingFocus.
     */
    public int focusRequestId;
    public long lastScrollActivityAt;
    public long scrollStartedAt;
    public float scrollSpeed;
    public boolean fastScroll;
    public long fastScrollUntil;
    /**
     * Last computed scroll offset. It is returned when no child has a valid adapter position.
     */
    public int scrollOffset;
    /**
     * Set when layoutRunnable is posted, so further requestLayout calls do not post it again while
     * this stays true.
     */
    public boolean layoutPending;
    public final DeferredRailTask layoutRunnable;
    public final FocusChangeListener globalFocusListener;

    public FocusRailView(ThemedReactContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        PreviewStyle style = new PreviewStyle();
        // Packed ARGB values as in android.graphics.Color: -1 is WHITE, -12303292 is DKGRAY,
        // -7829368 is GRAY and -65536 is RED. The cluster color is black at alpha 217 of 255.
        style.altTextColor = -1;
        style.restingBorderColor = -12303292;
        style.captionColor = -7829368;
        style.captionFontSize = 12.0f;
        style.placeholderColor = -7829368;
        style.altFontSize = 14.0f;
        style.accentColor = -65536;
        style.focusedBorderColor = -65536;
        style.trackColor = -7829368;
        style.clusterColor = Color.argb(217, 0, 0, 0);
        style.badgeLabel = "";
        style.badgeFontSize = 10.0f;
        style.iconColor = -7829368;
        this.commsRailStyle = style;
        this.commsRail = "";
        this.commsBindingKey = "";
        this.commsBinding = true;
        this.commsProgressScope = "";
        this.commsProgress = true;
        this.progressGate = new RailScrollState();
        this.focusScopeId = "";
        this.fillsBounds = true;
        this.itemKeyPrefix = "";
        this.itemKeySuffix = "";
        this.appliedRailEnabled = true;
        FocusState focusState = new FocusState();
        focusState.bindingKey = "";
        this.liveFocus = focusState;
        // Prefer the current activity for image loading, falling back to the application context.
        Context currentActivity = reactContext.getReactApplicationContext().getCurrentActivity();
        RequestManager glide;
        if (currentActivity != null) {
            // Any Throwable from Glide.with becomes a ResultFailure, which maps to null and falls
            // back to the React context's application context.
            Object result;
            try {
                result = Glide.with(currentActivity.getApplicationContext());
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            glide = (RequestManager) (result instanceof ResultFailure ? null : result);
            if (glide == null) {
                glide = Glide.with(this.reactContext.getApplicationContext());
            }
        } else {
            glide = Glide.with(this.reactContext.getApplicationContext());
        }
        this.glideWindow = glide;
        this.adapter = new RailItemsAdapter(this, 0);
        this.pendingGeometryChange = true;
        this.commsStyleDirty = true;
        this.items = Collections.emptyList();
        this.endReachedItemCount = -1;
        this.commsPendingFocusIndex = -1;
        this.layoutRunnable = new DeferredRailTask(this, 1);
        // setDefaultFocusHighlightEnabled exists only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            setDefaultFocusHighlightEnabled(false);
        }
        setNumRows(1);
        setHasFixedSize(true);
        // With no item animator and no child clipping, changes appear at once and focused cards
        // may draw outside the rail's bounds.
        setItemAnimator(null);
        setClipChildren(false);
        setClipToPadding(false);
        // 0 is FOCUS_SCROLL_ALIGNED and 3 is WINDOW_ALIGN_BOTH_EDGE. The -1 offset percent is
        // WINDOW_ALIGN_OFFSET_PERCENT_DISABLED, so only the item alignment offsets below apply.
        setFocusScrollStrategy(0);
        setWindowAlignment(3);
        setWindowAlignmentPreferKeyLineOverLowEdge(false);
        setWindowAlignmentPreferKeyLineOverHighEdge(false);
        setWindowAlignmentOffsetPercent(-1.0f);
        setItemAlignmentOffset(0);
        setItemAlignmentOffsetPercent(0.0f);
        setItemAlignmentOffsetWithPadding(false);
        setInitialPrefetchItemCount(4);
        setAdapter(this.adapter);
        addOnScrollListener(new ScrollListener(this, 0));
        // Created here but registered only while attached, in onAttachedToWindow.
        this.globalFocusListener = new FocusChangeListener(this, 1);
    }

    /**
     * Returns null when the key is missing or not a number, so callers can tell "absent" from 0.
     */
    public static Double getNumber(ReadableMap map, String name) {
        if (map.hasKey(name) && map.getType(name) == ReadableType.Number) {
            return map.getDouble(name);
        }
        return null;
    }

    /**
     * Live-mode counterpart of getFocusedCard. The card must still be this rail's focused child,
     * its item key must match liveFocus.focusedKey, and the binding key recorded in liveFocus must
     * equal the current one.
     */
    public final PreviewView getVisibleFocusedCard() {
        PreviewView rootView = this.focusedCard;
        if (rootView != null && this.commsBinding && this.commsRailStyle.liveMode && isAttachedToWindow()
                && rootView.getParent() == this && rootView.hasFocus()) {
            PosterItem item = rootView.getItem();
            String key = item != null ? item.key : null;
            FocusState focusState = this.liveFocus;
            if (Equality.areEqual(key, focusState.focusedKey)
                    && Equality.areEqual(focusState.bindingKey, this.commsBindingKey)) {
                return rootView;
            }
        }
        return null;
    }

    public final void resolveRailSource() {
        // Only live-mode rails with a non-empty rail ID ask the registry to refresh.
        if (this.commsRailStyle.liveMode && this.commsRail.length() > 0) {
            PreviewRegistry.refresh(this.commsRail);
        }
    }

    /**
     * Returns the focused card only when progress is enabled, binding is on and live mode is off.
     * Because of that last condition, applyProgressCommand never accepts progress in live mode.
     */
    public final PreviewView getFocusedCard() {
        PreviewView card = this.focusedCard;
        if (card != null && this.commsProgress && this.commsBinding && !this.commsRailStyle.liveMode && isAttachedToWindow()
                && card.getParent() == this && card.hasFocus()) {
            PosterItem item = card.getItem();
            if (Equality.areEqual(item != null ? item.key : null, this.liveFocus.focusedKey)) {
                return card;
            }
        }
        return null;
    }

    @Override
    public final View focusSearch(View focused, int direction) {
        // Vertical moves leave the rail and are resolved by the parent.
        if (focused != null && (direction == 33 || direction == 130)) {
            ViewParent parent = getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                View next = group.focusSearch(focused, direction);
                if (next != null) {
                    return next;
                }
            }
            return focused;
        }
        return super.focusSearch(focused, direction);
    }

    public final String getBindingKey() {
        return this.commsBindingKey;
    }

    public final ReadableMap getFocusCommand() {
        return this.commsFocusCommand;
    }

    public final boolean getGeometryDirty() {
        return this.pendingGeometryChange;
    }

    public final int getInitialIndex() {
        return this.commsInitialIndex;
    }

    public final FocusState getLiveFocus$app_release() {
        return this.liveFocus;
    }

    public final ReadableMap getProgressCommand() {
        return this.commsProgressCommand;
    }

    public final boolean getProgressEnabled() {
        return this.commsProgress;
    }

    public final String getProgressScope() {
        return this.commsProgressScope;
    }

    public final boolean getRailEnabled() {
        return this.commsBinding;
    }

    public final String getRailID() {
        return this.commsRail;
    }

    public final PreviewStyle getRailStyle() {
        return this.commsRailStyle;
    }

    public final ReadableMap getScrollCommand() {
        return this.commsScrollCommand;
    }

    public final boolean getStyleDirty() {
        return this.commsStyleDirty;
    }

    /**
     * A new command is recognised by a token different from the last one. Re-sending the same map
     * with the same token does nothing. A pending request expires 1500 ms after it arrives and
     * waits until the rail is attached and has a width.
     */
    public final void applyPendingFocus() {
        // Returns before reading the token, so a command that arrives while binding is off is
        // still taken in on the first call after binding is turned back on.
        if (!this.commsBinding) {
            return;
        }
        ReadableMap cmd = this.commsFocusCommand;
        Double double_token = cmd != null ? getNumber(cmd, "token") : null;
        if (cmd != null && double_token != null && !Equality.areEqual(double_token, this.takeTheFocusToken)) {
            this.takeTheFocusToken = double_token;
            Double it = getNumber(cmd, "index");
            // A command with no numeric index sets -1 and is dropped at the next check, even if it
            // carries a key.
            this.commsPendingFocusIndex = (int) (it != null ? it.doubleValue() : -1.0d);
            this.pendingFocusKey = (cmd.hasKey("key") && cmd.getType("key") == ReadableType.String) ? cmd.getString("key") : null;
            this.commsPendingFocusDeadline = SystemClock.uptimeMillis() + 1500L;
        }
        if (this.commsPendingFocusIndex < 0) {
            return;
        }
        if (SystemClock.uptimeMillis() > this.commsPendingFocusDeadline) {
            this.commsPendingFocusIndex = -1;
            return;
        }
        // An unattached or zero-width rail keeps the request pending. onLayout posts a task
        // whenever commsPendingFocusIndex is non-negative.
        if (!isAttachedToWindow()) {
            return;
        }
        if (getWidth() <= 0) {
            return;
        }
        int indexHint = this.commsPendingFocusIndex;
        String key = this.pendingFocusKey;
        boolean inRange = indexHint >= 0 && indexHint < this.items.size();
        // The key wins over the index when the item has moved.
        if (key != null) {
            if (!inRange || !((PosterItem) this.items.get(indexHint)).key.equals(key)) {
                indexHint = -1;
                for (int i = 0; i < this.items.size(); i++) {
                    if (((PosterItem) this.items.get(i)).key.equals(key)) {
                        indexHint = i;
                        break;
                    }
                }
            }
        } else if (!inRange) {
            indexHint = -1;
        }
        if (indexHint < 0) {
            return;
        }
        // Cleared before the request is issued, so later calls do not issue it again.
        this.commsPendingFocusIndex = -1;
        int requestId = ++this.focusRequestId;
        PendingFocus pendingFocus = new PendingFocus(this, requestId, this.commsPendingFocusDeadline, ((PosterItem) this.items.get(indexHint)).key);
        RecyclerView.ViewHolder liveRow = findViewHolderForLayoutPosition(indexHint);
        // A row that is laid out, with no adapter changes pending, gets the request at once.
        // Otherwise a selection listener carries the request until the row is selected.
        if (liveRow != null && !hasPendingAdapterUpdates()) {
            pendingFocus.emit(liveRow);
        } else {
            SelectionFocusOnNextLayout onNextLayout = new SelectionFocusOnNextLayout(this, indexHint, pendingFocus);
            addOnChildViewHolderSelectedListener(onNextLayout);
        }
        setSelectedPosition(indexHint);
    }

    public final void applyInitialSelection() {
        if (getWidth() <= 0) {
            return;
        }
        // Set even when the rail already has focus, so the initial index is applied at most once
        // and never steals existing focus.
        this.initialSelectionApplied = true;
        if (hasFocus()) {
            return;
        }
        // Clamped into range. For example, initial index 9 with 4 items selects 3, and an empty
        // list selects 0.
        setSelectedPosition(kotlin.ranges.RangesKt.coerceIn(this.commsInitialIndex, 0, Math.max(0, this.items.size() - 1)));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(this.globalFocusListener);
        String railId = this.commsRail;
        if (railId.length() != 0) {
            // The weak reference lets a detached rail be collected even if the registry entry
            // remains.
            PreviewRegistry.rails.put(railId, new WeakReference<>(this));
            PreviewRegistry.refresh(railId);
        }
        FocusRegionView focusRegion = FocusRegions.findRegion(this);
        if (focusRegion != null) {
            FocusScope focusScope = focusRegion.getFocusScope$app_release();
            if (focusScope != null) {
                RecyclerView.RecycledViewPool recycledViewPool = (RecyclerView.RecycledViewPool) focusScope.itemViewPool.getValue();
                if (recycledViewPool != null) {
                    if (this.commsRailStyle.liveMode) {
                        // Cap the shared scrap heap for view type 1 at 24 views. Both the limit
                        // and the existing heap are trimmed.
                        recycledViewPool.setMaxRecycledViews(1, 24);
                    }
                    // Rails under the same focus scope then draw their recycled views from one
                    // pool.
                    if (getRecycledViewPool() != recycledViewPool) {
                        setRecycledViewPool(recycledViewPool);
                    }
                }
            }
        }
        post(new DeferredRailTask(this, 0));
    }

    @Override
    public final void onDetachedFromWindow() {
        // resetFocusState bumps the focus epoch, so progress commands aimed at the old focus fail
        // the epoch check in applyProgressCommand.
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this.globalFocusListener);
        resetFocusState();
        PreviewRegistry.unregister(this, this.commsRail);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // No work until the rail has a width and items. onRailLayout is sent once per instance, on
        // the first such layout.
        if (getWidth() <= 0 || this.items.isEmpty()) {
            return;
        }
        if (!this.initialSelectionApplied) {
            applyInitialSelection();
        }
        if (!this.layoutEventSent) {
            this.layoutEventSent = true;
            sendEvent("onRailLayout", Arguments.createMap());
        }
        notifyEndReached();
        if (this.commsPendingFocusIndex >= 0) {
            post(new DeferredRailTask(this, 3));
        }
        ViewParent parent = getParent();
        // The region is looked up from the parent here, while onAttachedToWindow looks it up from
        // the rail itself.
        FocusRegionView focusRegion = FocusRegions.findRegion(parent instanceof View ? (View) parent : null);
        if (focusRegion != null) {
            FocusScope focusScope = focusRegion.getFocusScope$app_release();
            if (focusScope != null) {
                focusScope.reindex();
            }
        }
        resolveRailSource();
    }

    public final void applyProgressCommand() {
        ReadableMap incomingProgressCommand = this.commsProgressCommand;
        // Reference check: setting the same map object again is ignored. The last command is
        // recorded before validation, so an invalid command is not retried either.
        if (incomingProgressCommand == this.lastCommsProgressCommand) {
            return;
        }
        this.lastCommsProgressCommand = incomingProgressCommand;
        if (incomingProgressCommand == null) {
            return;
        }
        String scope = (incomingProgressCommand.hasKey("scope") && incomingProgressCommand.getType("scope") == ReadableType.String) ? incomingProgressCommand.getString("scope") : null;
        if (scope == null) {
            return;
        }
        String itemKey = (incomingProgressCommand.hasKey("key") && incomingProgressCommand.getType("key") == ReadableType.String) ? incomingProgressCommand.getString("key") : null;
        if (itemKey == null) {
            return;
        }
        Double double_focusEpoch = getNumber(incomingProgressCommand, "focusEpoch");
        if (double_focusEpoch == null) {
            return;
        }
        double focusEpoch = double_focusEpoch.doubleValue();
        Double double_token = getNumber(incomingProgressCommand, "token");
        if (double_token == null) {
            return;
        }
        double token = double_token.doubleValue();
        Double double_progress = getNumber(incomingProgressCommand, "progress");
        if (double_progress == null) {
            return;
        }
        double progress = double_progress.doubleValue();
        // focusEpoch must be finite, positive, at most 2^53 - 1 and a whole number: 3.0 passes and
        // 3.5 fails.
        if (!(Math.abs(focusEpoch) <= Double.MAX_VALUE) || focusEpoch <= 0.0d || focusEpoch > 9.007199254740991E15d) {
            return;
        }
        long focusEpochLong = (long) focusEpoch;
        if (focusEpoch != focusEpochLong) {
            return;
        }
        if (!(Math.abs(progress) <= Double.MAX_VALUE)) {
            return;
        }
        // -1 marks an indeterminate progress; anything else must lie in [0, 1].
        if (!(progress == -1.0d || (progress >= 0.0d && progress <= 1.0d))) {
            return;
        }
        PreviewView railCardView = getFocusedCard();
        float progressValue = (float) progress;
        FocusSnapshot snapshot = new FocusSnapshot(scope, itemKey, focusEpochLong, progressValue, token);
        PosterItem item;
        String liveKey;
        if (railCardView != null && (item = railCardView.getItem()) != null) {
            liveKey = item.key;
        } else {
            liveKey = null;
        }
        long liveEpoch = this.liveFocus.epoch;
        boolean focused = railCardView != null;
        boolean scrollIdle = getScrollState() == 0;
        RailScrollState acceptProgress = this.progressGate;
        Float accepted;
        // Acceptance requires the gate to be enabled and a focused card. The gate's non-empty
        // railId must equal scope, the key must match the focused card and be tracked, and the
        // epoch must equal liveFocus.epoch. The token must be a whole number from 0 to 2^53 - 1
        // and greater than lastToken: with lastToken 5, token 5 is rejected and 6 is accepted.
        if (acceptProgress.enabled && focused && acceptProgress.railId.length() != 0 && scope.equals(acceptProgress.railId)
                && itemKey.equals(liveKey) && focusEpochLong == liveEpoch && acceptProgress.trackedKeys.contains(itemKey)
                && Math.abs(progressValue) <= Float.MAX_VALUE
                && (progressValue == -1.0f || (!(progressValue < 0.0f) && !(progressValue > 1.0f)))
                && Math.abs(token) <= Double.MAX_VALUE
                && !(token < 0.0d) && !(token > 9.007199254740991E15d)
                && token % 1.0d == 0.0d && !(token <= acceptProgress.lastToken)) {
            acceptProgress.lastToken = token;
            acceptProgress.progressByKey.put(itemKey, progressValue);
            // While scrolling, the value is stored and a snapshot is kept, but the card is not
            // animated; when idle, the snapshot is cleared and the card animates now.
            acceptProgress.pendingSnapshot = scrollIdle ? null : snapshot;
            accepted = scrollIdle ? Float.valueOf(progressValue) : null;
        } else {
            accepted = null;
        }
        if (accepted != null) {
            float progressVal = accepted.floatValue();
            if (railCardView != null) {
                railCardView.animateProgress(progressVal, true);
            }
        }
    }

    public final void clearFocusState() {
        // Drops any deferred progress snapshot and stops the current card's progress animation.
        this.progressGate.pendingSnapshot = null;
        PreviewView card = this.focusedCard;
        if (card != null) {
            card.progressBar.cancelAnimation(true);
        }
    }

    public final View findSelectedItemView() {
        // Returns the view at the selected position only when the rail is bound, has items, is
        // laid out and shown, and that view is focusable and has a width.
        if (this.commsBinding && !this.items.isEmpty() && getWidth() > 0 && isShown()) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null) {
                View view = layoutManager.findViewByPosition(getSelectedPosition());
                if (view != null && view.isFocusable() && view.getWidth() > 0) {
                    return view;
                }
            }
        }
        return null;
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
        // Can run from the superclass constructor, before the runnable is assigned.
        DeferredRailTask runnable = this.layoutRunnable;
        // The layoutPending flag keeps a burst of layout requests to one posted task.
        if (runnable != null && !this.layoutPending) {
            this.layoutPending = true;
            post(runnable);
        }
    }

    public final void notifyEndReached() {
        int n = this.items.size();
        if (n == 0 || getWidth() <= 0) {
            return;
        }
        int minOffset = getPaddingLeft();
        PreviewStyle previewStyle = this.commsRailStyle;
        int cardW = previewStyle.itemWidthPx();
        int minimumSpacing = PreviewStyle.toPx(previewStyle.itemGap);
        // Estimated content width, with each gap counted twice as in getScrollOffset. Example: no
        // padding, 10 cards of 200 px and an 8 px gap give 2000 + 9*16 = 2144.
        int maxOffset = minOffset + n * cardW + ((n - 1) * minimumSpacing * 2) + getPaddingRight();
        // With a width of 600, offset 0 leaves 1544 px, more than 1200, so the rail is far from
        // the end. Offset 400 leaves 1144, so onEndReached is sent once with count 10.
        if (maxOffset - (getScrollOffset() + getWidth()) > getWidth() * 2) {
            this.endReachedItemCount = -1;
            return;
        }
        // Not sent again for the same count until the rail has first scrolled far from the end, or
        // the count changes.
        if (this.endReachedItemCount != n) {
            this.endReachedItemCount = n;
            WritableMap args = Arguments.createMap();
            args.putInt("count", n);
            sendEvent("onEndReached", args);
        }
    }

    public final void setBindingKey(String str) {
        this.commsBindingKey = str;
    }

    public final void setFocusCommand(ReadableMap readableMap) {
        this.commsFocusCommand = readableMap;
    }

    public final void setGeometryDirty(boolean value) {
        this.pendingGeometryChange = value;
    }

    public final void setInitialIndex(int i) {
        this.commsInitialIndex = i;
    }

    public final void setItems(List<PosterItem> newItems) {
        this.pendingItems = newItems;
    }

    public final void setProgressCommand(ReadableMap readableMap) {
        this.commsProgressCommand = readableMap;
    }

    public final void setProgressEnabled(boolean z) {
        this.commsProgress = z;
    }

    public final void setProgressScope(String str) {
        this.commsProgressScope = str;
    }

    public final void setRailEnabled(boolean z) {
        this.commsBinding = z;
    }

    public final void setRailID(String str) {
        this.commsRail = str;
    }

    public final void setScrollCommand(ReadableMap readableMap) {
        this.commsScrollCommand = readableMap;
    }

    public final void setStyleDirty(boolean value) {
        this.commsStyleDirty = value;
    }

    /** Derives the horizontal scroll offset from the first attached child; falls back to the last known value. */
    public final int getScrollOffset() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int position = getChildAdapterPosition(child);
            if (position != -1) {
                int paddingLeft = getPaddingLeft();
                PreviewStyle previewStyle = this.commsRailStyle;
                int cardW = previewStyle.itemWidthPx();
                // Example: a 200 px card and 8 px gap give a step of 216. The first positioned
                // child at position 3 with left -20 and paddingLeft 48 gives 648 + 48 + 20 = 716.
                // The result is also cached.
                return this.scrollOffset = (PreviewStyle.toPx(previewStyle.itemGap) * 2 + cardW) * position + paddingLeft - child.getLeft();
            }
        }
        return this.scrollOffset;
    }

    public final void sendEvent(String name, WritableMap event) {
        EventDispatcher3.dispatch(this.reactContext, getId(), name, event);
    }

    public final void sendScrollActivity() {
        this.lastScrollActivityAt = SystemClock.uptimeMillis();
        // The fast flag is read and then cleared, so each fast burst is reported once. x is in dp.
        boolean fast = this.fastScroll;
        this.fastScroll = false;
        WritableMap event = Arguments.createMap();
        event.putBoolean("fast", fast);
        event.putDouble("x", DensityUtils.toDp(getScrollOffset()));
        sendEvent("onScrollActivity", event);
    }

    public final void putFocusIdentity(WritableMap event) {
        // Lets the host attach bindingKey and focusEpoch to later commands, which
        // applyProgressCommand checks against liveFocus.
        event.putString("bindingKey", this.commsBindingKey);
        event.putDouble("focusEpoch", this.liveFocus.epoch);
    }

    public final void resetFocusState() {
        clearFocusState();
        FocusState focusState = this.liveFocus;
        // The epoch bump makes commands stamped with any earlier epoch fail the epoch check in
        // applyProgressCommand.
        focusState.epoch += 1L;
        focusState.focusedKey = null;
        this.focusedCard = null;
        if (this.commsRail.length() > 0) {
            PreviewRegistry.refresh(this.commsRail);
        }
    }

    public final void onItemFocused(PreviewView card, int index) {
        PosterItem item = card.getItem();
        if (item == null) {
            return;
        }
        String presented = item.key;
        // The card must present the item now at index and still be a child of this rail; stale
        // callbacks from recycled views are ignored.
        if (index < 0 || index >= this.items.size()) {
            return;
        }
        if (!((PosterItem) this.items.get(index)).key.equals(presented)) {
            return;
        }
        if (card.getParent() != this) {
            return;
        }
        if (!this.commsBinding) {
            return;
        }
        FocusState focusState = this.liveFocus;
        // A new key or a different card for the same key clears progress state. Only a new key
        // bumps the epoch and sends onItemFocus.
        if (!Equality.areEqual(focusState.focusedKey, presented) || this.focusedCard != card) {
            clearFocusState();
        }
        boolean keyChanged;
        if (Equality.areEqual(focusState.focusedKey, presented)) {
            keyChanged = false;
        } else {
            focusState.epoch += 1L;
            focusState.focusedKey = presented;
            keyChanged = true;
        }
        this.focusedCard = card;
        if (keyChanged && this.commsProgress && !this.commsRailStyle.liveMode) {
            float progress = ((PosterItem) this.items.get(index)).progress;
            RailScrollState gate = this.progressGate;
            // Progress stored from an accepted command overrides the item's own value. While
            // scrolling, it is deferred under the current epoch instead of animated.
            Float stored = (Float) gate.progressByKey.get(presented);
            if (stored != null) {
                progress = stored;
            }
            if (getScrollState() == 0) {
                card.animateProgress(progress, false);
            } else {
                gate.deferProgress(focusState.epoch, presented, progress);
            }
        }
        card.setOnPresentationChanged(new DispatchingInvoker(6, this, card));
        resolveRailSource();
        if (keyChanged) {
            WritableMap event = Arguments.createMap();
            putFocusIdentity(event);
            event.putInt("index", index);
            event.putString("key", presented);
            sendEvent("onItemFocus", event);
        }
    }
}
