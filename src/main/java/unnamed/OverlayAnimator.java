/*
 * Shows, morphs and hides animated toast overlays inside one shared host view. show builds an
 * overlay, optionally with an icon and text, snaps its layout and color animators to a start state
 * and registers it in active by id. update retargets those animators, or snaps them when the
 * duration is zero, and finish removes the toast from active and either detaches it at once or
 * fades it out from finishing. applyState samples the animators at a time and writes position,
 * size, radius, alpha and color onto the views. The host is released once active and finishing are
 * both empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public abstract class OverlayAnimator {

    /**
     * Passed to HostResolver both when the host is acquired in show and when it is released in
     * releaseIfIdle.
     */
    public static final Object lock = new Object();
    /**
     * Toasts that can still be updated, keyed by id in insertion order.
     */
    public static final LinkedHashMap active = new LinkedHashMap();
    /**
     * Toasts already removed from active whose hide animation is still running.
     */
    public static final ArrayList finishing = new ArrayList();
    /**
     * Set by show and cleared by releaseIfIdle; applyState does nothing while it is null.
     */
    public static PlacedView overlayHost;

    // x, y, width, height, radius, alpha, content alpha
    public static final double[] tmpState = new double[4 + 1 + 2];
    /**
     * One-slot scratch buffer shared by computeColor and the particle loop in applyState.
     */
    public static final double[] tmpScale = new double[1];

    public static final FrameCallback frameCallback = new FrameCallback(1);

    public static boolean show(ShowRequest req, TransitionTarget tf) {
        ToastContent content = req.content;
        int toastId = req.id;
        // Any toast already using this id is removed without animation, even if this request then
        // fails.
        finish(toastId, 0L);
        if (tf == null) {
            return false;
        }
        AffineMatrix matrix = tf.matrix;
        double[] rectance = req.rect;
        if (rectance == null) return false;
        // The four transformed values become the x, y, width and height of the start state, and
        // the last two are also given to the toast.
        double[] transformed = matrix.transform(rectance[0], rectance[1],
                rectance[2], rectance[3]);
        if (transformed == null) {
            return false;
        }
        double scaleFactor = matrix.scale;
        int bg = req.color != null ? req.color : 0;
        int baseColor = bg;
        // A timed request with no content and a color whose alpha byte is 0 would show nothing, so
        // it is rejected; a null color gives 0 and hits this case.
        if (req.duration > 0 && content == null && baseColor >>> 24 == 0x00) {
            return false;
        }
        PlacedView v = HostResolver.acquire(tf, lock, new ValueSupplier2(0));
        PlacedView view = v;
        if (view == null) return false;

        OverlayLayout overlay = new OverlayLayout(Objects.requireNonNull(view.getContext()));
        LinearLayout contentView = null;
        double scale = scaleFactor;
        if (content != null) {
            Context context = view.getContext();
            contentView = buildContent(context, content, scaleFactor);
        }
        double contentWidth = 0;
        double contentHeight = 0;
        if (contentView != null) {
            // Unspecified specs let the content report its natural size, which applyState then
            // centers in the overlay.
            contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            contentWidth = contentView.getMeasuredWidth();
            contentHeight = contentView.getMeasuredHeight();
            overlay.addView(contentView);
        }
        view.addView(overlay);
        overlayHost = view;
        AnimatedToast toast = new AnimatedToast(req.id, matrix, overlay, contentView,
                contentWidth, contentHeight, req.scaleContent,
                transformed[2],
                transformed[3]);
        // The radius is scaled like the rect: radius 8 at scale 2 gives 16.
        double borderRadius = scale * req.cornerRadius;
        double[] vals = new double[4 + 1 + 2];
        vals[0] = transformed[0];
        vals[1] = transformed[1];
        vals[2] = transformed[2];
        vals[3] = transformed[3];
        vals[4] = borderRadius;
        vals[5] = req.alpha;
        vals[6] = 1;
        toast.layoutAnimator.snapTo(vals);
        // With equal from and to colors and progress 1, computeColor returns baseColor until
        // update retargets it.
        toast.fromColor = baseColor;
        toast.toColor = baseColor;
        toast.colorAnimator.snapTo(new double[]{1});
        active.put(toastId, toast);

        // A 6000 ms task is posted under the toast's token; update restarts this delay and finish
        // cancels it.
        scheduleTimeout(toast);
        // Applying once now places the views before the first frame callback runs.
        OverlayAnimator.applyState(toast, System.nanoTime());

        FrameScheduler.instance.request(frameCallback);
        return true;
    }

    private static LinearLayout buildContent(Context context, ToastContent content, double scaleFactor) {
        ToastContent td = content;
        int primary = td.color;
        // Text and icon share one size: textSize 14 at scale 2 gives 28-pixel text, a 28x28 icon
        // and a 16-pixel end margin.
        double iconSize = scaleFactor * td.textSize;
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
        wrapper.setGravity(Gravity.CENTER_VERTICAL);
        // The row and its children are hidden from accessibility services and take no focus.
        wrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        wrapper.setFocusable(false);
        if (td.hasIcon) {
            IconView icon = new IconView(primary, context, "plus");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) iconSize, (int) iconSize);
            int marginEnd = (int) (8 * scaleFactor);
            params.setMarginEnd(marginEnd);
            wrapper.addView(icon, params);
        }
        TextView textView = new TextView(context);
        textView.setText(td.text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) iconSize);
        textView.setTextColor(primary);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        // The clamped weight is used only on API 28 and later; older releases pick bold from the
        // unclamped weight at 600 or more.
        int weightValue = MathUtils.clampInt(td.weight, 1, 1000);
        Typeface withWeight =
                Build.VERSION.SDK_INT >= 28 ?
                        Typeface.create(Typeface.DEFAULT, weightValue, false) :
                        td.weight >= 600 ?
                                Typeface.DEFAULT_BOLD :
                                Typeface.DEFAULT;
        textView.setTypeface(withWeight);
        wrapper.addView(textView,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
        return wrapper;
    }

    public static void update(int id, MorphParams params, ResultCallback3 callback) {
        long duration = params.duration;
        double radius = params.radius;
        double height = params.height;
        double width = params.width;
        double y = params.y;
        double x = params.x;
        Integer color = params.color;
        // An unknown id reports false and changes nothing.
        AnimatedToast toast = (AnimatedToast) active.get(id);
        if (toast == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        PropertyAnimator layoutAnimator = toast.layoutAnimator;
        PropertyAnimator colorAnimator = toast.colorAnimator;
        scheduleTimeout(toast);
        ResultCallback3 previous = toast.onEnd;
        toast.onEnd = null;
        toast.transition = null;
        // A callback left from an earlier animation is resolved with false before this one
        // replaces it.
        if (previous != null) previous.invoke(Boolean.FALSE);
        long now = System.nanoTime();
        double[] vals = new double[4 + 1 + 2];
        // Targets start from the state sampled now, so omitted fields stay where they are, even
        // mid-animation.
        layoutAnimator.sample(now, vals);
        double[] target = Arrays.copyOf(vals, vals.length);
        AffineMatrix matrix = toast.matrix;
        double scale = matrix.scale;
        // only finite values replace the current state
        if (Math.abs(x) <= Double.MAX_VALUE) {
            // Request coordinates map into overlay space: x 10, scale 2, offsetX 5 and pivotX
            // 0 give 25.
            target[0] = x * scale + matrix.offsetX - matrix.pivotX;
        }
        if (Math.abs(y) <= Double.MAX_VALUE) {
            target[1] = y * scale + matrix.offsetY - matrix.pivotY;
        }
        // Width and height must also be positive, and the radius must not be negative.
        if (Math.abs(width) <= Double.MAX_VALUE && width > 0.0) {
            target[2] = width * scale;
        }
        if (Math.abs(height) <= Double.MAX_VALUE && height > 0.0) {
            target[3] = height * scale;
        }
        if (Math.abs(radius) <= Double.MAX_VALUE && radius >= 0.0) {
            target[4] = scale * radius;
        }
        // Alphas are clamped to 0..1, so 1.4 becomes 1.0.
        if (Math.abs(params.contentAlpha) <= Double.MAX_VALUE) {
            target[6] = MathUtils.clamp(params.contentAlpha, 0.0, 1.0);
        }
        if (Math.abs(params.alpha) <= Double.MAX_VALUE) {
            target[5] = MathUtils.clamp(params.alpha, 0.0, 1.0);
        }
        // The color restarts from the one showing now: with a new color, progress 0 animates
        // toward it; without one, both ends are equal at progress 1.
        int current = toast.fromColor = computeColor(toast, now);
        toast.toColor = color != null ? color : current;
        colorAnimator.snapTo(new double[]{color == null ? 1.0 : 0.0});
        // A zero or negative duration snaps both animators to the target, applies the state and
        // reports true at once.
        if (duration <= 0) {
            layoutAnimator.snapTo(target);
            colorAnimator.snapTo(new double[]{1.0});
            applyState(toast, now);
            callback.invoke(Boolean.TRUE);
            return;
        }
        PlacedView host = overlayHost;
        // The start is now only when a ready host exists; otherwise Long.MIN_VALUE is passed
        // instead.
        long start = host != null && host.getReady() ? now : Long.MIN_VALUE;
        // Milliseconds become nanoseconds to match System.nanoTime: 300 ms is 300,000,000 ns.
        long total = duration * 1_000_000L;
        long delay = params.delay * 1_000_000L;
        String easingName = params.easing;
        // A null easing name falls back to the name go.
        Easing easing = Easings.named(easingName == null ? "go" : easingName);
        // freeze the animator at its current value before retargeting it
        int dimension = layoutAnimator.dimension;
        double[] currentState = new double[dimension];
        layoutAnimator.sample(now, currentState);
        System.arraycopy(currentState, 0, (double[]) layoutAnimator.values, 0, dimension);
        ((ArrayList) layoutAnimator.pendingSegments).clear();
        toast.transition = layoutAnimator.animateTo(start, total, delay, easing, target);
        // The color animator shares the layout timing only when a color was given; otherwise it
        // already sits at 1.
        if (color != null) {
            toast.colorAnimator.animateTo(start, total, delay, easing, new double[]{1.0});
        }
        // The callback waits in onEnd, and finish or a later update resolves it with false.
        toast.onEnd = callback;
        FrameScheduler.instance.request(frameCallback);
    }

    public static int computeColor(AnimatedToast toast, long nanos) {
        double[] state = tmpScale;
        toast.colorAnimator.sample(nanos, state);
        int from = toast.fromColor;
        int to = toast.toColor;
        // Progress is clamped to 0..1, and the channels taken at shifts 24, 16, 8 and 0 are packed
        // back as alpha, red, green and blue.
        double t = MathUtils.clamp(state[0], 0.0, 1.0);
        int a = ColorUtil.lerpChannel(from, to, t, 24);
        int r = ColorUtil.lerpChannel(from, to, t, 16);
        int g = ColorUtil.lerpChannel(from, to, t, 8);
        int b = ColorUtil.lerpChannel(from, to, t, 0);
        return a << 24 | r << 16 | g << 8 | b;
    }

    public static void applyState(AnimatedToast toast, long nanos) {
        OverlayLayout overlay = toast.overlay;
        PlacedView host = overlayHost;
        if (host == null) return;
        PropertyAnimator layoutAnimator = toast.layoutAnimator;
        double[] state = tmpState;
        layoutAnimator.sample(nanos, state);
        double width = state[2];
        // Negative sampled sizes are clamped to 0 before layout.
        if (width < 0.0) {
            width = 0.0;
        }
        double height = state[3];
        if (height < 0.0) {
            height = 0.0;
        }
        // The state is in host space and is placed relative to the host origin: x 120 with originX
        // 20 lands at 100.
        ViewLayout.place(overlay, state[0] - host.getOriginX(), state[1] - host.getOriginY(), width, height);
        overlay.setRadius((float) state[4]);
        overlay.setAlpha(MathUtils.clamp((float) state[5], 0.0F, 1.0F));
        overlay.setBackgroundColor(computeColor(toast, nanos));
        View content = toast.content;
        if (content != null) {
            double contentWidth = toast.contentWidth;
            double contentHeight = toast.contentHeight;
            // Content keeps its measured size and is centered, so a 200-wide box holding 120-wide
            // content puts it at left 40.
            ViewLayout.place(content, (width - contentWidth) / 2.0, (height - contentHeight) / 2.0,
                    contentWidth, contentHeight);
            boolean scaled = toast.scaled;
            // With scaleContent, the content scales by box size over base size: width 300 over
            // base 200 gives 1.5, and a zero base keeps 1.
            double scaleX = scaled && toast.baseWidth > 0.0 ? width / toast.baseWidth : 1.0;
            double scaleY = scaled && toast.baseHeight > 0.0 ? height / toast.baseHeight : 1.0;
            content.setPivotX((float) (toast.contentWidth / 2.0));
            content.setPivotY((float) (toast.contentHeight / 2.0));
            content.setScaleX((float) scaleX);
            content.setScaleY((float) scaleY);
            content.setAlpha(MathUtils.clamp((float) state[6], 0.0F, 1.0F));
        }
        for (Object item : toast.particles) {
            Particle particle = (Particle) item;
            View view = particle.view;
            double rotation = particle.rotation;
            double size = particle.size;
            double[] progress = tmpScale;
            particle.animator.sample(nanos, progress);
            double t = progress[0];
            ViewLayout.place(view, (width - particle.size) / 2.0, (height - particle.size) / 2.0,
                    particle.size, particle.size);
            float pivot = (float) (size / 2.0);
            view.setPivotX(pivot);
            view.setPivotY(pivot);
            // Clockwise particles fade in, unwind to 0 and grow from 0.6 to 1.0 as t goes from 0
            // to 1; the others fade out, turn to minus rotation and shrink from 1.0 to 0.6.
            if (particle.clockwise) {
                view.setAlpha(MathUtils.clamp((float) t, 0.0F, 1.0F));
                view.setRotation((float) (rotation * (1.0 - t)));
                float particleScale = (float) (t * 0.4 + 0.6);
                view.setScaleX(particleScale);
                view.setScaleY(particleScale);
                continue;
            }
            view.setAlpha(MathUtils.clamp((float) (1.0 - t), 0.0F, 1.0F));
            view.setRotation((float) (-rotation * t));
            float particleScale = (float) (1.0 - t * 0.4);
            view.setScaleX(particleScale);
            view.setScaleY(particleScale);
        }
    }

    public static void scheduleTimeout(AnimatedToast toast) {
        // Clearing the token's callbacks first leaves one pending timeout per toast.
        MainHandler.handler.removeCallbacksAndMessages(toast.token);
        MainHandler.postDelayed(toast.token, 6000L, new MultiTaskInvoker(toast, 26));
    }

    public static void releaseIfIdle() {
        // The host is released only when no toast is active or still fading out.
        if (active.isEmpty() && finishing.isEmpty()) {
            if (overlayHost != null) HostResolver.release(lock);
            overlayHost = null;
        }
    }

    public static void seekTo(AnimatedToast toast, long time) {
        // Moves the layout, color and every particle animator to the same time, so they stay in
        // step.
        toast.layoutAnimator.advanceTo(time);
        toast.colorAnimator.advanceTo(time);
        for (Object item : toast.particles) ((Particle) item).animator.advanceTo(time);
    }

    public static void finish(int toastId, long duration) {
        AnimatedToast toast = (AnimatedToast) active.remove(toastId);
        // An unknown id returns without touching anything.
        if (toast == null) return;
        OverlayLayout overlay = toast.overlay;
        PropertyAnimator layoutAnimator = toast.layoutAnimator;
        MainHandler.handler.removeCallbacksAndMessages(toast.token);
        ResultCallback3 callback = toast.onEnd;
        toast.onEnd = null;
        toast.transition = null;
        long now = System.nanoTime();
        // The color is frozen at the value showing now: both ends are set to it and progress is
        // set to 1.
        toast.toColor =
                toast.fromColor = computeColor(toast, now);
        toast.colorAnimator.snapTo(new double[]{1});

        if (duration <= 0) {
            ViewParent parent = overlay.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(overlay);
            }
            releaseIfIdle();
        } else {
            double[] vals = new double[4 + 1 + 2];
            layoutAnimator.sample(now, vals);
            double[] endState = Arrays.copyOf(vals, vals.length);
            // The hide keeps the current geometry and drives only overlay alpha to 0, with no
            // delay and the exit easing.
            endState[5] = 0;
            PlacedView host = overlayHost;
            long start = host != null && host.getReady() ? now : Long.MIN_VALUE;
            long total = duration * 1_000_000L;
            // freeze the animator at its current value before retargeting it
            int dimension = layoutAnimator.dimension;
            double[] currentState = new double[dimension];
            layoutAnimator.sample(now, currentState);
            System.arraycopy(currentState, 0, (double[]) layoutAnimator.values, 0, dimension);
            ((ArrayList) layoutAnimator.pendingSegments).clear();
            toast.hideTransition = layoutAnimator.animateTo(start, total, 0L, Easings.exit, endState);
            // Listing the toast in finishing keeps releaseIfIdle from freeing the host while it
            // fades.
            finishing.add(toast);
            FrameScheduler.instance.request(frameCallback);
        }
        // Any pending update callback is resolved with false after the view work.
        if (callback != null) callback.invoke(Boolean.FALSE);
    }

    public static void clearAll() {
        // The ids are copied first because finish removes entries from active during the loop.
        List<Integer> ids = CollectionUtils.toList(active.keySet());
        for (Integer toastId : ids) finish(toastId, 0);
        // Overlays still fading out are detached at once and the list is cleared, so releaseIfIdle
        // can free the host.
        for (Object item : finishing) {
            OverlayLayout overlay = ((AnimatedToast) item).overlay;
            ViewParent parent = overlay.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(overlay);
            }
        }
        finishing.clear();
        releaseIfIdle();
    }
}
