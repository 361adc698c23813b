/*
 * Shows one preview tile: a rounded background whose rim acts as the border, an inset clipped
 * container holding a title text, a main image, a centered second image and a progress/badge
 * overlay, and a caption underneath. bind copies a PosterItem's text and badge flags into the
 * children and starts Glide loads. Two DeviceRegistry records each track one image slot's request
 * key, status, attempts, retry time and a token: badgeLoadState feeds imageView through loadImage,
 * and mainLoadState feeds badgeImage. In liveMode, failed loads are retried only while the tile is
 * visible, through delayed tasks held in pendingHide and pendingShow. All sizes come from the
 * style, not from the parent's measure specs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * Preview tile that shows an image (or its title text), an optional subtitle
 * and progress badges, styled by a {@link PreviewStyle}.
 */
public final class PreviewView extends ViewGroup {

  /**
   * Incremented by applyStyle's callers' style objects; applyStyle copies style.revision into
   * styleVersion.
   */
  public PreviewStyle style;
  /**
   * Filled with the focused or resting border color; backgroundView spans the whole image area
   * while clipContainer is inset by frameBorderWidth, so only the rim of this drawable stays
   * visible.
   */
  public final GradientDrawable background;
  public final View backgroundView;
  public final FrameLayout clipContainer;
  public final TextView titleView;
  public final ImageView imageView;
  public final ImageView badgeImage;
  /**
   * Load record for badgeImage; in liveMode it tracks the logo request, or the main uri when the
   * item has no logo.
   */
  public final DeviceRegistry mainLoadState = new DeviceRegistry();
  /**
   * Delayed retry posted for mainLoadState; at most one is kept, and scheduleLoad will not post
   * another while it is set.
   */
  public DelayedLoadTask pendingShow;
  /**
   * Delayed retry posted for badgeLoadState, kept under the same one-at-a-time rule as
   * pendingShow.
   */
  public DelayedLoadTask pendingHide;
  public PosterItem item;
  /**
   * Width and height from the last bind, packed into one long.
   */
  public long sizeKey;
  /**
   * Scratch rectangle reused by isEffectivelyVisible on every check.
   */
  public final Rect visibleRect = new Rect();
  /**
   * liveMode value seen at the last bind; when it flips, the two slots swap content, so both are
   * reset.
   */
  public boolean badgesVisible;
  public final ProgressBadgeView progressBar;
  public final TextView subtitleView;
  /**
   * Load record for imageView: the backdrop in liveMode, otherwise the item's main uri.
   */
  public final DeviceRegistry badgeLoadState = new DeviceRegistry();
  public RequestManager requestManager;
  public int styleVersion;
  /**
   * Invoked at the end of bind and after every onLayout.
   */
  public ClockSupplier onPresentationChanged;

  public PreviewView(final Context context, final PreviewStyle style) {
    super(context);
    this.style = style;
    background = new GradientDrawable();
    backgroundView = new View(context);
    backgroundView.setBackground(background);
    // The background must not pick up the tile's pressed or focused state; its color changes only
    // through applyFocus.
    backgroundView.setDuplicateParentStateEnabled(false);
    clipContainer = new FrameLayout(context);
    titleView = new TextView(context);
    imageView = new ImageView(context);
    badgeImage = new ImageView(context);
    progressBar = new ProgressBadgeView(context, style);
    subtitleView = new TextView(context);
    setFocusable(true);
    setFocusableInTouchMode(false);
    setClickable(true);
    setLongClickable(true);
    if (Build.VERSION.SDK_INT >= 26) {
      setDefaultFocusHighlightEnabled(false);
    }
    setSoundEffectsEnabled(false);
    // The caption is laid out below the measured height and shifted further on focus, so it has to
    // draw outside this view's bounds.
    setClipChildren(false);
    setClipToPadding(false);
    // Rounds the corners of everything inside the container through its outline.
    clipContainer.setClipToOutline(true);
    clipContainer.setOutlineProvider(new OutlineProviderWrapper(style, 2));
    titleView.setGravity(17);
    titleView.setMaxLines(6);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    // Children are hidden from accessibility (2 = no); the tile's own content description carries
    // the item's alt text.
    titleView.setImportantForAccessibility(2);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setImportantForAccessibility(2);
    // The image is added after the title so it covers it; updateTextVisibility shows the title
    // only while both images are empty.
    clipContainer.addView(titleView, new FrameLayout.LayoutParams(-1, -1));
    clipContainer.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
    badgeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    badgeImage.setImportantForAccessibility(2);
    badgeImage.setVisibility(8);
    // Starts at 0x0 and centered (gravity 17); bind sets its real size when liveMode is on.
    clipContainer.addView(badgeImage, new FrameLayout.LayoutParams(0, 0, 17));
    clipContainer.addView(progressBar, new FrameLayout.LayoutParams(-1, -1));
    subtitleView.setGravity(1);
    subtitleView.setMaxLines(1);
    subtitleView.setSingleLine(true);
    subtitleView.setEllipsize(TextUtils.TruncateAt.END);
    subtitleView.setImportantForAccessibility(2);
    addView(backgroundView);
    addView(clipContainer);
    addView(subtitleView);
    applyStyle();
    // Set after applyStyle so the stored version no longer matches style.revision (unless that is
    // also -1).
    styleVersion = -1;
  }

  /**
   * Returns null when the key has no url. Headers are copied into LazyHeaders, or Headers.DEFAULT
   * is used when the map is null. With a cacheKey the result is an ImageSourceWithHeaders that
   * carries that key; otherwise it is a plain GlideUrl.
   */
  public static GlideUrl toRequest(ImageRequestKey key) {
    String url = key.url;
    if (url == null) {
      return null;
    }
    Map headers = key.headers;
    String cacheKey = key.cacheKey;
    Headers imageHeaders;
    if (headers != null) {
      LazyHeaders.Builder builder = new LazyHeaders.Builder();
      for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
        builder.addHeader((String) entry.getKey(), (String) entry.getValue());
      }
      imageHeaders = builder.build();
    } else {
      imageHeaders = Headers.DEFAULT;
    }
    if (cacheKey != null) {
      return new ImageSourceWithHeaders(url, imageHeaders, cacheKey, null);
    }
    return new GlideUrl(url, imageHeaders);
  }

  /**
   * The subtitle is shifted by captionFocusShift only when it is focused and the caption is shown;
   * otherwise it goes back to 0.
   */
  public final void applyFocus(final boolean focused) {
    final float f;
    background.setColor(focused ? style.focusedBorderColor : style.restingBorderColor);
    if (focused && style.showCaption) {
      f = DensityUtils.dpToPx(style.captionFocusShift);
    } else {
      f = 0.0f;
    }
    subtitleView.setTranslationY(f);
  }

  public final void bind(final PosterItem item, final RequestManager requestManager) {
    final String oldItem;
    final String mainUrl = item.uri;
    final Map headers = item.headers;
    String fetchKey = item.cacheKey;
    final String puv = item.logoUri;
    final PosterItem puv2 = this.item;
    if (puv2 != null) {
      oldItem = puv2.key;
    } else {
      oldItem = null;
    }
    // A different item key drops the retries still posted for the previous item.
    if (!ObjectEquality.areEqual(oldItem, item.key)) {
      cancelPendingHide();
      cancelPendingShow();
    }
    this.requestManager = requestManager;
    this.item = item;
    setContentDescription(item.alt);
    titleView.setText(item.title);
    subtitleView.setText(item.caption);

    ProgressBadgeView progressBar = this.progressBar;
    float alphaValue = item.newOpacity;
    boolean isActive = item.previewError;
    boolean showFourthIcon = item.previewMuted;
    boolean showThirdIcon = item.hasArchive;
    boolean showSecondIcon = item.grouped;
    float newProgress;
    // In liveMode the progress is forced to -1, a negative value that means no progress bar.
    if (progressBar.style.liveMode) {
      newProgress = -1.0f;
    } else {
      newProgress = item.progress;
    }
    // Ends any running progress animation before the item's values are compared and copied in.
    progressBar.cancelAnimation(true);
    boolean showFirstIcon = item.isSaved;
    // Fields are copied and the overlay redrawn only when at least one value differs from what is
    // already shown.
    if (progressBar.showIcon != showFirstIcon
        || progressBar.showSecondIcon != showSecondIcon
        || progressBar.showThirdIcon != showThirdIcon
        || progressBar.showFourthIcon != showFourthIcon
        || progressBar.iconActive != isActive
        || progressBar.alpha != alphaValue
        || progressBar.progress != newProgress) {
      progressBar.showIcon = showFirstIcon;
      progressBar.showSecondIcon = showSecondIcon;
      progressBar.alpha = alphaValue;
      progressBar.showThirdIcon = showThirdIcon;
      progressBar.showFourthIcon = showFourthIcon;
      progressBar.iconActive = isActive;
      progressBar.progress = newProgress;
      // Setting the target equal to the shown progress leaves no animation pending.
      progressBar.progressValue = newProgress;
      progressBar.invalidate();
    }

    if (badgesVisible != style.liveMode) {
      resetImages(requestManager);
      badgesVisible = style.liveMode;
    }
    badgeImage.setVisibility(style.liveMode ? 0 : 8);
    // Width and height packed into one key; a size change drops the loaded images.
    final long size3 = (long) style.itemWidthPx() << 32 | (long) style.imageHeightPx();
    if (size3 != this.sizeKey) {
      resetImages(requestManager);
      this.sizeKey = size3;
    }

    if (style.liveMode) {
      final ImageRequestKey previewKey = new ImageRequestKey(item.backdropUri, item.backdropCacheKey, item.backdropHeaders);
      // Returns a new token when a load must start, or null when this key is already pending,
      // loaded or out of retries.
      final Long selected2 = tryStartLoad(this.badgeLoadState, previewKey);
      if (selected2 != null) {
        long size = selected2.longValue();
        // A fresh load replaces any retry still waiting for this slot.
        cancelPendingHide();
        loadImage(toRequest(previewKey), requestManager, size);
      }
      boolean puv3 = puv != null;
      ViewGroup.LayoutParams lp = badgeImage.getLayoutParams();
      FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
      // With a logo, the badge is half the width and 60% of the image height, e.g. 300x450 becomes
      // 150x270; without one it is -1 (match parent).
      int targetW = puv3 ? DoubleRounder.round(style.itemWidthPx() * 0.5f) : -1;
      int targetH = puv3 ? DoubleRounder.round(style.imageHeightPx() * 0.6f) : -1;
      // setLayoutParams is called only on a real change, which avoids a relayout on every bind.
      if (flp.width != targetW || flp.height != targetH) {
        flp.width = targetW;
        flp.height = targetH;
        badgeImage.setLayoutParams(flp);
      }

      final ImageRequestKey selected3;
      if (puv3) {
        selected3 = new ImageRequestKey(puv, item.logoCacheKey, item.logoHeaders);
      } else {
        selected3 = new ImageRequestKey(mainUrl, fetchKey, headers);
      }
      Long selected = tryStartLoad(this.mainLoadState, selected3);
      if (selected != null) {
        long size4 = selected.longValue();
        cancelPendingShow();
        final GlideUrl req = toRequest(selected3);
        // Clears the old request and drawable first, so the title shows while the new image loads.
        requestManager.clear(badgeImage);
        badgeImage.setImageDrawable(null);
        updateTextVisibility();
        if (req != null) {
          String puvUrl = null;
          PosterItem current = this.item;
          if (current != null) {
            puvUrl = current.logoUri;
          }
          // The decode width matches the badge size when there is a logo; otherwise it is the
          // inner width, e.g. 300 - 2*4 = 292 for a 4 px border, and never less than 1.
          int imageW = Math.max(1, puvUrl != null ? DoubleRounder.round(style.itemWidthPx() * 0.5f) : style.itemWidthPx() - (PreviewStyle.toPx(style.frameBorderWidth) * 2));
          puvUrl = null;
          current = this.item;
          if (current != null) {
            puvUrl = current.logoUri;
          }
          int imageH = Math.max(1, puvUrl != null ? DoubleRounder.round(style.imageHeightPx() * 0.6f) : style.imageHeightPx() - (PreviewStyle.toPx(style.frameBorderWidth) * 2));
          RequestBuilder<Drawable> builder = requestManager.load(req).override(imageW, imageH).format(DecodeFormat.PREFER_ARGB_8888);
          // fitCenter keeps the whole logo visible. The callback is tagged with this load's token
          // and sets its result into badgeImage.
          builder.fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().listener(new LoadCallback(this, size4, requestManager, 1)).into(this.badgeImage);
        }
      }
    } else {
      // Without liveMode only imageView is used, and it shows the item's main uri.
      final ImageRequestKey mainKey = new ImageRequestKey(mainUrl, fetchKey, headers);
      final Long selected = tryStartLoad(this.badgeLoadState, mainKey);
      if (selected != null) {
        long size = selected.longValue();
        cancelPendingHide();
        loadImage(toRequest(mainKey), requestManager, size);
      }
    }
    // For each slot, a non-null pair from due(currentTime) has its first element passed to
    // scheduleLoad as the token for a delayed retry.
    if (this.style.liveMode && isEffectivelyVisible()) {
      long currentTime = SystemClock.uptimeMillis();
      final Pair pair = this.badgeLoadState.due(currentTime);
      if (pair != null) {
        long size2 = ((Number) pair.getFirst()).longValue();
        scheduleLoad(this.badgeLoadState, size2, requestManager, false);
      }
      Pair due2 = this.mainLoadState.due(currentTime);
      if (due2 != null) {
        long size = ((Number) due2.getFirst()).longValue();
        scheduleLoad(this.mainLoadState, size, requestManager, true);
      }
    }
    ClockSupplier cb = onPresentationChanged;
    if (cb != null) {
      cb.invoke();
    }
  }

  /**
   * Removing the posted task and clearing the field lets scheduleLoad post a new one.
   */
  public final void cancelPendingHide() {
    DelayedLoadTask task = pendingHide;
    if (task != null) {
      removeCallbacks(task);
    }
    pendingHide = null;
  }

  public final void cancelPendingShow() {
    DelayedLoadTask pendingShowTask = pendingShow;
    if (pendingShowTask != null) {
      removeCallbacks(pendingShowTask);
    }
    pendingShow = null;
  }

  public final void loadImage(
      final GlideUrl imageRequest,
      final RequestManager requestManager,
      final long token) {
    LoadCallback callback;
    // The previous image is always cleared, so a null request leaves the tile showing its title.
    requestManager.clear(imageView);
    imageView.setImageDrawable(null);
    updateTextVisibility();
    if (imageRequest == null) {
      return;
    }
    // The insets are at least 1 px, so even a zero border makes the decode one pixel smaller than
    // the item, e.g. 299 for width 300.
    int insets = Math.max(1, PreviewStyle.toPx(style.frameBorderWidth) * 2);
    int imageW = Math.max(1, style.itemWidthPx() - insets);
    int imageH = Math.max(1, style.imageHeightPx() - insets);

    RequestBuilder<Drawable> builder = requestManager.load(imageRequest).override(imageW, imageH);
    // RGB_565 uses 2 bytes per pixel instead of 4. It is used only when not in liveMode, and
    // liveMode always forces ARGB_8888.
    if (style.lowMemoryImages && !style.liveMode) {
      builder = builder.format(DecodeFormat.PREFER_RGB_565);
    }
    if (style.liveMode) {
      builder = builder.format(DecodeFormat.PREFER_ARGB_8888);
    }
    callback = new LoadCallback(this, token, requestManager, 0);
    // centerCrop fills the inset area. RESOURCE caches the decoded and transformed result, and
    // dontAnimate shows it without a fade.
    builder.centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().listener(callback).into(imageView);
  }

  public final void applyStyle() {
    // Callers can compare this against style.revision to tell whether the style must be applied
    // again.
    styleVersion = style.revision;
    background.setCornerRadius(DensityUtils.dpToPx(style.cornerRadius));
    clipContainer.setBackgroundColor(style.placeholderColor);
    clipContainer.invalidateOutline();
    titleView.setTextColor(style.altTextColor);
    // Unit 0 means raw pixels, because the size is already converted from dp.
    titleView.setTextSize(0, DensityUtils.dpToPxOrDefault(style.altFontSize, Float.NaN));
    titleView.setTypeface(PreviewStyle.typefaceForWeight(600));
    int padding = PreviewStyle.toPx(style.altPadding);
    titleView.setPadding(padding, padding, padding, padding);
    subtitleView.setVisibility(style.showCaption ? 0 : 8);
    subtitleView.setTextColor(style.captionColor);
    subtitleView.setTextSize(0, DensityUtils.dpToPxOrDefault(style.captionFontSize, Float.NaN));
    subtitleView.setTypeface(PreviewStyle.typefaceForWeight(600));
    progressBar.invalidate();
    // Re-applies the border color and caption shift, since the style may have changed either one.
    applyFocus(isFocused());
    // Measure and layout read every size from the style, so a new style needs a new layout pass.
    requestLayout();
  }

  /**
   * Posts at most one delayed retry per slot. requiresPrimary selects pendingShow (mainLoadState),
   * otherwise pendingHide (badgeLoadState). It does nothing unless liveMode is on, the tile is
   * visible, claim returns a delay and an item is bound. The task records the current item key.
   */
  public final void scheduleLoad(
      DeviceRegistry deviceRegistry,
      long token,
      RequestManager manager,
      boolean requiresPrimary) {

    long deviceTime;
    Long delay;
    PosterItem posterItem;
    DelayedLoadTask runnable;

    if ((!requiresPrimary || pendingShow == null) && ((requiresPrimary || pendingHide == null) && style.liveMode)) {
      if (isEffectivelyVisible()) {
        deviceTime = SystemClock.uptimeMillis();
        delay = deviceRegistry.claim(token, deviceTime);
        if (delay != null) {
          long delayMillis = delay;
          posterItem = item;
          if (posterItem != null) {
            runnable = new DelayedLoadTask(requiresPrimary, this, deviceRegistry, token, posterItem.key, manager);
            if (requiresPrimary) {
              cancelPendingShow();
              pendingShow = runnable;
            } else {
              cancelPendingHide();
              pendingHide = runnable;
            }
            postDelayed(runnable, delayMillis);
          }
        }
      }
    }
  }

  /**
   * Marks the slot PENDING and returns its incremented token, or returns null when no load should
   * start.
   */
  public final Long tryStartLoad(DeviceRegistry deviceRegistry, ImageRequestKey imageRequestKey) {
    // A failed load is not retried while the view cannot be seen.
    if (this.style.liveMode && ObjectEquality.areEqual(deviceRegistry.key, imageRequestKey) && deviceRegistry.status == LoadStatus.FAILED && !isEffectivelyVisible()) {
      return null;
    }
    long currentTime = SystemClock.uptimeMillis();
    // Example in liveMode: a FAILED key with 2 attempts and retryAt passed gets a third try; with
    // 3 attempts it gets null. Outside liveMode attempts never run out.
    int maxTries = this.style.liveMode ? 3 : Integer.MAX_VALUE;

    // A key that is the same and not failed (pending or loaded) is never restarted.
    if (deviceRegistry.status != LoadStatus.EMPTY && ObjectEquality.areEqual(deviceRegistry.key, imageRequestKey)) {
      if (deviceRegistry.status != LoadStatus.FAILED || deviceRegistry.attempts >= maxTries || currentTime < deviceRegistry.retryAt) {
        return null;
      }
    } else {
      // A new key, or an EMPTY slot, starts with a fresh retry budget.
      deviceRegistry.attempts = 0;
      deviceRegistry.retryAt = 0L;
    }
    deviceRegistry.status = LoadStatus.PENDING;
    deviceRegistry.key = imageRequestKey;
    deviceRegistry.attempts++;
    return Long.valueOf(++deviceRegistry.token);
  }

  /**
   * Increments both tokens so they no longer match any load started earlier, empties both slots
   * and both images, and shows the title again.
   */
  public final void resetImages(final RequestManager manager) {
    cancelPendingHide();
    cancelPendingShow();
    DeviceRegistry deviceRegistry = this.badgeLoadState;
    deviceRegistry.token++;
    deviceRegistry.status = LoadStatus.EMPTY;
    deviceRegistry.key = null;
    deviceRegistry.attempts = 0;
    deviceRegistry.retryAt = 0L;
    deviceRegistry = this.mainLoadState;
    deviceRegistry.token++;
    deviceRegistry.status = LoadStatus.EMPTY;
    deviceRegistry.key = null;
    deviceRegistry.attempts = 0;
    deviceRegistry.retryAt = 0L;
    manager.clear(imageView);
    manager.clear(badgeImage);
    imageView.setImageDrawable(null);
    badgeImage.setImageDrawable(null);
    titleView.setVisibility(0);
  }

  public final void updateTextVisibility() {
    // 4 is INVISIBLE, so the title stays in layout while an image covers it.
    titleView.setVisibility(imageView.getDrawable() == null && badgeImage.getDrawable() == null ? 0 : 4);
  }

  /**
   * Moves the overlay toward newProgress (forced to -1 in liveMode), either jumping there or, when
   * fromWatchAll is set and the target is not negative, animating over 200 ms.
   */
  public final void animateProgress(float newProgress, boolean fromWatchAll) {
    ProgressBadgeView progressBar = this.progressBar;
    float correctedProgress = progressBar.style.liveMode ? -1.0f : newProgress;
    // Nothing to do when the target is unchanged and either an animation is already heading there
    // or the bar already shows it at full scale.
    if (progressBar.progressValue == correctedProgress
        && (progressBar.animator != null || progressBar.progress == correctedProgress && progressBar.scale == 1.0f)) {
      return;
    }
    progressBar.cancelAnimation(false);
    progressBar.progressValue = correctedProgress;
    if (fromWatchAll && !(correctedProgress < 0.0f)) {
      float scale;
      float f = progressBar.progress;
      // When no bar was shown (negative progress), the animation starts at the target with scale
      // 0, so the bar grows in rather than sliding.
      float oldProgress = f < 0.0f ? correctedProgress : f;
      if (f < 0.0f) {
        scale = 0.0f;
      } else {
        scale = progressBar.scale;
      }
      progressBar.progress = oldProgress;
      progressBar.scale = scale;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
      animator.setDuration(200L);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.addUpdateListener(new ProgressUpdateListener(progressBar, oldProgress, correctedProgress, scale));
      animator.addListener(new AnimationCallback(progressBar, 7));
      progressBar.animator = animator;
      animator.start();
    } else {
      progressBar.progress = correctedProgress;
      progressBar.scale = 1.0f;
      progressBar.invalidateProgress();
    }
  }

  /**
   * True only when the view is attached, shown, at least partly on screen, and this view and every
   * ancestor are VISIBLE with alpha above 0.01.
   */
  public final boolean isEffectivelyVisible() {
    if (!isAttachedToWindow() || !isShown() || !getGlobalVisibleRect(this.visibleRect)) {
      return false;
    }
    View v = this;
    while (v != null) {
      if (v.getAlpha() > 0.01f && v.getVisibility() == 0) {
        ViewParent parent = v.getParent();
        v = (View) (parent instanceof View ? parent : (View) null);
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (style.liveMode) {
      long currentTime = SystemClock.uptimeMillis();
      // Slots that came due while detached get a reload posted, which runs after the attach
      // completes.
      if (badgeLoadState.due(currentTime) != null || mainLoadState.due(currentTime) != null) {
        post(new ReloadRunnable(this, 2));
      }
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    // Posted retries and the animation are stopped so that nothing runs against a detached view.
    progressBar.cancelAnimation(true);
    cancelPendingHide();
    cancelPendingShow();
    super.onDetachedFromWindow();
  }

  @Override
  public final void onFocusChanged(boolean hasWindowFocus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(hasWindowFocus, direction, previouslyFocusedRect);
    if (!hasWindowFocus) {
      // Losing focus ends the progress animation instead of letting it run unfocused.
      progressBar.cancelAnimation(true);
    }
    applyFocus(hasWindowFocus);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The bounds passed in are ignored; everything is placed from the style's sizes.
    int width = style.itemWidthPx();
    int height = style.imageHeightPx();
    int inset = PreviewStyle.toPx(style.frameBorderWidth);
    backgroundView.layout(0, 0, width, height);
    clipContainer.layout(inset, inset, width - inset, height - inset);
    // The caption sits below the image area, offset by captionMarginTop.
    int subtitleTop = height + PreviewStyle.toPx(style.captionMarginTop);
    subtitleView.layout(0, subtitleTop, width, subtitleView.getMeasuredHeight() + subtitleTop);
    ClockSupplier it = onPresentationChanged;
    if (it != null) {
      it.invoke();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = style.itemWidthPx();
    // The value named strokeWidth becomes the measured height, so the reported height follows
    // style.itemHeight (at least 1 px) rather than the image height.
    int strokeWidth = Math.max(1, PreviewStyle.toPx(style.itemHeight));
    int height = style.imageHeightPx();
    int inset = PreviewStyle.toPx(style.frameBorderWidth);
    backgroundView.measure(
        View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
    clipContainer.measure(
        View.MeasureSpec.makeMeasureSpec(Math.max(0, Math.max(0, width - (inset * 2))), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(Math.max(0, Math.max(0, height - (inset * 2))), View.MeasureSpec.EXACTLY));
    subtitleView.measure(
        View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, 0));
    setMeasuredDimension(width, strokeWidth);
  }

  public final ImageView getImage() {
    return this.imageView;
  }

  public final PosterItem getItem() {
    return this.item;
  }

  public final
  ClockSupplier getOnPresentationChanged() {
    return this.onPresentationChanged;
  }

  public final View getPreviewInterior() {
    return this.clipContainer;
  }

  public final float getProgressValue() {
    return this.progressBar.getProgressValue();
  }

  public final PreviewStyle getStyle() {
    return this.style;
  }

  public final int getStyleVersion() {
    return this.styleVersion;
  }

  public final void setOnPresentationChanged(ClockSupplier clockSupplier) {
    this.onPresentationChanged = clockSupplier;
  }

  public final void setPreviewBadgesHosted(boolean hosted) {
    int i;
    ProgressBadgeView progressBadgeView = this.progressBar;
    if (hosted) {
      i = 4;
    } else {
      i = 0;
    }
    // When hosted, the overlay is made invisible (4) but keeps its place in the layout.
    progressBadgeView.setVisibility(i);
  }
}
