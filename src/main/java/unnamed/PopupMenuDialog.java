/*
 * Shows a rounded, floating list menu next to an anchor view and keeps it placed there while the
 * anchor's layout changes. The constructor builds the list view, the rounded background, an
 * optional title header and the adapter and click handling, and finds the first selected, enabled
 * item. onCreate styles the window, and onStart positions it, posts the initial selection and
 * registers layout, detach and blur listeners, which onStop removes again. updatePosition measures
 * the list inside the visible screen area and writes the result into the window's position and
 * size, and applyWindowBlur switches the background between a blurred, more transparent look and
 * an almost opaque one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import kotlin.math.MathKt;

public final class PopupMenuDialog extends Dialog implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public static final int NONE_INDEX = 0;
    public final Activity activity;
    public final View anchor;
    public final MenuListView listView;
    public final GradientDrawable background;
    public final BlurChangeListener blurListener;
    public final int backgroundColor;
    /**
     * Starts at -1, meaning no row is selected yet.
     */
    public int selectedIndex;
    public final int initialSelection;
    public String title;
    public List<LiveMenuRow> items;
    public final Paint strokePaint;
    public final Typeface iconTypeface;

    public PopupMenuDialog(final Activity activity, final View anchor, final List buttonItems, final int sheetFillColor, final int contentColor, final int borderColor, final String title, final int iconSetting, final List iconKeys) {
        // Dark content colors (luminance below 0.5) pick the light panel theme and light content
        // colors pick the dark one, so text stays readable.
        super(activity, (Color.luminance(contentColor) < 0.5d) ? android.R.style.Theme_Material_Light_Panel : android.R.style.Theme_Material_Panel);
        this.activity = activity;
        this.anchor = anchor;
        this.backgroundColor = sheetFillColor;
        this.selectedIndex = -1;
        this.items = iconKeys;
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(this.dpToPx(20));
        gradientDrawable.setStroke(this.dpToPx(1), borderColor);
        this.background = gradientDrawable;
        // index of the first selected, enabled item, or -1 if there is none
        int initialSelection = 0;
        // Walks the items in order: for items [unselected, selected but disabled, selected] the
        // loop breaks at the third item, giving 2.
        final Iterator iterator = buttonItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                initialSelection = -1;
                break;
            }
            final Object next = iterator.next();
            if (((ButtonItem)next).selected) {
                if (!((ButtonItem)next).disabled) break;
            }
            ++initialSelection;
        }
        this.initialSelection = initialSelection;
        Typeface iconTypeface = null;
        // The icon font is only loaded when icon keys are supplied; if loading throws, the menu
        // keeps working with a null typeface.
        if (iconKeys != null) {
            try {
                iconTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/MaterialCommunityIcons.ttf");
            }
            catch (RuntimeException ex) {
                iconTypeface = null;
            }
        }
        this.iconTypeface = iconTypeface;
        final Paint strokePaint = new Paint();
        strokePaint.setColor(borderColor);
        this.strokePaint = strokePaint;
        final MenuListView listView = new MenuListView(this, this.getContext());
        listView.setPadding(this.dpToPx(6), this.dpToPx(6), this.dpToPx(6), this.dpToPx(6));
        listView.setClipToPadding(true);
        listView.setDivider(null);
        final Drawable selector = listView.getSelector();
        final RippleDrawable rippleDrawable = (selector instanceof RippleDrawable) ? (RippleDrawable) selector : null;
        if (rippleDrawable != null) {
            rippleDrawable.mutate();
            final GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setColor(-1);
            // A radius of 1000 dp makes the ripple mask pill-shaped, so touch feedback is rounded
            // at both ends of each row.
            gradientDrawable2.setCornerRadius(this.dpToPx(1000));
            rippleDrawable.setDrawableByLayerId(android.R.id.mask, gradientDrawable2);
        }
        if (!TextUtils.isEmpty(title)) {
            final TextView textView = new TextView(listView.getContext());
            textView.setText(title);
            textView.setTextColor(contentColor);
            textView.setTextSize(14.0f);
            textView.setTypeface(textView.getTypeface(), 1);
            textView.setPadding(this.dpToPx(14), this.dpToPx(8), this.dpToPx(14), this.dpToPx(6));
            if (Build.VERSION.SDK_INT >= 28) {
                Api28Helper.applyTypefaceFix(textView);
            }
            // Added as a non-selectable header, so the title takes no clicks or selection, and
            // list positions shift by one when a title is present.
            listView.addHeaderView(textView, null, false);
        }
        // Scroll and touch listeners share the same flag and error holder, and are only installed
        // when icon keys are supplied.
        if (iconKeys != null) {
            final ErrorHolder errorHolder = new ErrorHolder(0);
            final ScrollFlag scrollFlag = new ScrollFlag(0);
            listView.setOnScrollListener(new ScrollStateListener(scrollFlag, 0));
            listView.setOnTouchListener(new TouchListener(errorHolder, scrollFlag, listView, this));
        }
        listView.setAdapter(new MenuAdapter(this, buttonItems, listView, iconSetting, contentColor, title));
        listView.setOnItemClickListener(new MenuItemClickListener(listView, this, buttonItems));
        this.listView = listView;
        this.blurListener = new BlurChangeListener(this, 0);
    }

    /**
     * Scales density-independent pixels by the display density and rounds, e.g. 20 dp at density
     * 2.75 gives 55 px.
     */
    public final int dpToPx(final int n) {
        return MathKt.roundToInt(n * this.getContext().getResources().getDisplayMetrics().density);
    }

    // Places the popup beside the anchor when there is room, otherwise above or below it.
    public final void updatePosition() {
        // The usable area is the anchor window's visible frame clipped to the activity's decor
        // view; without any overlap the popup stays where it is.
        final Rect rect = new Rect();
        final View anchor = this.anchor;
        anchor.getWindowVisibleDisplayFrame(rect);
        final View decorView = this.activity.getWindow().getDecorView();
        final int[] array = new int[2];
        decorView.getLocationOnScreen(array);
        final int n = array[0];
        final int n2 = array[1];
        final int n3 = array[0] + decorView.getWidth();
        final int n4 = array[1];
        if (!rect.intersect(n, n2, n3, decorView.getHeight() + n4)) {
            return;
        }
        // An 8 dp margin keeps the popup off the edges of the usable area.
        rect.inset(this.dpToPx(8), this.dpToPx(8));
        final int[] array2 = new int[2];
        anchor.getLocationOnScreen(array2);
        // A 6 dp gap separates the popup from the anchor on every side.
        final int dpToPx = this.dpToPx(6);
        // Free space to the left and right of the anchor, after the gap; the left side wins a tie.
        final int n5 = array2[0] - dpToPx - rect.left;
        final int n6 = rect.right - dpToPx - (array2[0] + anchor.getWidth());
        final boolean b = n5 >= n6;
        final int max = Math.max(n5, n6);
        // Side placement is used only when the larger side has at least 180 dp. Example at density
        // 1: area 0 to 1000, anchor at x 600 and 100 wide gives 594 left and 294 right, so the
        // popup goes on the left.
        final boolean b2 = max >= this.dpToPx(180);
        final int n7 = array2[1] - dpToPx - rect.top;
        final int n8 = rect.bottom - array2[1] - anchor.getHeight() - dpToPx;
        final int max2 = Math.max(n7, n8);
        // Width is capped at 280 dp and at the side room or, when placed above or below, at the
        // full area width; in the example it is 280.
        final int min = Math.min(this.dpToPx(280), b2 ? max : rect.width());
        // Height is capped at 420 dp and the area height, and when placed above or below with at
        // least 60 dp of room, at the larger vertical room.
        int n9 = Math.min(this.dpToPx(420), Math.min(rect.height(), (!b2 && max2 >= this.dpToPx(60)) ? max2 : rect.height()));
        // A zero or negative size means there is no room at all, so the window is left unchanged.
        if (min <= 0 || n9 <= 0) {
            return;
        }
        // The width is forced exactly (EXACTLY) while the height is only an upper bound (AT_MOST),
        // so short menus shrink to their measured height.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(min, 1073741824);
        final int measureSpec2 = View.MeasureSpec.makeMeasureSpec(n9, Integer.MIN_VALUE);
        final MenuListView listView = this.listView;
        listView.measure(measureSpec, measureSpec2);
        n9 = listView.getMeasuredHeight();
        int clamp;
        if (!b2) {
            // Above or below the anchor, the popup is centred on it horizontally and then clamped
            // inside the area.
            clamp = MathUtils.clampInt((array2[0] + (anchor.getWidth() - min) / 2), rect.left, rect.right - min);
        }
        else if (b) {
            // On the left the popup ends one gap before the anchor, e.g. 600 - 6 - 280 = 314.
            clamp = array2[0] - dpToPx - min;
        }
        else {
            clamp = array2[0] + anchor.getWidth() + dpToPx;
        }
        int clamp2;
        if (b2) {
            // Beside the anchor, the popup is centred on it vertically and clamped inside the
            // area.
            clamp2 = MathUtils.clampInt((array2[1] + (anchor.getHeight() - n9) / 2), rect.top, rect.bottom - n9);
        }
        else if (n8 >= n7) {
            clamp2 = MathUtils.clampInt(array2[1] + anchor.getHeight() + dpToPx, rect.top, rect.bottom - n9);
        }
        else {
            clamp2 = MathUtils.clampInt(array2[1] - dpToPx - n9, rect.top, rect.bottom - n9);
        }
        final Window window = this.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Window offsets are relative to the decor view's screen origin, matching the top-left
        // gravity set in onCreate.
        final int n10 = clamp - array[0];
        final int n11 = clamp2 - array[1];
        // The window attributes are only written when position or size actually changed, so
        // repeated layout passes cause no extra window updates.
        if (attributes.x != n10 || attributes.y != n11 || attributes.width != min || attributes.height != n9) {
            attributes.x = n10;
            attributes.y = n11;
            attributes.width = min;
            attributes.height = n9;
            final Window window2 = this.getWindow();
            window2.setAttributes(attributes);
        }
    }

    public final void applyWindowBlur(final boolean backgroundBlurRadius) {
        final int backgroundColor = this.backgroundColor;
        // Keeps the fill's RGB and sets alpha 190 when blurred, letting the blur show through, or
        // 246 otherwise.
        this.background.setColor(Color.argb(backgroundBlurRadius ? 190 : 246, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor)));
        if (Build.VERSION.SDK_INT >= 31) {
            final Window window = this.getWindow();
            int dpToPx;
            if (backgroundBlurRadius) {
                dpToPx = this.dpToPx(24);
            }
            else {
                dpToPx = 0;
            }
            // Blur radius is 24 dp when enabled and 0 to turn it off; the API only exists from
            // Android 12 (API 31).
            window.setBackgroundBlurRadius(dpToPx);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(this.listView);
        this.setCanceledOnTouchOutside(true);
        final Window window = this.getWindow();
        window.setBackgroundDrawable(this.background);
        // Clipping the decor view to its outline makes the list follow the background's rounded
        // corners.
        window.getDecorView().setClipToOutline(true);
        window.setElevation(this.dpToPx(10));
        // Flag 256 is FLAG_LAYOUT_IN_SCREEN and gravity 51 is TOP|LEFT, so the x and y written by
        // updatePosition act as offsets from the top-left corner.
        window.addFlags(256);
        window.setGravity(51);
        if (Build.VERSION.SDK_INT >= 30) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            Api30Helper.applyCutoutMode(attributes);
            window.setAttributes(attributes);
        }
        // The version check comes first because isCrossWindowBlurEnabled only exists on API 31 and
        // later.
        this.applyWindowBlur(Build.VERSION.SDK_INT >= 31 && this.activity.getWindowManager().isCrossWindowBlurEnabled());
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every layout of the anchor's view tree; a hidden anchor closes the menu instead
        // of leaving it floating.
        if (!this.anchor.isShown()) {
            this.dismiss();
            return;
        }
        this.updatePosition();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Positions the window before it is first drawn.
        this.updatePosition();
        if (this.initialSelection >= 0) {
            // Posted so that it runs after the list view's pending layout.
            this.listView.post(new DispatchRunnable3(this, 24));
        }
        final View anchor = this.anchor;
        anchor.addOnAttachStateChangeListener(this);
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (Build.VERSION.SDK_INT >= 31) {
            this.activity.getWindowManager().addCrossWindowBlurEnabledListener(this.blurListener);
        }
    }

    @Override
    public final void onStop() {
        final View anchor = this.anchor;
        anchor.removeOnAttachStateChangeListener(this);
        // A ViewTreeObserver that is no longer alive throws when changed, so removal is skipped in
        // that case.
        if (anchor.getViewTreeObserver().isAlive()) {
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            this.activity.getWindowManager().removeCrossWindowBlurEnabledListener(this.blurListener);
        }
        super.onStop();
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        // Losing the anchor leaves nothing to place the menu against, so the dialog is dismissed.
        this.dismiss();
    }
}
