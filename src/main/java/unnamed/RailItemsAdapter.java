package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RailItemsAdapter extends AdapterNotifier {
    public final int viewType;
    public final ViewGroup host;

    public RailItemsAdapter(ViewGroup host, int viewType) {
        this.viewType = viewType;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((FocusRailView) host).posterItems.size();
            default:
                return ((CardRailView) host).cardItems.size();
        }
    }

    @Override
    public int getMode() {
        switch (viewType) {
            case 0:
                return ((FocusRailView) host).getRailStyle().singleItem ? 1 : 0;
            default:
                return super.getMode();
        }
    }

    @Override
    public final void onBindHolder(Holder holder, int position) {
        switch (viewType) {
            case 0:
                bindItem((PreviewHolder) holder, position);
                return;
            default:
                CardHolder cardHolder = (CardHolder) holder;
                CardRailView cardRail = (CardRailView) host;
                ItemCardView card = (ItemCardView) cardHolder.view;
                CardRailView sizeAnchor = card.styleProvider;

                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RailLayoutParams(0, 0);
                }
                layoutParams.width = DoubleRounder.round(cardRail.getStyle().width);
                layoutParams.height =
                        DoubleRounder.round(cardRail.getStyle().height + cardRail.getStyle().heightOffset);
                card.setLayoutParams(layoutParams);

                RailItem item = (RailItem) ListUtils.getOrNull(position, cardRail.cardItems);
                if (item == null) {
                    return;
                }
                RequestManager glideManager = cardRail.requestManager;
                TextView badgeText = card.badge;
                CardPreview logo = item.preview;
                String label = item.label;
                card.item = item;
                RailStyle railStyle = sizeAnchor.getStyle();
                boolean isCircle = sizeAnchor.getStyle().circular;
                float cornerRadius = isCircle
                    ? sizeAnchor.getStyle().width / 2.0F
                    : sizeAnchor.getStyle().cornerRadius;
                View plateView = card.plate;
                GradientDrawable plateBg = new GradientDrawable();
                plateBg.setCornerRadius(cornerRadius);
                plateBg.setColor(railStyle.plateColor);
                plateView.setBackground(plateBg);

                View ringView = card.ring;
                GradientDrawable ringBg = new GradientDrawable();
                ringBg.setCornerRadius(cornerRadius);
                ringBg.setColor(0);
                ringBg.setStroke(Math.max(1, DoubleRounder.round(railStyle.strokeWidth)),
                        railStyle.strokeColor);
                ringView.setBackground(ringBg);

                ImageView imageView = card.image;
                imageView.setBackgroundColor(railStyle.imageBackgroundColor);

                TextView titleView = card.title;
                titleView.setTextColor(railStyle.titleColor);
                Typeface boldTypeface;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    boldTypeface = TypefaceHelper.titleTypeface();
                } else {
                    boldTypeface = Typeface.DEFAULT_BOLD;
                }
                titleView.setTypeface(boldTypeface);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, railStyle.titleTextSize);
                TextView reasonView = card.reason;
                reasonView.setTextColor(railStyle.subtitleColor);
                reasonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, railStyle.subtitleTextSize);
                int alignment = (railStyle.circular)
                    ? Gravity.CENTER_HORIZONTAL
                    : Gravity.START;
                titleView.setGravity(alignment);
                reasonView.setGravity(alignment);
                String titleText = item.title;
                titleView.setText((titleText.length() == 0) ? label : titleText);
                reasonView.setText(item.reason);
                String description = item.description;
                card.setContentDescription((description.length() == 0) ? label : description);
                boolean showBadge = !railStyle.circular && item.hasBadge
                    && railStyle.badgeText.length() > 0;
                badgeText.setVisibility((showBadge) ? View.VISIBLE : View.GONE);
                if (showBadge) {
                    badgeText.setText(railStyle.badgeText);
                    badgeText.setTextColor(railStyle.badgeTextColor);
                    badgeText.setTypeface(CardViewUtils.badgeTypeface());
                    badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, railStyle.badgeTextSize);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(railStyle.badgeTextSize);
                    drawable.setColor(railStyle.badgeColor);
                    badgeText.setBackground(drawable);
                }
                String logoKey = (logo != null)
                    ? StringBuilders2.concat(logo.provider, "|", logo.version)
                    : null;
                if (!ObjectEquality.areEqual(logoKey, card.label)) {
                    card.label = logoKey;
                    glideManager.clear(new ImageViewTarget(imageView));
                    imageView.setImageDrawable(null);
                    ImageRequest request = CardViewUtils.toImageRequest(logo);
                    if (request != null) {
                        ImageOptions options = ((ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) glideManager.load(request)
                            .override(Math.max(1, DoubleRounder.round(railStyle.width * railStyle.imageScale)),
                                Math.max(1, DoubleRounder.round(railStyle.height * railStyle.imageScale))))
                            .applyScaling())
                            .diskCacheStrategy(DiskCacheStrategy.defaultStrategy))
                            .applyDefaults();
                        ImageRequestBuilder builder = (ImageRequestBuilder) options;
                        ImageRequestBuilder builder2 = (railStyle.preferRgb565)
                            ? (ImageRequestBuilder) builder.format(DecodeFormat2.PREFER_RGB_565)
                            : builder;
                        builder2
                            .into(imageView);
                    }
                }
                card.requestLayout();
        }
    }

    @Override
    public void onBindHolderPayloads(Holder holder, int position, List list) {
        switch (viewType) {
            case 0:
                PreviewHolder previewHolder = (PreviewHolder) holder;
                bindItem(previewHolder, position);
                return;
            default:
                super.onBindHolderPayloads(holder, position, list);
        }
    }

    @Override
    public final Holder onCreateHolder(ViewGroup parent) {
        switch (viewType) {
            case 0:
                FocusRailView focusRail = (FocusRailView) host;
                Context context = Objects.requireNonNull(parent.getContext());
                PreviewView previewView = new PreviewView(context, focusRail.getRailStyle());
                RailLayoutParams layoutParams = new RailLayoutParams(
                    focusRail.getRailStyle().itemWidth(),
                    Math.max(1, PreviewStyle.toPixels(focusRail.getRailStyle().spacing))
                );
                previewView.setLayoutParams(layoutParams);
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
                ItemCardView cardView = new ItemCardView(cardRail.reactContext, cardRail);
                ViewGroup.LayoutParams layoutParams2 = new RailLayoutParams(
                    DoubleRounder.round(cardRail.getStyle().width),
                    DoubleRounder.round(cardRail.getStyle().height + cardRail.getStyle().heightOffset)
                );
                cardView.setLayoutParams(layoutParams2);
                CardHolder cardHolder = new CardHolder(cardView);
                cardView.setOnClickListener(new ClickListener(cardHolder, cardRail, 1));
                cardView.setOnLongClickListener(new CardLongClickListener(cardHolder, cardRail, cardView));
                return cardHolder;
        }
    }

    @Override
    public void onRecycled(Holder holder) {
        switch (viewType) {
            case 0:
                PreviewHolder previewHolder = (PreviewHolder) holder;
                FocusRailView focusRail = (FocusRailView) host;
                PreviewView previewView = previewHolder.preview;
                PreviewView focusedItemView = focusRail.focusedItemView;
                if (focusedItemView == previewView) {
                    focusRail.clearFocusState();
                }
                RequestManager glideManager = focusRail.glideManager;
                ProgressBadgeView progressBar = previewView.progressBar;
                progressBar.reset(true);
                previewView.clearImage(glideManager);
                progressBar.setVisibility(View.VISIBLE);
                previewView.item = null;
                previewView.requestManager = null;
                previewView.onPresentationChanged = null;
                return;
            default:
                return;
        }
    }

    public void bindItem(PreviewHolder holder, int position) {
        PreviewHolder previewHolder = holder;
        FocusRailView host = (FocusRailView) this.host;
        RailScrollState progressTracker = host.progressTracker;
        PosterItem item = (PosterItem) ListUtils.getOrNull(position, host.posterItems);
        if (item == null) {
            return;
        }
        float rawProgress = item.progress;
        String itemId = item.id;
        PreviewView previewView = previewHolder.preview;
        if (previewView.getStyle() != host.getRailStyle() || previewView.getStyleVersion() != host.getRailStyle().version) {
            ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
            if (layoutParams == null || layoutParams.width != host.getRailStyle().itemWidth() || layoutParams.height != Math.max(1, PreviewStyle.toPixels(host.getRailStyle().spacing))) {
                previewView.setLayoutParams(
                    new RailLayoutParams(
                        host.getRailStyle().itemWidth(),
                        Math.max(1, PreviewStyle.toPixels(host.getRailStyle().spacing))
                    )
                );
            }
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
        String previousId = previousItem != null ? previousItem.id : null;
        Float persistedProgress = (Float) progressTracker.progressMap.get(itemId);
        float progress = persistedProgress != null ? persistedProgress : rawProgress;
        if (ObjectEquality.areEqual(previousId, itemId) && host.getProgressEnabled() && host.getRailEnabled() && !host.getRailStyle().singleItem && host.getProgressScope().length() > 0 && previewView == host.getProgressItemView() && host.getScrollState() != 0) {
            progressTracker.record(host.getLiveFocus$app_release().railId, itemId, progress);
            progress = previewView.getProgressValue();
        }
        if (progress != rawProgress) {
            String name = item.name;
            String title = item.title;
            String subtitle = item.subtitle;
            String imageUrl = item.imageUrl;
            Map imageUrls = item.imageUrls;
            String type = item.type;
            boolean live = item.live;
            boolean locked = item.locked;
            float aspectRatio = item.aspectRatio;
            boolean featured = item.featured;
            String badge = item.badge;
            Map scores = item.scores;
            String link = item.link;
            String action = item.action;
            Map metadata = item.metadata;
            String category = item.category;
            boolean favorite = item.favorite;
            boolean watched = item.watched;
            boolean premium = item.premium;
            item = new PosterItem(itemId, name, title, subtitle, imageUrl, imageUrls, type, live, locked, aspectRatio, progress, featured, badge, scores, link, action, metadata, category, favorite, watched, premium);
        }
        previewView.bind(item, host.glideManager);
        if (previewView.hasFocus()) {
            if (ObjectEquality.areEqual(previousId, itemId) && ObjectEquality.areEqual(host.getLiveFocus$app_release().focusedItemId, itemId)) {
                host.clearRailRegistration();
            } else {
                host.onItemFocused(previewView, position);
            }
        }
    }

}
