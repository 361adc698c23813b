/*
 * Draws a camera-preview badge with three parts: a left pill of up to four icon glyphs, an
 * optional uppercase label pill on the right, and a thin progress bar centered at the bottom. All
 * sizes come from the shared PreviewStyle, converted from dp on every draw, and the icon font is
 * cached on that style. onDraw reads progress, scale and alpha to draw the bar and label.
 * invalidateProgress recomputes the same bar rectangle so that only that area is redrawn.
 * cancelAnimation stops any held animator and can snap progress to progressValue.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.facebook.react.common.assets.ReactFontManager;

import java.util.Locale;

public final class ProgressBadgeView extends View {
    /**
     * Read on every draw and by invalidateProgress. setStyle only assigns it, so a new style
     * appears on the next draw the view gets.
     */
    public PreviewStyle style;

    // Progress ease
    public float progress;
    /**
     * progressValue is the target that cancelAnimation(true) copies into progress, the value
     * onDraw actually draws. Both start at -1, which keeps the bar hidden because onDraw draws it
     * only when progress is 0 or more.
     */
    public float progressValue;
    /**
     * Multiplies the alpha of both the track and the fill. At 1 they use the style colors as
     * given.
     */
    public float scale;

    /**
     * cancelAnimation clears this reference before cancelling, so it holds at most the animator
     * still considered current.
     */
    public ValueAnimator animator;

    // Draw
    public final Paint backgroundPaint;
    public final Paint iconPaint;
    public final TextPaint textPaint;

    /**
     * Scratch rectangle reused for every rounded rect in onDraw, so each step sets it before
     * drawing.
     */
    public final RectF bounds;

    // Configuration
    public final PreviewStyle getStyle() {
        return style;
    }

    public final void setStyle(PreviewStyle style) {
        this.style = style;
    }

    public final float getProgressValue() {
        return this.progressValue;
    }

    // Operations
    public final boolean cancelAnimation(boolean jumpToEnd) {
        ValueAnimator running = this.animator;
        boolean wasRunning = running != null;
        this.animator = null;
        if (running != null) {
            // The field is cleared and the update listeners removed before cancel(), so no further
            // update callback from this animator runs.
            running.removeAllUpdateListeners();
        }

        if (running != null) {
            running.cancel();
        }

        // Snaps and redraws only when something would change. For example, progress 0.3 with
        // target 0.8 and scale 0.5 becomes 0.8 and 1, and the bar area is invalidated.
        if (jumpToEnd && (this.progress != this.progressValue || this.scale != 1.0F)) {
            this.progress = this.progressValue;
            this.scale = 1.0F;
            this.invalidateProgress();
        }

        // Reports whether an animator reference was held, whether or not it was still running.
        return wasRunning;
    }

    // Visibility
    public boolean showIcon;
    public boolean showSecondIcon;
    public boolean showThirdIcon;
    public boolean showFourthIcon;
    public boolean iconActive;
    /**
     * Label opacity. At 0 or below the label pill is not drawn, and values above 1 are treated as
     * 1.
     */
    public float alpha;

    /**
     * Centers a glyph in a size-by-size square at (left, top). x is the square's center because
     * iconPaint is center-aligned, and the baseline is shifted by half of (ascent + descent). For
     * example, size 40, top 10, ascent -30 and descent 8 give a baseline of 10 + 20 + 11 = 41.
     */
    public final void drawIcon(Canvas canvas, String glyph, int color, float left, float top, float size) {
        iconPaint.setColor(color);
        Paint.FontMetrics fontMetrics = iconPaint.getFontMetrics();
        float descent = fontMetrics.descent;
        float ascent = fontMetrics.ascent;
        canvas.drawText(glyph, left + size / (float) 2, top + size / (float) 2 - (descent + ascent) / (float) 2, iconPaint);
    }

    /**
     * Repeats onDraw's bar geometry so that only the bar is invalidated, padded by one pixel on
     * each side to cover the int truncation. A change to the bar layout in onDraw must be mirrored
     * here. For example, width 300 with a 10px margin gives a 112px bar starting at x 94.
     */
    public final void invalidateProgress() {
        float trackMargin;
        float progressWidth;
        float progressHeight;
        float trackY;
        float trackX;
        trackMargin = DensityUtils.dpToPx(this.style.edgeMargin);
        // The bar is never thinner than 2dp, even if the style asks for less.
        progressHeight = Math.max(DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(this.style.barHeight));
        // The bar is 40% of the width left after both margins, and 0 if the margins are wider than
        // the view.
        progressWidth = Math.max(0.0F, (float) this.getWidth() - trackMargin * 2.0F) * 0.4F;
        trackX = ((float) this.getWidth() - progressWidth) / 2.0F;
        trackY = (float) this.getHeight() - trackMargin - progressHeight;
        this.invalidate((int) trackX - 1, (int) trackY - 1, (int) (trackX + progressWidth) + 1, (int) ((float) this.getHeight() - trackMargin) + 1);
    }

    public ProgressBadgeView(Context context, PreviewStyle style) {
        super(context);
        this.style = style;
        // -1 means no progress, so the bar stays hidden until a value of 0 or more is set.
        this.progress = -1.0F;
        this.progressValue = -1.0F;
        this.scale = 1.0F;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so all three paints are antialiased.
        this.backgroundPaint = new Paint(1);
        this.iconPaint = new Paint(1);
        this.iconPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = new TextPaint(1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // -1 is opaque white.
        this.textPaint.setColor(-1);
        this.bounds = new RectF();
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which keeps the badge out of accessibility
        // services.
        this.setImportantForAccessibility(2);
        // Makes sure the framework calls onDraw for this view.
        this.setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        // A view that has not been laid out yet draws nothing.
        if (width <= 0.0F || height <= 0.0F) {
            return;
        }

        float badgePadding = DensityUtils.dpToPx(this.style.edgePadding);

        // The third and fourth slots count only in live mode. These conditions must match the
        // drawing checks below, or the pill size and the drawn icons will disagree.
        int leftIconCount = ((this.showIcon ? 1 : 0) + (this.showSecondIcon ? 1 : 0) + (this.style.liveMode && this.showThirdIcon ? 1 : 0) + (this.style.liveMode && (this.showFourthIcon || this.iconActive) ? 1 : 0));
        float iconRadius = DensityUtils.dpToPx(this.style.iconSize);
        // iconRadius is used as the glyph text size. Each slot is that size plus iconMargin on
        // both sides.
        float iconSize = iconRadius + DensityUtils.dpToPx(this.style.iconMargin) * (float) 2;
        float iconGap = DensityUtils.dpToPx(this.style.clusterGap);
        // For example, three 32px slots with an 8px gap give 3 × 32 + 2 × 8 = 112px.
        float iconAreaWidth = leftIconCount == 0 ? 0.0F : iconSize * (float) leftIconCount + (float) (leftIconCount - 1) * iconGap;
        float iconAreaHeight = leftIconCount == 0 ? 0.0F : iconSize;

        boolean showText = this.alpha > 0.0F && this.style.badgeLabel.length() > 0;
        String label;
        float textHeight;
        float textWidth;
        if (showText) {
            label = this.style.badgeLabel.toUpperCase(Locale.ROOT);
            this.textPaint.setTextSize(DensityUtils.dpToPxOrDefault(this.style.badgeFontSize, Float.NaN));
            this.textPaint.setTypeface(PreviewStyle.typefaceForWeight(800));
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            float fontHeight = fontMetrics.descent - fontMetrics.ascent;
            textHeight = DensityUtils.dpToPx(this.style.badgePaddingV) * (float) 2 + fontHeight;
            float measuredWidth = this.textPaint.measureText(label);
            textWidth = DensityUtils.dpToPx(this.style.badgePaddingH) * (float) 2 + measuredWidth;
            // The label may use the width left after both edge paddings, the icon pill and, when
            // icons are shown, one gap. This value is clamped at 0.
            float maxTextWidth = Math.max(0.0F, width - badgePadding * (float) 2 - iconAreaWidth - (leftIconCount > 0 ? iconGap : 0.0F));
            if (textWidth > maxTextWidth) {
                // Horizontal padding is removed before ellipsizing, so the text plus padding fits
                // the allowed width. textWidth is then set to exactly that width.
                label = TextUtils.ellipsize(label, this.textPaint, Math.max(0.0F, maxTextWidth - DensityUtils.dpToPx(this.style.badgePaddingH) * (float) 2), TextUtils.TruncateAt.END).toString();
                textWidth = maxTextWidth;
            }
        } else {
            label = "";
            textHeight = 0.0F;
            textWidth = 0.0F;
        }

        // Both pills use this shared height, so the shorter pill is centered vertically against
        // the taller one, offset from the top by badgePadding.
        float contentHeight = Math.max(iconAreaHeight, textHeight);
        // This is the same object as bounds, reused for each pill and later for the bar.
        RectF leftBadgeRect = bounds;
        // Icons row (left aligned)
        if (leftIconCount > 0) {
            float iconTop = (contentHeight - iconAreaHeight) / 2.0F + badgePadding;
            leftBadgeRect.set(badgePadding, iconTop, iconAreaWidth + badgePadding, iconTop + iconAreaHeight);
            backgroundPaint.setColor(this.style.clusterColor);
            float cornerRadius = iconAreaHeight / 2.0F;
            canvas.drawRoundRect(leftBadgeRect, cornerRadius, cornerRadius, backgroundPaint);
            // Load the icon font once and cache it on the style
            PreviewStyle iconStyle = this.style;
            AssetManager assets = this.getContext().getAssets();
            Typeface typeface = iconStyle.iconTypeface;
            if (typeface == null) {
                typeface = ReactFontManager.getInstance().getTypeface("MaterialCommunityIcons", new ReactFontManager.TypefaceStyle(0, -1), assets);
                // Caching on the style means every view sharing this PreviewStyle object reuses
                // the font loaded here.
                iconStyle.iconTypeface = typeface;
            }

            this.iconPaint.setTypeface(typeface);
            this.iconPaint.setTextSize(iconRadius);
            float iconX;
            // Slots fill from left to right. Each drawn icon moves iconX on by one slot plus a
            // gap, so a hidden icon leaves no empty space.
            if (this.showIcon) {
                this.drawIcon(canvas, PreviewStyle.ICON_FIRST, this.style.accentColor, badgePadding, iconTop, iconSize);
                iconX = iconSize + iconGap + badgePadding;
            } else {
                iconX = badgePadding;
            }

            if (this.showSecondIcon) {
                this.drawIcon(canvas, PreviewStyle.ICON_SECOND, this.style.iconColor, iconX, iconTop, iconSize);
                iconX += iconSize + iconGap;
            }

            if (this.style.liveMode && this.showThirdIcon) {
                this.drawIcon(canvas, PreviewStyle.ICON_THIRD, this.style.iconColor, iconX, iconTop, iconSize);
                iconX += iconSize + iconGap;
            }

            if (this.style.liveMode && (this.showFourthIcon || this.iconActive)) {
                boolean active = this.iconActive;
                // iconActive alone is enough to show the fourth slot. When it is set, the slot
                // shows the active glyph in dangerColor instead of the fourth glyph.
                this.drawIcon(canvas, active ? PreviewStyle.ICON_ACTIVE : PreviewStyle.ICON_FOURTH, active ? this.style.dangerColor : this.style.iconColor, iconX, iconTop, iconSize);
            }
        }

        // Draw optional text (right aligned, ellipsized)
        if (showText) {
            float textTop = (contentHeight - textHeight) / 2.0F + badgePadding;
            // For example, alpha 0.5 gives 127, and any alpha above 1 gives 255.
            int textAlpha = (int) (Math.min(1.0F, this.alpha) * 255.0F);
            float labelRight = width - badgePadding;
            leftBadgeRect.set(labelRight - textWidth, textTop, labelRight, textTop + textHeight);
            backgroundPaint.setColor(this.style.accentColor);
            // Scales the accent color's own alpha by the label alpha. A color with alpha 200 and
            // textAlpha 127 is painted at alpha 99 (integer division).
            backgroundPaint.setAlpha(Color.alpha(this.style.accentColor) * textAlpha / 255);
            float cornerRadius = textHeight / 2.0F;
            canvas.drawRoundRect(leftBadgeRect, cornerRadius, cornerRadius, backgroundPaint);
            this.textPaint.setAlpha(textAlpha);
            Paint.FontMetrics textBaseline = this.textPaint.getFontMetrics();
            // The baseline is centered the same way as in drawIcon.
            canvas.drawText(label, leftBadgeRect.centerX(), leftBadgeRect.centerY() - (textBaseline.ascent + textBaseline.descent) / 2.0F, this.textPaint);
            this.backgroundPaint.setAlpha(255);
        }

        // This geometry must match invalidateProgress, which invalidates only this region.
        if (this.progress >= 0.0F) {
            float trackMargin = DensityUtils.dpToPx(this.style.edgeMargin);
            float progressHeight = Math.max(DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(this.style.barHeight));
            float progressWidth = Math.max(0.0F, width - trackMargin * (float) 2) * 0.4F;
            float progressX = (width - progressWidth) / (float) 2;
            float progressY = height - trackMargin;
            float trackTop = progressY - progressHeight;

            // Track background
            bounds.set(progressX, trackTop, progressX + progressWidth, progressY);
            backgroundPaint.setColor(this.style.trackColor);
            // For example, a fully opaque track at scale 0.5 is drawn at alpha 127.
            backgroundPaint.setAlpha((int) (Color.alpha(this.style.trackColor) * this.scale));
            float progressRadius = progressHeight / (float) 2;
            canvas.drawRoundRect(bounds, progressRadius, progressRadius, backgroundPaint);

            // The inset is barBorder, capped at a third of the bar height, so the fill is always
            // at least a third of the bar height tall.
            float trackInset = Math.min(DensityUtils.dpToPx(this.style.barBorder), progressHeight / 3.0F);
            float doubleInset = trackInset * 2.0F;
            float fillMaxWidth = Math.max(0.0F, progressWidth - doubleInset);
            // Progress is clamped to 0..1. For example, a 112px bar with a 2px inset at progress
            // 0.5 gives a (112 − 4) × 0.5 = 54px fill.
            float scaledProgressWidth = MathUtils.clamp(this.progress, 0.0F, 1.0F) * fillMaxWidth;
            // Progress fill inside the track
            if (scaledProgressWidth > 0.0F) {
                float fillLeft = progressX + trackInset;
                bounds.set(fillLeft, trackTop + trackInset, scaledProgressWidth + fillLeft, progressY - trackInset);
                backgroundPaint.setColor(this.style.accentColor);
                backgroundPaint.setAlpha((int) (Color.alpha(this.style.accentColor) * this.scale));
                float fillRadius = (progressHeight - doubleInset) / 2.0F;
                canvas.drawRoundRect(bounds, fillRadius, fillRadius, backgroundPaint);
            }
            // Reset alpha
            backgroundPaint.setAlpha(255);
        }
    }
}
