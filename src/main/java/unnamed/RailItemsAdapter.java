/*
 * One RecyclerView adapter serves two kinds of rail, chosen by viewType at construction. 0 means
 * the host is a FocusRailView bound through PreviewHolder, and any other value a CardRailView
 * bound through CardHolder. Every callback switches on that field and casts host, so a mismatched
 * pair fails with ClassCastException. Card binding sizes and styles the card, then loads its image
 * with Glide only when the logo key changes. Preview binding goes through bindItem, which syncs
 * style, picks the progress value and repeats focus handling. Recycling a preview drops its
 * references and focus state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RailItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This selects the host kind, not RecyclerView's per-item view type, and it stays fixed for
     * the adapter's lifetime.
     */
    public final int viewType;
    public final ViewGroup host;

    public RailItemsAdapter(ViewGroup host, int viewType) {
        this.viewType = viewType;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the host's list, so the host must notify the adapter when
        // that list changes.
        switch (viewType) {
            case 0:
                return ((FocusRailView) host).items.size();
            default:
                return ((CardRailView) host).cardItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                // In focus mode every position reports the same type: 1 when the style is in live
                // mode, else 0. onCreateViewHolder builds the same preview view for either.
                return ((FocusRailView) host).getRailStyle().liveMode ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                bindItem((PreviewHolder) holder, position);
                return;
            default:
                CardHolder cardHolder = (CardHolder) holder;
                CardRailView cardRail = (CardRailView) host;
                ItemCardView card = (ItemCardView) cardHolder.view;
                CardRailView sizeAnchor = card.railView;

                // Existing params are reused; both dimensions are overwritten anyway.
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RecyclerView.LayoutParams(0, 0);
                }
                layoutParams.width = DoubleRounder.round(cardRail.getStyle().width);
                // Height adds heightOffset before rounding; for example 180 plus 24 gives 204
                // pixels.
                layoutParams.height =
                        DoubleRounder.round(cardRail.getStyle().height + cardRail.getStyle().heightOffset);
                card.setLayoutParams(layoutParams);

                // With no item at this position the method stops. The card keeps the size just
                // set, but its text, item and image stay from the previous binding.
                RailItem item = (RailItem) ListUtils.getOrNull(position, cardRail.cardItems);
                if (item == null) {
                    return;
                }
                RequestManager glideManager = cardRail.requestManager;
                TextView badgeText = card.badge;
                CardPreview logo = item.preview;
                String label = item.accessibilityLabel;
                card.item = item;
                // Styling reads the card's own rail reference, while sizing above used the
                // adapter's host.
                RailStyle railStyle = sizeAnchor.getStyle();
                boolean isCircle = sizeAnchor.getStyle().worksMode;
                // In works mode the radius is half the width; a width of 120 gives 60, turning a
                // square card into a circle.
                float cornerRadius = isCircle
                    ? sizeAnchor.getStyle().width / 2.0F
                    : sizeAnchor.getStyle().cornerRadius;
                View plateView = card.plate;
                GradientDrawable plateBg = new GradientDrawable();
                plateBg.setCornerRadius(cornerRadius);
                plateBg.setColor(railStyle.materialColor);
                plateView.setBackground(plateBg);

                View ringView = card.ring;
                GradientDrawable ringBg = new GradientDrawable();
                ringBg.setCornerRadius(cornerRadius);
                // The ring has a transparent fill and a stroke of at least 1 pixel; a border width
                // of 0.4 rounds to 0 and is raised to 1.
                ringBg.setColor(0);
                ringBg.setStroke(Math.max(1, DoubleRounder.round(railStyle.cardBorderWidth)),
                        railStyle.focusedBorderColor);
                ringView.setBackground(ringBg);

                ImageView imageView = card.image;
                imageView.setBackgroundColor(railStyle.placeholderColor);

                TextView titleView = card.title;
                titleView.setTextColor(railStyle.textColor);
                Typeface boldTypeface;
                // API 28 and above get the provided typeface; older devices use the platform bold
                // typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    boldTypeface = FontProvider.getTypeface();
                } else {
                    boldTypeface = Typeface.DEFAULT_BOLD;
                }
                titleView.setTypeface(boldTypeface);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, railStyle.titleTextSize);
                TextView reasonView = card.reason;
                reasonView.setTextColor(railStyle.mutedColor);
                reasonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, railStyle.subtitleTextSize);
                int alignment = (railStyle.worksMode)
                    ? Gravity.CENTER_HORIZONTAL
                    : Gravity.START;
                titleView.setGravity(alignment);
                reasonView.setGravity(alignment);
                String titleText = item.title;
                // An empty title or description falls back to the accessibility label. A null
                // title or description throws NullPointerException.
                titleView.setText((titleText.length() == 0) ? label : titleText);
                reasonView.setText(item.reason);
                String description = item.description;
                card.setContentDescription((description.length() == 0) ? label : description);
                // The badge shows only when all three conditions hold; otherwise GONE removes it
                // from layout. Its corner radius equals its text size, which gives a pill shape.
                boolean showBadge = !railStyle.worksMode && item.isNew
                    && railStyle.badgeText.length() > 0;
                badgeText.setVisibility((showBadge) ? View.VISIBLE : View.GONE);
                if (showBadge) {
                    badgeText.setText(railStyle.badgeText);
                    badgeText.setTextColor(railStyle.badgeTextColor);
                    badgeText.setTypeface(TypefaceUtils.getDefaultTypeface());
                    badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, railStyle.badgeTextSize);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(railStyle.badgeTextSize);
                    drawable.setColor(railStyle.badgeColor);
                    badgeText.setBackground(drawable);
                }
                // The key joins uri and cache key with "|", and card.label remembers the last key
                // bound. Rebinding the same logo therefore skips clearing and reloading, and a
                // null logo gives a null key.
                String logoKey = (logo != null)
                    ? TextConcat.concat(logo.uri, "|", logo.cacheKey)
                    : null;
                if (!ObjectEquality.areEqual(logoKey, card.label)) {
                    card.label = logoKey;
                    // The pending request and the old drawable are cleared first, so a reused card
                    // never shows the previous item's image.
                    glideManager.clear(imageView);
                    imageView.setImageDrawable(null);
                    // When no request can be built, the image stays empty over the placeholder
                    // colour.
                    GlideUrl request = TypefaceUtils.toRequestInfo(logo);
                    if (request != null) {
                        // The decode size is scaled by focusScale so the focused, enlarged card
                        // stays sharp; width 200 at scale 1.1 requests 220 pixels. Each side is at
                        // least 1. The transformed result is cached on disk and no crossfade runs.
                        RequestBuilder<Drawable> options = glideManager.load(request)
                            .override(Math.max(1, DoubleRounder.round(railStyle.width * railStyle.focusScale)),
                                Math.max(1, DoubleRounder.round(railStyle.height * railStyle.focusScale)))
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate();
                        RequestBuilder<Drawable> builder = options;
                        // RGB_565 uses 16 bits per pixel against 32 for ARGB_8888, halving bitmap
                        // memory at the cost of alpha and colour depth.
                        RequestBuilder<Drawable> builder2 = (railStyle.preferRgb565)
                            ? builder.format(DecodeFormat.PREFER_RGB_565)
                            : builder;
                        builder2
                            .into(imageView);
                    }
                }
                // A layout pass is requested because the layout params were replaced above.
                card.requestLayout();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> list) {
        // Payloads are ignored in focus mode, which always does a full rebind. Card mode defers to
        // the superclass, which calls the two-argument onBindViewHolder.
        switch (viewType) {
            case 0:
                PreviewHolder previewHolder = (PreviewHolder) holder;
                bindItem(previewHolder, position);
                return;
            default:
                super.onBindViewHolder(holder, position, list);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case 0:
                FocusRailView focusRail = (FocusRailView) host;
                Context context = Objects.requireNonNull(parent.getContext());
                PreviewView previewView = new PreviewView(context, focusRail.getRailStyle());
                // The size comes from the style: width from itemWidthPx, and height from
                // itemHeight converted to pixels with a minimum of 1.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    focusRail.getRailStyle().itemWidthPx(),
                    Math.max(1, PreviewStyle.toPx(focusRail.getRailStyle().itemHeight))
                );
                // The host's layout manager turns the params into its own type before they are set
                // on the view.
                previewView.setLayoutParams(focusRail.getLayoutManager().generateLayoutParams(layoutParams));
                PreviewHolder holder = new PreviewHolder(previewView);
                previewView.setOnClickListener(
                    new ClickListener(holder, previewView, 0)
                );
                previewView.setOnLongClickListener(
                    new LongClickListener(holder, previewView)
                );
                previewView.setOnFocusChangeListener(new FocusListener(0, previewView, holder));
                return holder;
            default:
                CardRailView cardRail = (CardRailView) host;
                // Card views are built with the host's stored context rather than the parent's
                // context.
                ItemCardView cardView = new ItemCardView(cardRail.reactContext, cardRail);
                ViewGroup.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(
                    DoubleRounder.round(cardRail.getStyle().width),
                    DoubleRounder.round(cardRail.getStyle().height + cardRail.getStyle().heightOffset)
                );
                // Card params go through the card row's layout manager, and card height again
                // includes heightOffset.
                cardView.setLayoutParams(cardRail.cardRow.getLayoutManager().generateLayoutParams(layoutParams2));
                CardHolder cardHolder = new CardHolder(cardView);
                cardView.setOnClickListener(new ClickListener(cardHolder, cardRail, 1));
                cardView.setOnLongClickListener(new CardLongClickListener(cardHolder, cardRail, cardView));
                return cardHolder;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 0:
                PreviewHolder previewHolder = (PreviewHolder) holder;
                FocusRailView focusRail = (FocusRailView) host;
                PreviewView previewView = previewHolder.preview;
                // When the recycled view is the focused card, the host clears its focus state so
                // it no longer points at a view about to be reused.
                PreviewView focusedItemView = focusRail.focusedCard;
                if (focusedItemView == previewView) {
                    focusRail.clearFocusState();
                }
                RequestManager glideManager = focusRail.glideWindow;
                ProgressBadgeView progressBar = previewView.progressBar;
                // The animation is stopped and the images are reset before the progress bar is
                // shown again. Item, request manager and callback are then nulled so the pooled
                // view keeps no link to its old item.
                progressBar.cancelAnimation(true);
                previewView.resetImages(glideManager);
                progressBar.setVisibility(View.VISIBLE);
                previewView.item = null;
                previewView.requestManager = null;
                previewView.onPresentationChanged = null;
                return;
            default:
                // Card holders need no cleanup here; their stale image is replaced on the next
                // bind once the logo key differs.
                return;
        }
    }

    /**
     * Binds the preview at a position in the focus rail's items and does nothing when no item is
     * found. The view's style is synced first, then the progress is chosen, a copy of the item is
     * made when the progress differs, and focus is handled last.
     */
    public void bindItem(PreviewHolder holder, int position) {
        PreviewHolder previewHolder = holder;
        FocusRailView host = (FocusRailView) this.host;
        RailScrollState progressTracker = host.progressGate;
        PosterItem item = (PosterItem) ListUtils.getOrNull(position, host.items);
        if (item == null) {
            return;
        }
        float rawProgress = item.progress;
        String itemId = item.key;
        PreviewView previewView = previewHolder.preview;
        // Layout and style work runs only when the style object or its revision differs. Layout
        // params are replaced only when the computed size differs from the current one.
        if (previewView.getStyle() != host.getRailStyle() || previewView.getStyleVersion() != host.getRailStyle().revision) {
            ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
            if (layoutParams == null || layoutParams.width != host.getRailStyle().itemWidthPx() || layoutParams.height != Math.max(1, PreviewStyle.toPx(host.getRailStyle().itemHeight))) {
                previewView.setLayoutParams(host.getLayoutManager().generateLayoutParams(
                    new RecyclerView.LayoutParams(
                        host.getRailStyle().itemWidthPx(),
                        Math.max(1, PreviewStyle.toPx(host.getRailStyle().itemHeight))
                    )
                ));
            }
            // A new style object is stored on both the view and its progress bar before being
            // applied. A revision change on the same object only reapplies it.
            if (previewView.getStyle() != host.getRailStyle()) {
                PreviewStyle railStyle = host.getRailStyle();
                if (previewView.style != railStyle) {
                    previewView.style = railStyle;
                    ProgressBadgeView progressBadgeView = previewView.progressBar;
                    progressBadgeView.setStyle(railStyle);
                    previewView.applyStyle();
                }
            } else {
                previewView.applyStyle();
            }
        }
        PosterItem previousItem = previewView.getItem();
        String previousId = previousItem != null ? previousItem.key : null;
        // A value stored in the tracker for this key wins over the item's own progress; an item at
        // 0.3 with 0.7 stored shows 0.7.
        Float persistedProgress = (Float) progressTracker.progressByKey.get(itemId);
        float progress = persistedProgress != null ? persistedProgress : rawProgress;
        // This covers rebinding the same item on the focused card while the rail scrolls, with
        // progress and rail enabled, live mode off and a non-empty scope. The chosen progress is
        // deferred under the current focus epoch, and the view keeps the value it already shows.
        if (ObjectEquality.areEqual(previousId, itemId) && host.getProgressEnabled() && host.getRailEnabled() && !host.getRailStyle().liveMode && host.getProgressScope().length() > 0 && previewView == host.getFocusedCard() && host.getScrollState() != 0) {
            progressTracker.deferProgress(host.getLiveFocus$app_release().epoch, itemId, progress);
            progress = previewView.getProgressValue();
        }
        // Any change in progress builds a copy of the item that differs only in progress. Every
        // other value is passed through, in the order the PosterItem constructor takes them.
        if (progress != rawProgress) {
            String name = item.title;
            String title = item.alt;
            String subtitle = item.caption;
            String imageUrl = item.uri;
            Map imageUrls = item.headers;
            String type = item.cacheKey;
            boolean live = item.isSaved;
            boolean locked = item.grouped;
            float aspectRatio = item.newOpacity;
            boolean featured = item.progressIdentityKnown;
            String badge = item.logoUri;
            Map scores = item.logoHeaders;
            String link = item.logoCacheKey;
            String action = item.backdropUri;
            Map metadata = item.backdropHeaders;
            String category = item.backdropCacheKey;
            boolean favorite = item.hasArchive;
            boolean watched = item.previewMuted;
            boolean premium = item.previewError;
            item = new PosterItem(itemId, name, title, subtitle, imageUrl, imageUrls, type, live, locked, aspectRatio, progress, featured, badge, scores, link, action, metadata, category, favorite, watched, premium);
        }
        previewView.bind(item, host.glideWindow);
        if (previewView.hasFocus()) {
            // When focus stays on the same item and the host already tracks this key, only the
            // rail source is resolved; otherwise the view is treated as newly focused at this
            // position.
            if (ObjectEquality.areEqual(previousId, itemId) && ObjectEquality.areEqual(host.getLiveFocus$app_release().focusedKey, itemId)) {
                host.resolveRailSource();
            } else {
                host.onItemFocused(previewView, position);
            }
        }
    }

}
