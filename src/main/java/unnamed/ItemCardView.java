/*
 * Builds a focusable rail card: a background plate, an inset image, a corner badge, an overlay
 * ring and two caption lines under the image. All sizes come from the style returned by the owning
 * CardRailView's getStyle, which is read afresh in every onMeasure and onLayout, so style changes
 * apply on the next pass. onMeasure sizes each child and onLayout then places them using those
 * measured sizes, so layout relies on a prior measure. Item and weight are plain holders with
 * getters and setters.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.uimanager.ThemedReactContext;

public final class ItemCardView extends FrameLayout {
    public final CardRailView railView;
    public final View plate;
    public final ImageView image;
    public final TextView badge;
    public final View ring;
    public final TextView title;
    public final TextView reason;
    public float weight;
    public RailItem item;
    public String label;


    public ItemCardView(ThemedReactContext context, CardRailView railView) {
        super((Context) context);

        this.railView = railView;

        plate = new View((Context) context);
        image = new ImageView((Context) context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        badge = new TextView(context);
        badge.setGravity(Gravity.CENTER);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        badge.setTextColor(-1);
        badge.setMaxLines(1);
        badge.setIncludeFontPadding(false);
        // The badge starts hidden and the ring fully transparent, and nothing in this class
        // changes either.
        badge.setVisibility(View.GONE);

        ring = new View((Context) context);
        ring.setAlpha(0f);

        title = new TextView(context);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setIncludeFontPadding(false);

        reason = new TextView(context);
        reason.setMaxLines(1);
        reason.setEllipsize(TextUtils.TruncateAt.END);
        reason.setIncludeFontPadding(false);

        // Child clipping is off so the caption, which in works mode is measured wider than the
        // card, can draw past the card's side edges.
        setClipChildren(false);
        setClipToPadding(false);
        setFocusable(true);
        // The default focus highlight exists only from API 26, so the call that turns it off is
        // gated on that level.
        if (Build.VERSION.SDK_INT >= 26) {
            AndroidCompat.disableItemCardFocusHighlight(this);
        }
        setOutlineProvider((ViewOutlineProvider) null);

        // Add order is draw order: the plate is at the bottom, then the image and badge, the ring
        // above them, and the captions last.
        addView(plate);
        addView((View) image);
        addView((View) badge);
        addView(ring);
        addView((View) title);
        addView((View) reason);

        // The image is clipped to the outline the wrapper supplies rather than to its rectangular
        // bounds.
        image.setClipToOutline(true);
        image.setOutlineProvider(new OutlineProviderWrapper(
                new MultiTaskInvoker(this, 2),
                3));

    }

    public final TextView getBadge() {
        return badge;
    }

    public final ImageView getImage() {
        return image;
    }

    public final RailItem getItem() {
        return item;
    }

    public final View getPlate() {
        return plate;
    }

    public final TextView getReason() {
        return reason;
    }

    public final View getRing() {
        return ring;
    }

    public final TextView getTitle() {
        return title;
    }

    public final float getWeight() {
        return weight;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The given bounds are ignored and every child is placed relative to this view's own
        // origin. With width 100, height 150 and imagePadding 4, the plate and ring span
        // (0,0)-(100,150) and the image spans (4,4)-(96,146).
        RailStyle s = railView.getStyle();
        int w = DoubleRounder.round(s.width);
        int h = DoubleRounder.round(s.height);
        int pad = DoubleRounder.round(s.imagePadding);
        int pl = 0;

        plate.layout(pl, 0, pl + w, h);
        ring.layout(pl, 0, pl + w, h);
        image.layout(pl + pad, pad, pl + w - pad, h - pad);

        // The badge is widened by 1.2 badge text sizes for side padding and is right-aligned to a
        // point 6% of the width in from the right edge, 4% of the height down. For width 100 and
        // height 150, its right edge is x=94 and its top is y=6.
        var bw = badge.getMeasuredWidth() + DoubleRounder.round(s.badgeTextSize * 1.2f);
        var bx = pl + w - DoubleRounder.round(w * 0.06f);
        var by = DoubleRounder.round(s.height * 0.04f);

        badge.layout(bx - bw, by, bx, by + badge.getMeasuredHeight());

        // In works mode the caption is centred on the card, and because it was measured at 124% of
        // the width, x goes negative: width 100 gives a title width of 124 and x=-12. Otherwise
        // the caption starts flush left.
        var x = pl + (s.worksMode ? (w - title.getMeasuredWidth()) / 2 : 0);
        // Captions start below the image box plus the caption gap; the box ends at the style
        // height, not at the measured height that adds heightOffset.
        var y = h + DoubleRounder.round(s.captionGap);

        title.layout(x, y, x + title.getMeasuredWidth(), y + title.getMeasuredHeight());

        // The reason line sits one pixel below the title and shares its x.
        y += title.getMeasuredHeight() + 1;
        reason.layout(x, y, x + reason.getMeasuredWidth(), y + reason.getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The card reports width by height plus heightOffset whatever the parent's specs are; the
        // offset gives room below the image box, where onLayout puts the captions. Each child size
        // is passed through round.invoke to get the spec given to measure.
        RailStyle s = railView.getStyle();
        int w = DoubleRounder.round(s.width);
        int h = DoubleRounder.round(s.height + s.heightOffset);
        IndexedFunction round = new IndexedFunction(14);
        int ih = DoubleRounder.round(s.height);

        plate.measure(
                ((Number) round.invoke(w)).intValue(),
                ((Number) round.invoke(ih)).intValue());

        ring.measure(
                ((Number) round.invoke(w)).intValue(),
                ((Number) round.invoke(ih)).intValue());

        var pad = DoubleRounder.round(s.imagePadding) * 2;

        image.measure(
                ((Number) round.invoke(w - pad)).intValue(),
                ((Number) round.invoke(ih - pad)).intValue());

        var tw = s.worksMode ? DoubleRounder.round(w * 1.24f) : w;

        // Each caption line is given a height of ceil(1.3 × text size); a text size of 14 gives
        // ceil(18.2) = 19.
        title.measure(
                ((Number) round.invoke(tw)).intValue(),
                ((Number) round.invoke((int) (float) Math.ceil(1.3f * s.titleTextSize))).intValue());

        reason.measure(
                ((Number) round.invoke(tw)).intValue(),
                ((Number) round.invoke((int) (float) Math.ceil(1.3f * s.subtitleTextSize))).intValue());

        // Only the badge width is capped with AT_MOST, at 70% of the card width, so short text
        // keeps the badge narrow while long text is limited; its height is ceil(1.6 × badge text
        // size).
        badge.measure(
                View.MeasureSpec.makeMeasureSpec(DoubleRounder.round(w * 0.7f), View.MeasureSpec.AT_MOST),
                ((Number) round.invoke((int) (float) Math.ceil(1.6f * s.badgeTextSize))).intValue());

        setMeasuredDimension(w, h);
    }

    public final void setItem(RailItem railItem) {
        item = railItem;
    }

    public final void setWeight(float f) {
        weight = f;
    }
}
