/*
 * Shows a horizontal rail of cards inside a React Native view, with enlarged artwork and a details
 * panel for the card resting at the focus position. A single-row leanback HorizontalGridView, fed
 * by RailItemsAdapter, does the scrolling. updateCardPosition takes a progress value and a card
 * index and fades that card's title and artwork in through one of two alternating slots.
 * scheduleSettle debounces settleTask by 250 ms. settleOnCenteredCard finds the card aligned with
 * the focus position, binds its details, fades the panel in and emits onItemSettle. In worksMode
 * the panel shows a title, thumbnails and a count badge, and otherwise it shows tags and a
 * description; onMeasure and onLayout derive every size and offset from RailStyle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CardRailView extends FrameLayout {
	/**
	 * The list the settle, binding and position methods read by adapter position; it starts empty,
	 * so a settle is scheduled on attach only once it holds items.
	 */
	public List<RailItem> cardItems;
	public Map<String, CardDetails> detailsByKey;
	public boolean initialized;
	public String pendingKey;
	public Double pendingValue;
	public boolean layoutPending;
	public ReadableMap focusCommand;
	public boolean railHasFocus;
	public boolean railEnabled;
	public boolean styleDirty;
	/**
	 * Adapter position whose details were last bound by a settle, or -1 before any; a repeat
	 * settle on the same index only re-emits the event.
	 */
	public int settledIndex;
	/**
	 * Counts settle attempts that found no children at all; settleOnCenteredCard allows eight
	 * retries and resets it once a card is found, as onAttachedToWindow does.
	 */
	public int settleRetryCount;
	public int lastBoundIndex;
	/**
	 * Set when worksMode binding failed for settledIndex, so later settles on that index emit the
	 * event without retrying the bind or fading in.
	 */
	public boolean settleSuppressed;
	/**
	 * Number of thumbnails given an image request by the last bindCardContent; layoutBadge uses it
	 * as the column where the count badge sits.
	 */
	public int loadedImageCount;
	public final ThemedReactContext reactContext;
	public final RequestManager requestManager;
	public final FrameLayout artworkContainer;
	public final ImageView[] artworkViews;
	/**
	 * Per-slot key built from the item key, preview uri and cache key; an image request is issued
	 * only when this key changes for the slot.
	 */
	public final String[] artworkKeys;
	public final View scrimTop;
	public final View scrimBottom;
	/**
	 * Two title layers used alternately by index parity, so two neighbouring cards can be faded
	 * against each other without rebinding text each frame.
	 */
	public final FrameLayout[] cardLayers;
	public final TextView[] titleViews;
	public final TextView[] subtitleViews;
	/**
	 * Per-slot item key whose title text is currently set, so setText runs only when a different
	 * item takes the slot.
	 */
	public final String[] titleKeys;
	public final FrameLayout gradientLayer;
	public final FrameLayout detailsPanel;
	public final TextView titleText;
	public final TextView descriptionText;
	public final ImageView[] thumbnailViews;
	public final TextView countBadge;
	public final TextView[] tagViews;
	public final RailItemsAdapter adapter;
	public final HorizontalGridView cardRow;
	public final RailStyle style;
	public List<RailItem> items;
	public Map<String, CardDetails> cardDetails;

	public final PreDrawListener preDrawListener;
	public final FocusChangeListener focusChangeListener;
	public final RailRunnable settleTask;
	public final RailRunnable layoutTask;

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Both listeners are added on attach and removed in onDetachedFromWindow, so each
		// attach-detach cycle registers them exactly once.
		getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
		getViewTreeObserver().addOnGlobalFocusChangeListener(this.focusChangeListener);
		if (!this.cardItems.isEmpty()) {
			// Resetting the counter gives each attach a fresh budget of eight empty-grid retries.
			this.settleRetryCount = 0;
			scheduleSettle();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
		getViewTreeObserver().removeOnGlobalFocusChangeListener(this.focusChangeListener);
		// Drops a pending settle so it cannot run against a detached view; the visibility of the
		// settle check also fails when detached.
		removeCallbacks(this.settleTask);
		super.onDetachedFromWindow();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view takes exactly the size offered by the parent, ignoring the spec modes; every
		// child size below is derived from RailStyle, not from child content.
		int mw = View.MeasureSpec.getSize(widthMeasureSpec);
		int mh = View.MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(mw, mh);
		IndexedFunction exact = new IndexedFunction(14);
		// The card grid always gets the full measured area; the artwork and details views sit in
		// front of it at fixed offsets.
		cardRow.measure(((Number)exact.invoke(mw)).intValue(), ((Number)exact.invoke(mh)).intValue());
		float artLeft = this.style.paddingStart;
		// Despite its name, this is a horizontal distance: start padding, details inset, details
		// width and gap, the same focus-left value settleOnCenteredCard uses.
		float artTop = this.style.detailsInsetStart + artLeft + this.style.detailsWidth + this.style.detailsGap;
		// With width 100, focusScale 1.5, paddingStart 10, detailsInsetStart 5, detailsWidth 200,
		// detailsGap 20 and artworkInset 4, artTop is 235 and artW is round(150 + 235 - 4 - 10) =
		// 371.
		int artW = DoubleRounder.round(this.style.width * this.style.focusScale + artTop - this.style.artworkInset - artLeft);
		// The focused card height minus the inset at top and bottom; with height 60, focusScale
		// 1.5 and inset 4 this is 82.
		int artH = DoubleRounder.round((this.style.height * this.style.focusScale) - (this.style.artworkInset * 2.0f));
		artworkContainer.measure(((Number)exact.invoke(artW)).intValue(), ((Number)exact.invoke(artH)).intValue());
		Integer num = 0;
		for (ImageView concat : artworkViews) {
			// Each artwork image is 1.6 times the container; onLayout shifts it left and up by 0.3
			// of the container, so 0.3 + 1 + 0.3 overhang leaves it centred and clipped by the
			// container outline.
			concat.measure(((Number)exact.invoke(DoubleRounder.round(artW * 1.6f))).intValue(), ((Number)exact.invoke(DoubleRounder.round(artH * 1.6f))).intValue());
		}
		scrimTop.measure(((Number)exact.invoke(artW)).intValue(), ((Number)exact.invoke(artH)).intValue());
		scrimBottom.measure(((Number)exact.invoke(artW)).intValue(), ((Number)exact.invoke(artH)).intValue());
		float scale = this.style.scale();
		int i = DoubleRounder.round(this.style.detailsWidth);
		// Line heights are text size times 1.2 for titles and 1.3 for subtitles, rounded up; with
		// sizes 17 and 10 they are 21 and 13.
		int textHeight = (int)(float)Math.ceil(this.style.titleTextSize * 1.2f);
		int artistHeight = (int)(float)Math.ceil(this.style.subtitleTextSize * 1.3f);
		int contentWidth;
		if (this.style.worksMode) {
			contentWidth = i;
		} else {
			float f10 = this.style.detailsWidth;
			float f11 = this.style.avatarSize;
			// The avatar width, or 25 scaled units when avatarSize is not positive, plus a 6-unit
			// gap is kept free; with detailsWidth 200, no avatar and scale 1 the text gets 169,
			// and it never goes below 0.
			contentWidth = Math.max(0, DoubleRounder.round(f10 - (!(f11 > 0.0f) ? 25.0f * this.style.scale() : f11) - (6.0f * scale)));
		}
		FrameLayout[] layers = this.cardLayers;
		int length = layers.length;
		int layerIndex = 0;
		int slot = 0;
		while (layerIndex < length) {
			FrameLayout detailsLayers = layers[layerIndex];
			int nextSlot = slot + 1;
			// In worksMode a layer holds only the title line; otherwise it stacks subtitle, a
			// 2-unit gap and title, matching the offsets in onLayout.
			detailsLayers.measure(((Number)exact.invoke(contentWidth)).intValue(), ((Number)exact.invoke(this.style.worksMode ? textHeight : DoubleRounder.round(2.0f * scale) + (textHeight + artistHeight))).intValue());
			this.titleViews[slot].measure(((Number)exact.invoke(contentWidth)).intValue(), ((Number)exact.invoke(textHeight)).intValue());
			// In worksMode subtitles get zero size and onLayout gives them an empty frame, so they
			// take no space.
			this.subtitleViews[slot].measure(((Number)exact.invoke(this.style.worksMode ? 0 : contentWidth)).intValue(), ((Number)exact.invoke(this.style.worksMode ? 0 : artistHeight)).intValue());
			layerIndex++;
			slot = nextSlot;
		}
		float detailsTop = this.style.paddingTop + this.style.artworkInset;
		float detailsInnerTop = this.style.detailsInsetTop + detailsTop;
		// detailsInnerTop already contains detailsTop, so this reduces to artH minus
		// detailsInsetStart and detailsInsetTop; with 82, 5 and 6 the panel is 71 high, and
		// negative results clamp to 0.
		int heightValue2 = DoubleRounder.round(detailsTop + artH - this.style.detailsInsetStart - detailsInnerTop);
		int detailsHeight = Math.max(0, heightValue2);
		detailsPanel.measure(((Number)exact.invoke(i)).intValue(), ((Number)exact.invoke(detailsHeight)).intValue());
		gradientLayer.measure(((Number)exact.invoke(i)).intValue(), ((Number)exact.invoke(detailsHeight)).intValue());
		// Each mode gives zero size to the views it does not use, so both layouts share one set of
		// child views.
		if (this.style.worksMode) {
			// worksMode limits the details title to one line each measure, although the
			// constructor set two.
			titleText.setMaxLines(1);
			titleText.measure(((Number)exact.invoke(i)).intValue(), ((Number)exact.invoke(artistHeight)).intValue());
			descriptionText.measure(((Number)exact.invoke(num)).intValue(), ((Number)exact.invoke(num)).intValue());
			for (ImageView thumbnailViews : this.thumbnailViews) {
				thumbnailViews.measure(((Number)exact.invoke(DoubleRounder.round(this.style.thumbnailWidth))).intValue(), ((Number)exact.invoke(DoubleRounder.round(this.style.thumbnailHeight))).intValue());
			}
			countBadge.measure(((Number)exact.invoke(DoubleRounder.round(this.style.thumbnailWidth))).intValue(), ((Number)exact.invoke(DoubleRounder.round(this.style.thumbnailHeight))).intValue());
			for (TextView tagViews : this.tagViews) {
				tagViews.measure(((Number)exact.invoke(num)).intValue(), ((Number)exact.invoke(num)).intValue());
			}
		} else {
			titleText.measure(((Number)exact.invoke(num)).intValue(), ((Number)exact.invoke(num)).intValue());
			float lineAdvance = (this.style.descriptionTextSize * 1.32f);
			// Lines that fit below the 61-unit description offset used in onLayout: text size 10
			// gives an advance of 13.2, so a 140 px panel at scale 1 holds floor(79 / 13.2) = 5
			// lines, measured as 66 px.
			int maxLines = lineAdvance > 0.0f ? (int)(float)Math.floor(Math.max(0.0f, detailsHeight - (61.0f * scale)) / lineAdvance) : 0;
			// TextView still gets at least one line, even when the measured height computed from
			// maxLines is 0.
			descriptionText.setMaxLines(Math.max(1, maxLines));
			descriptionText.measure(((Number)exact.invoke(i)).intValue(), ((Number)exact.invoke(DoubleRounder.round(maxLines * lineAdvance))).intValue());
			for (ImageView thumbnailViews2 : this.thumbnailViews) {
				thumbnailViews2.measure(((Number)exact.invoke(num)).intValue(), ((Number)exact.invoke(num)).intValue());
			}
			for (TextView tagViews2 : this.tagViews) {
				// Integer.MIN_VALUE is the AT_MOST mode, so each tag wraps its text but never
				// exceeds the panel width; its height is fixed by tagHeight.
				tagViews2.measure(View.MeasureSpec.makeMeasureSpec(i, Integer.MIN_VALUE), ((Number)exact.invoke(DoubleRounder.round(this.style.tagHeight()))).intValue());
			}
			countBadge.measure(((Number)exact.invoke(num)).intValue(), ((Number)exact.invoke(num)).intValue());
		}
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The grid fills the whole view, using sizes relative to this view's own origin.
		this.cardRow.layout(0, 0, right - left, bottom - top);
		float leftPadding = this.style.paddingStart;
		float topPadding = this.style.paddingTop + this.style.artworkInset;
		int paddingLeft = DoubleRounder.round(leftPadding);
		int paddingTop = DoubleRounder.round(topPadding);
		this.artworkContainer.layout(paddingLeft, paddingTop, this.artworkContainer.getMeasuredWidth() + paddingLeft, this.artworkContainer.getMeasuredHeight() + paddingTop);
		for (ImageView element : this.artworkViews) {
			// The negative offsets place the oversized artwork so its overhang is equal on every
			// side.
			int concat = -DoubleRounder.round(this.artworkContainer.getMeasuredWidth() * 0.3f);
			int bottom2 = -DoubleRounder.round(this.artworkContainer.getMeasuredHeight() * 0.3f);
			element.layout(concat, bottom2, concat + element.getMeasuredWidth(), bottom2 + element.getMeasuredHeight());
		}
		this.scrimTop.layout(0, 0, this.artworkContainer.getMeasuredWidth(), this.artworkContainer.getMeasuredHeight());
		this.scrimBottom.layout(0, 0, this.artworkContainer.getMeasuredWidth(), this.artworkContainer.getMeasuredHeight());
		float base = this.style.scale();
		int innerLeft = DoubleRounder.round(this.style.paddingStart + this.style.detailsInsetStart);
		// Card layers and details panel share this inner origin, so their content overlays the
		// same area in front of the artwork.
		int innerTop = DoubleRounder.round(this.style.paddingTop + this.style.artworkInset + this.style.detailsInsetTop);
		int titleIndex = 0;
		for (FrameLayout detailsLayers : this.cardLayers) {
			int i2 = titleIndex + 1;
			detailsLayers.layout(innerLeft, innerTop, innerLeft + detailsLayers.getMeasuredWidth(), innerTop + detailsLayers.getMeasuredHeight());
			View artistView = this.titleViews[titleIndex];
			View artistView2 = this.subtitleViews[titleIndex];
			if (this.style.worksMode) {
				artistView.layout(0, 0, artistView.getMeasuredWidth(), artistView.getMeasuredHeight());
				artistView2.layout(0, 0, 0, 0);
			} else {
				artistView2.layout(0, 0, artistView2.getMeasuredWidth(), artistView2.getMeasuredHeight());
				// Outside worksMode the subtitle line sits on top and the title below it, after
				// the subtitle height plus a 2-unit gap.
				int artistTopOffset = DoubleRounder.round(2.0f * base) + artistView2.getMeasuredHeight();
				artistView.layout(0, artistTopOffset, artistView.getMeasuredWidth(), artistTopOffset + artistView.getMeasuredHeight());
			}
			titleIndex = i2;
		}
		this.detailsPanel.layout(innerLeft, innerTop, innerLeft + this.detailsPanel.getMeasuredWidth(), innerTop + this.detailsPanel.getMeasuredHeight());
		this.gradientLayer.layout(innerLeft, innerTop, innerLeft + this.gradientLayer.getMeasuredWidth(), innerTop + this.gradientLayer.getMeasuredHeight());
		if (this.style.worksMode) {
			float idx = (float)Math.ceil(this.style.titleTextSize * 1.2f);
			// In worksMode the details title sits one scale unit below the first title line
			// height; with titleTextSize 17 and scale 1 that is round(1 + 21) = 22.
			int titleOffset = DoubleRounder.round(this.style.scale() + idx);
			this.titleText.layout(0, titleOffset, this.titleText.getMeasuredWidth(), titleOffset + this.titleText.getMeasuredHeight());
			float scaledGap = base * 5.0f;
			int thumbnailGap = DoubleRounder.round(scaledGap);
			int thumbnailsTop = computeBadgeTop();
			ImageView[] thumbnailViews3 = this.thumbnailViews;
			int length = thumbnailViews3.length;
			int index = 0;
			int badgeWidth = 0;
			while (index < length) {
				View index2 = thumbnailViews3[index];
				// Thumbnails step right by their width plus a 5-unit gap: with width 40 at scale
				// 1, columns start at 0, 45, 90 and so on.
				int badgeLeft = (index2.getMeasuredWidth() + thumbnailGap) * badgeWidth;
				index2.layout(badgeLeft, thumbnailsTop, badgeLeft + index2.getMeasuredWidth(), thumbnailsTop + index2.getMeasuredHeight());
				index++;
				badgeWidth++;
			}
			// The badge is positioned after the thumbnails because its column depends on
			// loadedImageCount.
			layoutBadge();
		} else {
			float unit = this.style.scale();
			float tagY = 39.0f * unit;
			int tagYPx = DoubleRounder.round(tagY);
			float tagGap = unit * 5.0f;
			int tagGapPx = DoubleRounder.round(tagGap);
			int horizontalPadding = 0;
			for (TextView textView : this.tagViews) {
				// Only visible tags take part in the flow; tags hidden by bindDetails keep their
				// old frames and are not drawn.
				if (textView.getVisibility() == 0) {
					int horizontalPadding2 = textView.getMeasuredWidth();
					int top2 = horizontalPadding + horizontalPadding2;
					// A tag that would pass the panel's right edge gets an empty frame, but later
					// tags are still tried: with panel width 200, gap 5 and tags 80, 90 and 40
					// wide, the first two fit at 0 and 85, and the third, ending at 220, is
					// collapsed.
					if (top2 > this.detailsPanel.getMeasuredWidth()) {
						textView.layout(0, 0, 0, 0);
					} else {
						textView.layout(horizontalPadding, tagYPx, top2, tagYPx + textView.getMeasuredHeight());
						horizontalPadding += horizontalPadding2 + tagGapPx;
					}
				}
			}
			float descriptionY = 61.0f * base;
			// The description starts 61 units down, the same offset onLayout and onMeasure
			// subtract when sizing it.
			int descriptionYPx = DoubleRounder.round(descriptionY);
			this.descriptionText.layout(0, descriptionYPx, this.descriptionText.getMeasuredWidth(), descriptionYPx + this.descriptionText.getMeasuredHeight());
		}
		// Placeholder shapes drawn while the details are not bound yet
		this.gradientLayer.removeAllViews();
		// The shape layer is emptied and rebuilt on every layout pass, so shapes always follow the
		// current mode and panel size.
		float base2 = this.style.scale();
		float meta7 = this.style.detailsWidth;
		float meta11 = 8.5f * base2;
		// Parallel lists: each entry of areas is left, top, width and height, and the radius at
		// the same position in radii rounds that shape.
		ArrayList areas = new ArrayList();
		ArrayList radii = new ArrayList();
		if (this.style.worksMode) {
			float badgeTop = (float)Math.ceil(this.style.titleTextSize * 1.2f);
			int thumbY = DoubleRounder.round(this.style.scale() + badgeTop);
			float separator = meta7 * 0.62f;
			// A bar 62% of the details width at the details title offset, 8.5 units high and fully
			// rounded.
			areas.add(new float[]{0.0f, thumbY, separator, meta11});
			radii.add(Float.valueOf(meta11 / 2.0f));
			float descriptionOffset = computeBadgeTop();
			for (int scrimWidth = 0; scrimWidth < 4; scrimWidth++) {
				float rateOffsetY = 5.0f * base2;
				// Four boxes follow the thumbnail grid: same size, 5-unit gaps and the top from
				// computeBadgeTop.
				areas.add(new float[]{(rateOffsetY + this.style.thumbnailWidth) * scrimWidth, descriptionOffset, this.style.thumbnailWidth, this.style.thumbnailHeight});
				radii.add(Float.valueOf(6.0f * base2));
			}
		} else {
			Object artRadius = Float.valueOf(this.style.avatarSize);
			float w = ((Number)artRadius).floatValue();
			if (!(w > 0.0f)) artRadius = Float.valueOf(25.0f * this.style.scale());
			float artSize = ((Number)artRadius).floatValue();
			float x = (meta7 - artSize);
			// A circle for the avatar at the right edge of the details area, one scale unit from
			// the top; without a positive avatarSize it is 25 scaled units wide.
			areas.add(new float[]{x, base2, artSize, artSize});
			radii.add(Float.valueOf(artSize / 2.0f));
			float metaHeight = this.style.tagHeight();
			float[] x0 = {0.0f, 59.0f, 92.0f};
			float[] pillWidths = {54.0f, 28.0f, 34.0f};
			for (int y0 = 0; y0 < 3; y0++) {
				float x0val = x0[y0];
				float w0 = pillWidths[y0];
				// Three pills mirror a tag row at 40 units down, with scaled left edges 0, 59 and
				// 92 and widths 54, 28 and 34.
				areas.add(new float[]{x0val * base2, 40.0f * base2, w0 * base2, metaHeight});
				radii.add(Float.valueOf(metaHeight / 2.0f));
			}
			float[] lastRowY = {64.0f, 77.0f, 90.0f, 103.0f, 116.0f};
			float[] lastRowWidthFactors = {0.97f, 0.92f, 0.95f, 0.88f, 0.6f};
			int lastRowBottom = 0;
			while (lastRowBottom < 5) {
				float y = lastRowY[lastRowBottom];
				float y0val = (y * base2);
				// Text lines stop at the first one that would overflow the shape layer: with scale
				// 1 and a 100 px layer, lines at 64, 77 and 90 fit, and the one at 103 would end
				// at 111.5, so three are drawn.
				if ((y0val + meta11) > this.gradientLayer.getMeasuredHeight()) break;
				float w00 = lastRowWidthFactors[lastRowBottom];
				areas.add(new float[]{0.0f, y0val, w00 * meta7, meta11});
				radii.add(Float.valueOf(meta11 / 2.0f));
				lastRowBottom++;
			}
		}
		int index1 = 0;
		Iterator iterator = areas.iterator();
		while (iterator.hasNext()) {
			int index5 = index1 + 1;
			float[] rect = (float[])iterator.next();

			View inflate = new View(reactContext);
			float f = ((Number)radii.get(index1)).floatValue();
			GradientDrawable gradientDrawable = new GradientDrawable();
			gradientDrawable.setCornerRadius(f);
			gradientDrawable.setColor(this.style.placeholderColor);
			inflate.setBackground(gradientDrawable);
			// Each shape gets exactly its rounded width and height, with the same constant mode on
			// both axes, before it is added and placed.
			inflate.measure(View.MeasureSpec.makeMeasureSpec(DoubleRounder.round(rect[2]), 1073741824), View.MeasureSpec.makeMeasureSpec(DoubleRounder.round(rect[3]), 1073741824));
			this.gradientLayer.addView(inflate);
			// Right and bottom are rounded from the summed float edges rather than adding rounded
			// widths, so neighbouring shapes do not drift by accumulated rounding.
			inflate.layout(DoubleRounder.round(rect[0]), DoubleRounder.round(rect[1]), DoubleRounder.round(rect[0] + rect[2]), DoubleRounder.round(rect[1] + rect[3]));
			index1 = index5;
		}
	}

	@Override
	public final void requestLayout() {
		super.requestLayout();
		// The field is still null while the superclass constructor runs
		RailRunnable layoutTask = this.layoutTask;
		// layoutPending allows only one posted layoutTask until the flag is cleared, however often
		// requestLayout is called.
		if (layoutTask != null && !this.layoutPending) {
			this.layoutPending = true;
			post(layoutTask);
		}
	}

	public CardRailView(ThemedReactContext context) {
		super(context);
		this.reactContext = context;
		RailStyle railStyle = new RailStyle();
		railStyle.focusScale = 1.5f;
		railStyle.titleTextSize = 17.0f;
		railStyle.subtitleTextSize = 10.0f;
		railStyle.metaSize = 10.0f;
		railStyle.descriptionTextSize = 10.0f;
		railStyle.countTextSize = 12.0f;
		railStyle.tagPadding = 10.0f;
		railStyle.tagCornerRadius = 10.0f;
		// Default colours and sizes, in raw pixels before any scale, used until other values are
		// written into the shared style object.
		railStyle.pageColor = -16777216;
		railStyle.mutedColor = -7829368;
		railStyle.descriptionColor = -3355444;
		railStyle.textColor = -1;
		railStyle.tagTextColor = -1;
		railStyle.placeholderColor = Color.argb(51, 128, 128, 128);
		railStyle.accentColor = -65536;
		railStyle.countTextColor = -1;
		railStyle.chipColor = Color.argb(36, 255, 255, 255);
		railStyle.countBackgroundColor = Color.argb(247, 28, 28, 30);
		railStyle.cardBorderWidth = 2.0f;
		railStyle.fontFamily = "";
		this.style = railStyle;
		// The rail starts enabled and with its style marked for applying; focusCommand and both
		// detail maps start empty or null.
		this.railEnabled = true;
		this.styleDirty = true;
		this.cardItems = Collections.emptyList();
		this.detailsByKey = Collections.emptyMap();
		this.pendingKey = "";
		Context activity = this.reactContext.getReactApplicationContext().getCurrentActivity();
		RequestManager requestManager;
		if (activity != null) {
			Object result;
			try {
				// Glide is asked for a manager on the current activity's application context; any
				// Throwable is turned into a Kotlin failure result rather than escaping the
				// constructor.
				result = Glide.with(activity.getApplicationContext());
			} catch (Throwable error) {
				result = kotlin.ResultKt.createFailure(error);
			}
			// A failure or null result falls back to the React application context, as does having
			// no current activity, so requestManager is never left unset here.
			requestManager = (RequestManager)(result instanceof kotlin.Result.Failure ? null : result);
			if (requestManager == null) {
				requestManager = Glide.with(this.reactContext.getApplicationContext());
			}
		} else {
			requestManager = Glide.with(this.reactContext.getApplicationContext());
		}
		this.requestManager = requestManager;
		FrameLayout frameLayout = new FrameLayout(this.reactContext);
		frameLayout.setClipToOutline(true);
		this.artworkContainer = frameLayout;
		ImageView[] imageViewArr = new ImageView[2];
		for (int imageView = 0; imageView < 2; imageView++) {
			ImageView image = new ImageView(this.reactContext);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Artwork images, card layers and the details panel all start fully transparent and
			// appear only through the alpha changes made later.
			image.setAlpha(0.0f);
			imageViewArr[imageView] = image;
		}
		this.artworkViews = imageViewArr;
		// Empty keys mean no slot has been bound yet, so the first updateCardPosition call on a
		// slot always sets its text and artwork.
		this.artworkKeys = new String[]{"", ""};
		this.lastBoundIndex = -1;
		this.scrimTop = new View(this.reactContext);
		this.scrimBottom = new View(this.reactContext);
		FrameLayout[] frameLayoutArr = new FrameLayout[2];
		for (int frameLayout3 = 0; frameLayout3 < 2; frameLayout3++) {
			FrameLayout frameLayout2 = new FrameLayout(this.reactContext);
			frameLayout2.setAlpha(0.0f);
			frameLayoutArr[frameLayout3] = frameLayout2;
		}
		this.cardLayers = frameLayoutArr;
		TextView[] textViewArr = new TextView[2];
		for (int i = 0; i < 2; i++) {
			TextView text = new TextView(this.reactContext);
			text.setMaxLines(1);
			text.setEllipsize(TextUtils.TruncateAt.END);
			text.setIncludeFontPadding(false);
			textViewArr[i] = text;
		}
		this.titleViews = textViewArr;
		TextView[] textViewArr2 = new TextView[2];
		for (int i = 0; i < 2; i++) {
			TextView text = new TextView(this.reactContext);
			text.setMaxLines(1);
			text.setEllipsize(TextUtils.TruncateAt.END);
			text.setIncludeFontPadding(false);
			textViewArr2[i] = text;
		}
		this.subtitleViews = textViewArr2;
		this.titleKeys = new String[]{"", ""};
		this.gradientLayer = new FrameLayout(this.reactContext);
		FrameLayout frameLayout7 = new FrameLayout(this.reactContext);
		frameLayout7.setAlpha(0.0f);
		this.detailsPanel = frameLayout7;
		TextView text2 = new TextView(this.reactContext);
		text2.setMaxLines(2);
		text2.setEllipsize(TextUtils.TruncateAt.END);
		text2.setIncludeFontPadding(false);
		this.titleText = text2;
		TextView text4 = new TextView(this.reactContext);
		text4.setEllipsize(TextUtils.TruncateAt.END);
		text4.setIncludeFontPadding(false);
		this.descriptionText = text4;
		ImageView[] imageViewArr2 = new ImageView[6];
		for (int imageView3 = 0; imageView3 < 6; imageView3++) {
			ImageView image3 = new ImageView(this.reactContext);
			image3.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image3.setClipToOutline(true);
			imageViewArr2[imageView3] = image3;
		}
		this.thumbnailViews = imageViewArr2;
		TextView text4b = new TextView(this.reactContext);
		text4b.setMaxLines(1);
		text4b.setIncludeFontPadding(false);
		// Tags and the count badge start hidden with centred text; bindDetails and bindCardContent
		// decide when they show.
		text4b.setGravity(17);
		text4b.setVisibility(8);
		this.countBadge = text4b;
		TextView[] textViewArr3 = new TextView[4];
		for (int i = 0; i < 4; i++) {
			TextView text6 = new TextView(this.reactContext);
			text6.setMaxLines(1);
			text6.setIncludeFontPadding(false);
			text6.setGravity(17);
			text6.setVisibility(8);
			textViewArr3[i] = text6;
		}
		this.tagViews = textViewArr3;
		this.settledIndex = -1;
		// The two tasks and the listeners receive this view and a numeric selector whose meaning
		// lies in those classes.
		this.settleTask = new RailRunnable(this, 1);
		// Set before the grid is created and before any child is added.
		this.initialized = true;
		this.adapter = new RailItemsAdapter(this, 1);
		this.cardRow = new HorizontalGridView(this.reactContext);
		this.preDrawListener = new PreDrawListener(this, 1);
		this.focusChangeListener = new FocusChangeListener(this, 2);
		this.layoutTask = new RailRunnable(this, 2);
		setClipChildren(false);
		setClipToPadding(false);
		RailClickListener railClickListener = new RailClickListener(this, 0);
		// The artwork outline comes from a wrapper around a RailClickListener; together with
		// clip-to-outline set above it shapes the artwork's clipping.
		this.artworkContainer.setOutlineProvider(new OutlineProviderWrapper(railClickListener, 3));
		ImageView[] imageViewArr3 = this.artworkViews;
		int length = imageViewArr3.length;
		for (int textViewArr4 = 0; textViewArr4 < length; textViewArr4++) {
			ImageView imageView5 = imageViewArr3[textViewArr4];
			this.artworkContainer.addView(imageView5);
		}
		this.artworkContainer.addView(this.scrimTop);
		this.artworkContainer.addView(this.scrimBottom);
		// Children are added back to front: artwork, the two card layers, placeholder shapes,
		// details panel, and the card grid last, so the grid is drawn above the rest.
		addView(this.artworkContainer);
		FrameLayout[] frameLayoutArr2 = this.cardLayers;
		int textViewArr6 = frameLayoutArr2.length;
		int i = 0;
		for (int i2 = 0; i2 < textViewArr6; i2++) {
			FrameLayout frameLayout5 = frameLayoutArr2[i2];
			int i3 = i + 1;
			frameLayout5.addView(this.titleViews[i]);
			frameLayout5.addView(this.subtitleViews[i]);
			addView(frameLayout5);
			i = i3;
		}
		addView(this.gradientLayer);
		this.detailsPanel.addView(this.titleText);
		this.detailsPanel.addView(this.descriptionText);
		ImageView[] imageViewArr4 = this.thumbnailViews;
		int length2 = imageViewArr4.length;
		for (int i4 = 0; i4 < length2; i4++) {
			this.detailsPanel.addView(imageViewArr4[i4]);
		}
		TextView[] textViewArr5 = this.tagViews;
		int length3 = textViewArr5.length;
		for (int i4 = 0; i4 < length3; i4++) {
			this.detailsPanel.addView(textViewArr5[i4]);
		}
		this.detailsPanel.addView(this.countBadge);
		addView(this.detailsPanel);
		// One row without change animations, so adapter updates move cards instantly and each
		// item's bounds are stable for the settle centring check.
		this.cardRow.setNumRows(1);
		this.cardRow.setHasFixedSize(true);
		this.cardRow.setItemAnimator(null);
		this.cardRow.setClipChildren(false);
		this.cardRow.setClipToPadding(false);
		if (Build.VERSION.SDK_INT >= 26) {
			RecyclerViewCompat.applyApi26Defaults(this.cardRow);
		}
		this.cardRow.setFocusScrollStrategy(0);
		this.cardRow.setWindowAlignment(0);
		this.cardRow.setWindowAlignmentOffsetPercent(-1.0f);
		this.cardRow.setItemAlignmentOffset(0);
		// Items align on their horizontal centre, which is what the settle check compares against
		// the focus centre.
		this.cardRow.setItemAlignmentOffsetPercent(50.0f);
		this.cardRow.setItemAlignmentOffsetWithPadding(false);
		this.cardRow.setAdapter(this.adapter);
		this.cardRow.setOnChildViewHolderSelectedListener(new ItemSelectedListener(this));
		this.cardRow.addOnScrollListener(new CardRailScrollListener(this));
		addView(this.cardRow);
	}

	/**
	 * Public entry that runs the settle check on the given view.
	 */
	public static void runSettleTask(CardRailView view) {
		settleOnCenteredCard(view);
	}

	// Finds the card resting at the focus position and binds its details once scrolling has stopped
	private static final void settleOnCenteredCard(CardRailView view) {
		RailStyle style = view.style;
		HorizontalGridView cardRow = view.cardRow;
		// Nothing is settled while the list is empty, the view is detached or the grid is still
		// scrolling or being dragged (scroll state other than 0).
		if (!view.cardItems.isEmpty() && view.isAttachedToWindow() && cardRow.getScrollState() == 0) {
			float pitch = style.width + style.cardSpacing;
			// A non-positive pitch would make the tolerance meaningless and divide by zero, so the
			// check is skipped.
			if (!(pitch <= 0.0f)) {
				int childCount = cardRow.getChildCount();
				int childIndex = 0;
				int centeredIndex;
				while (true) {
					if (childIndex >= childCount) {
						centeredIndex = -1;
						break;
					}
					View childAt = cardRow.getChildAt(childIndex);
					View card;
					if (childAt instanceof ItemCardView) {
						card = (ItemCardView)childAt;
					} else {
						card = null;
					}
					if (card != null) {
						float cardLeft = card.getLeft();
						float cardCenter = card.getWidth() / 2.0f + cardLeft;
						// Left edge of the focus position: start padding, details inset, details
						// width and gap, the value onMeasure uses to size the artwork.
						float focusLeft = style.paddingStart + style.detailsInsetStart + style.detailsWidth + style.detailsGap;
						// A card counts as settled when its centre lies within 2% of one pitch
						// from the focus centre. The focus centre is focusLeft plus half the
						// scaled card width. With width 100 and spacing 20, pitch is 120 and
						// the tolerance is 2.4 px.
						if (Math.abs(cardCenter - (style.width * style.focusScale / 2.0f + focusLeft)) / pitch < 0.02f) {
							centeredIndex = cardRow.getChildAdapterPosition(card);
							break;
						}
					}
					childIndex++;
				}
				if (centeredIndex < 0) {
					// A retry happens only when the grid has no children yet; with children but
					// none centred the method stops. The post-increment allows counts 0 to 7, so
					// eight retries at 250 ms intervals.
					if (cardRow.getChildCount() == 0 && view.settleRetryCount++ < 8) {
						view.scheduleSettle();
						return;
					}
					return;
				}
				view.settleRetryCount = 0;
				// A settle on the index already shown, with the panel fully visible or its bind
				// already failed, only re-emits the event and does not rebind or fade again.
				if (centeredIndex == view.settledIndex && (view.detailsPanel.getAlpha() > 0.99f || view.settleSuppressed)) {
					view.emitItemSettle(centeredIndex);
					return;
				}
				view.settledIndex = centeredIndex;
				if (style.worksMode) {
					boolean bound = view.bindCardContent(centeredIndex);
					// A failed worksMode bind leaves the panel as it was and marks the index so
					// repeat settles do not retry it.
					view.settleSuppressed = !bound;
					if (bound) {
						view.fadeInDetails();
					}
				} else {
					view.bindDetails(centeredIndex);
					view.fadeInDetails();
				}
				// The event is sent whether or not the worksMode bind succeeded.
				view.emitItemSettle(centeredIndex);
			}
		}
	}

	public final void emitEvent(String eventName, WritableMap payload) {
		// Sends the event under this view's id through EventDispatcher3.dispatch.
		EventDispatcher3.dispatch(this.reactContext, getId(), eventName, payload);
	}

	public final void emitItemSettle(int index) {
		// When the lookup yields no item, no event is sent; the payload carries the index and the
		// item key.
		RailItem item = (RailItem)ListUtils.getOrNull(index, this.cardItems);
		if (item == null) {
			return;
		}
		WritableMap payload = Arguments.createMap();
		payload.putInt("index", index);
		payload.putString("key", item.key);
		emitEvent("onItemSettle", payload);
	}

	public final void scheduleSettle() {
		RailRunnable task = this.settleTask;
		// Removing before posting debounces: each call restarts the 250 ms wait, so a burst of
		// calls runs the task once.
		removeCallbacks(task);
		postDelayed(task, 250L);
	}

	public final void updateCardPosition(float progress, int index) {
		// Even indices use slot 0 and odd ones slot 1, so index 5 and index 6 always use different
		// views.
		int slot = index % 2;
		RailItem item = (RailItem)ListUtils.getOrNull(index, this.cardItems);
		if (item == null) {
			return;
		}
		RailItem metalItem = item;
		CardPreview item2 = metalItem.preview;
		String str = metalItem.key;
		String[] last2 = this.titleKeys;
		boolean areEqual = ObjectEquality.areEqual(last2[slot], str);

		if (!areEqual) {
			last2[slot] = str;
			this.titleViews[slot].setText(metalItem.title);
			this.subtitleViews[slot].setText(this.style.worksMode ? "" : metalItem.reason);
		}
		View index5 = this.cardLayers[slot];
		// Smoothstep fade: progress up to 0.55 gives alpha 0 and 0.85 or more gives 1; at 0.7 the
		// clamped value is 0.5 and alpha is (3 - 1) * 0.25 = 0.5.
		float progress3 = Math.max(0.0f, Math.min(1.0f, (progress - 0.55f) / 0.3f));
		index5.setAlpha((3.0f - 2.0f * progress3) * (progress3 * progress3));
		// The key includes the preview uri and cache key, so a changed image for the same item
		// still reloads, while repeated calls during a scroll reuse the loaded one.
		String buildString = str + "#" + (item2 != null ? item2.uri : null) + "|" + (item2 != null ? item2.cacheKey : null);
		if (!ObjectEquality.areEqual(this.artworkKeys[slot], buildString)) {
			this.artworkKeys[slot] = buildString;
			ImageView imageView = this.artworkViews[slot];
			RequestManager requestManager = this.requestManager;
			// The old request and drawable are cleared before the check below, so a slot whose
			// item has no image, or with artwork disabled, ends up blank instead of showing the
			// previous card.
			requestManager.clear(imageView);
			imageView.setImageDrawable(null);
			GlideUrl imageRequest = TypefaceUtils.toRequestInfo(item2);
			if (imageRequest != null && !this.style.artworkDisabled) {
				// The artwork is decoded at only 16 by 24 pixels in RGB_565, without animation;
				// onMeasure's 1.6 scale-up of the views stretches it.
				requestManager.load(imageRequest).override(16, 24).centerCrop().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(imageView);
			}
		}
	}

	public final void layoutBadge() {
		View textView = this.countBadge;
		// A hidden badge (visibility other than 0) gets an empty frame.
		if (textView.getVisibility() != 0) {
			textView.layout(0, 0, 0, 0);
			return;
		}
		int loadedCount = this.loadedImageCount;
		float thumbnailWidth = this.style.thumbnailWidth;
		int sampleRate = DoubleRounder.round(this.style.scale() * 5.0f + thumbnailWidth);
		// The badge takes the first free thumbnail column: with thumbnail width 40 and scale 1 the
		// step is 45, so after three loaded thumbnails it starts at 135.
		int loadedCountFinal = sampleRate * loadedCount;
		int badgeTop = computeBadgeTop();
		textView.layout(loadedCountFinal, badgeTop, loadedCountFinal + textView.getMeasuredWidth(), badgeTop + textView.getMeasuredHeight());
	}

	public final void fadeInDetails() {
		// Panel and shape layer cross-fade over 200 ms, so the placeholder shapes disappear as the
		// real details appear.
		this.detailsPanel.animate().alpha(1.0f).setDuration(200L).start();
		this.gradientLayer.animate().alpha(0.0f).setDuration(200L).start();
	}

	public final ReadableMap getFocusCommand() {
		return this.focusCommand;
	}

	public final boolean getRailEnabled() {
		return this.railEnabled;
	}

	/**
	 * Accessors for the flag and objects shared with other parts of this module.
	 */
	public final boolean getRailHasFocus$app_release() {
		return this.railHasFocus;
	}

	public final RailStyle getStyle() {
		return this.style;
	}

	public final boolean getStyleDirty() {
		return this.styleDirty;
	}

	public final void setCardDetails(Map<String, CardDetails> map) {
		// getClass throws NullPointerException on a null map, which acts as the null check.
		map.getClass();
		this.cardDetails = map;
	}

	public final void setFocusCommand(ReadableMap readableMap) {
		this.focusCommand = readableMap;
	}

	public final void setItems(List<RailItem> list) {
		// getClass throws NullPointerException on a null list, which acts as the null check.
		list.getClass();
		this.items = list;
	}

	public final void setRailEnabled(boolean z) {
		this.railEnabled = z;
	}

	public final void setRailHasFocus$app_release(boolean z) {
		this.railHasFocus = z;
	}

	public final void setStyleDirty(boolean z) {
		this.styleDirty = z;
	}

	/**
	 * Top of the thumbnail row: title line, one scale unit, subtitle line and four more units;
	 * sizes 17 and 10 at scale 1 give round(4 + 1 + 21 + 13) = 39.
	 */
	public final int computeBadgeTop() {
		float f = (float)Math.ceil(this.style.titleTextSize * 1.2f);
		float f2 = this.style.scale() + f + (float)Math.ceil(this.style.subtitleTextSize * 1.3f);
		return DoubleRounder.round(this.style.scale() * 4.0f + f2);
	}

	public final void bindDetails(int index) {
		// worksMode panels are bound by bindCardContent, so this does nothing in that mode.
		if (this.style.worksMode) {
			return;
		}
		RailItem item = (RailItem)ListUtils.getOrNull(index, this.cardItems);
		if (item == null) {
			return;
		}
		RailItem metalItem = item;
		CardDetails metaldetails = this.detailsByKey.get(metalItem.key);
		// Tags from the details map win only when present and non-empty; otherwise the item's own
		// tags are used.
		List metal6 = metaldetails != null ? (metaldetails.tags.isEmpty() ? null : metaldetails.tags) : null;
		List last2 = metal6;
		if (last2 == null) last2 = metalItem.tags;

		int tagIndex = 0;

		for (TextView remaining2 : this.tagViews) {
			int i = tagIndex + 1;
			// Each of the four tag views takes the tag at its position; missing or empty tags are
			// cleared and hidden, and extra tags beyond four are not shown.
			String text2 = (String)ListUtils.getOrNull(tagIndex, last2);
			remaining2.setText(text2 != null ? text2 : "");
			remaining2.setVisibility(text2 != null && text2.length() != 0 ? 0 : 8);
			tagIndex = i;
		}
		// The detailed description is used only when non-empty, else the item's description.
		this.descriptionText.setText(metaldetails != null && metaldetails.description.length() > 0 ? metaldetails.description : metalItem.description);
		// New tag widths and description text need a fresh measure and tag flow, which
		// requestLayout also triggers through layoutTask.
		requestLayout();
	}

	public final boolean bindCardContent(int index) {
		// Returns true only in worksMode when the item, its details entry and its works data all
		// exist; any gap leaves the panel unchanged.
		if (this.style.worksMode) {
			RailItem item = (RailItem)ListUtils.getOrNull(index, this.cardItems);
			if (item == null) {
				return false;
			}
			RailItem metalItem = item;
			CardDetails metaldetails = this.detailsByKey.get(metalItem.key);
			if (metaldetails == null) {
				return false;
			}
			CardWorks cardWorks = metaldetails.works;
			if (cardWorks == null) {
				return false;
			}
			int totalCount = cardWorks.count;
			this.titleText.setText(cardWorks.title);

			ImageView[] thumbnails = this.thumbnailViews;
			int loaded = 0;
			int slot = 0;
			for (ImageView thumbnailView2 : thumbnails) {
				int nextSlot = slot + 1;
				CardPreview item2 = (CardPreview)ListUtils.getOrNull(slot, cardWorks.previews);
				// Slots without a preview become invisible (4) rather than gone, so the remaining
				// thumbnails keep their columns.
				thumbnailView2.setVisibility(item2 == null ? 4 : 0);
				RequestManager requestManager = this.requestManager;
				requestManager.clear(thumbnailView2);
				GlideUrl imageRequest = TypefaceUtils.toRequestInfo(item2);
				if (imageRequest != null) {
					loaded++;
					// Thumbnails load at their styled size, never below 1 px, and only previews
					// that give a request count as loaded.
					requestManager.load(imageRequest).override(Math.max(1, DoubleRounder.round(this.style.thumbnailWidth)), Math.max(1, DoubleRounder.round(this.style.thumbnailHeight))).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(thumbnailView2);
				}
				slot = nextSlot;
			}
			this.loadedImageCount = loaded;
			String countText = totalCount > 0 ? TextJoiner.join(totalCount, "+") : "";
			TextView textView = this.countBadge;
			textView.setText(countText);
			// The badge shows only when there is a positive total and at least one of the six
			// thumbnail slots had no request; layoutBadge then places it in the first free column.
			textView.setVisibility(totalCount <= 0 || loaded >= thumbnails.length ? 8 : 0);
			layoutBadge();
			return true;
		}
		return false;
	}

}
