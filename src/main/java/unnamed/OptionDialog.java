/*
 * A full-window modal dialog that lists selectable items under a title and optional message, with
 * an optional confirm button, and passes one integer result to a DialogResult built from the
 * callback. The constructor picks one of three layouts (bottom sheet, end-aligned or centred) from
 * the screen width and flags, builds the views and wires the listeners. dispatchKeyEvent handles
 * D-pad and keyboard navigation itself; it records a key press in touchState and acts only on the
 * matching release. Exits go through dismissWithResult, which keeps only the first result,
 * disables input and runs the exit animation, while forceDismiss skips the animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.PathInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class OptionDialog extends Dialog {
    public static final int NO_RESULT = 0;

    public final Activity activity;
    public final DialogParams params;
    public final DialogColors colors;
    /**
     * large, compact and alignEnd are set in the constructor and decide padding, panel width,
     * gravity and text sizes.
     */
    public final boolean large;
    public final boolean compact;
    public final boolean alignEnd;
    public final float density;

    /**
     * Holds the result until it is delivered; a result is stored only while result is null and
     * delivered is false.
     */
    public final DialogResult resultHolder;
    /**
     * Only a weak reference is kept, so the dialog does not hold the activity's focused view in
     * memory.
     */
    public final WeakReference focusedViewRef;
    public final FrameLayout root;
    public final PanelLayout panel;
    public final ListView list;
    /**
     * Stays null when params.confirmText is null or empty.
     */
    public Button confirmButton;

    /**
     * Once true, dispatchKeyEvent consumes every key and dismissWithResult does nothing.
     */
    public boolean dismissing;
    /**
     * Its value holds the KeyPressKey of the pending key press, or null when there is none.
     */
    public final TaggedHolder3 touchState;
    /**
     * Starts at 1. The exit animation runs from this value down to 0.
     */
    public float progress;
    /**
     * The animator currently running, if any; animateDismiss cancels it before starting a new one.
     */
    public ValueAnimator animator;

    public OptionDialog(
            Activity activity,
            DialogParams params,
            DialogColors colors,
            boolean large,
            Function1 callback
    ) {
        super(activity);
        int secondaryColor = colors.secondaryText;
        String str = params.message;
        this.activity = activity;
        this.params = params;
        this.colors = colors;
        this.large = large;
        this.resultHolder = new DialogResult(callback);
        this.focusedViewRef = new WeakReference<>(activity.getCurrentFocus());
        this.root = new FrameLayout(activity);
        this.touchState = new TaggedHolder3(17, false);
        this.progress = 1f;
        boolean account = params.outlined;
        // compact needs all three: not outlined, not large, and a smallest screen width under
        // 600dp. alignEnd needs large, so the two are never both true.
        this.compact = !account
            && !large
            && activity.getResources().getConfiguration().smallestScreenWidthDp < 600;
        this.alignEnd = !account && large;
        this.density = activity.getResources().getDisplayMetrics().density;
        this.panel = new PanelLayout(this, activity);
        this.list = new ListView(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(params.cancelable);
        // The panel is clickable (below), so its own taps are consumed and only taps on the
        // surrounding root reach the root's click listener.
        setCanceledOnTouchOutside(false);
        // Example at density 2: a large dialog gets 64px side and 48px vertical padding, and any
        // other gets 24px for both.
        int pad = dpToPx(large ? 32 : 12);
        int vert_pad = dpToPx(large ? 24 : 12);
        root.setPadding(pad, vert_pad, pad, vert_pad);
        root.setOnApplyWindowInsetsListener(new PaddingInsetsListener(pad, vert_pad));
        root.setOnClickListener(new DialogClickListener(this, 0));
        // The root frame is hidden from accessibility so that only the panel and its contents are
        // announced.
        root.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        panel.setBackground(createRoundedBackground(
            colors.background, 24, colors.border
        ));
        panel.setElevation(dpToPx(18));
        panel.setClickable(true);
        panel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Example at width 1080px and density 2.75: non-large padding is 33px, leaving 1014px,
        // which is below dpToPx(520) = 1430, so the width is 1014.
        int availableWidth = activity.getResources().getDisplayMetrics().widthPixels
            - root.getPaddingLeft()
            - root.getPaddingRight();
        int width;
        if (compact) {
            width = -1; // MATCH_PARENT
        } else {
            width = Math.min(
                dpToPx(large ? 420 : 520),
                availableWidth
            );
        }
        int gravity;
        // compact and alignEnd never hold together, so the order of these checks does not change
        // the result.
        if (alignEnd) {
            gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else if (compact) {
            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else {
            gravity = Gravity.CENTER;
        }
        root.addView(panel, new FrameLayout.LayoutParams(
            width,
            -2, // WRAP_CONTENT
            gravity
        ));
        // Bottom sheets get a drag handle at the top
        if (compact) {
            // A 32×4dp pill in the secondary text colour at 40% opacity.
            View handle = new View(activity);
            handle.setBackground(createRoundedBackground(secondaryColor, 2, null));
            handle.setAlpha(0.4f);

            LinearLayout.LayoutParams h_lp = new LinearLayout.LayoutParams(dpToPx(32), dpToPx(4));
            h_lp.gravity = Gravity.CENTER_HORIZONTAL;
            h_lp.bottomMargin = dpToPx(16);
            panel.addView(handle, h_lp);
        }
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(activity);
        titleView.setText(params.title);
        titleView.setTextColor(colors.text);
        titleView.setTextSize(large ? 22f : 20f);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setPadding(dpToPx(6), dpToPx(2), dpToPx(6), dpToPx(16));
        // The heading flag is applied only on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.markAsHeading(titleView);
        }
        header.addView(titleView);

        header.setMinimumHeight(dpToPx(8));

        // An empty message adds no subtitle view.
        if (str.length() > 0) {
            TextView subtitleView = new TextView(activity);
            subtitleView.setText(str);
            subtitleView.setTextColor(secondaryColor);
            subtitleView.setTextSize(large ? 18f : 16f);
            subtitleView.setPadding(dpToPx(6), 0, dpToPx(6), dpToPx(18));
            header.addView(subtitleView);
        }

        // The list needs an id so the focus links set at the end of the constructor can point at
        // it.
        list.setId(View.generateViewId());
        // Setting a null divider resets the divider height, so the height is set afterwards to
        // keep a gap between items.
        list.setDivider(null);
        list.setDividerHeight(dpToPx(4));
        // With clipping off, items scaled by styleButton can draw into the list padding.
        list.setClipToPadding(false);

        int list_pad = dpToPx(3);
        if (large) {
            // Leave room for items scaled up while focused
            list_pad = Math.max(list_pad, (int) (float) Math.ceil(width * 0.024999976f / 2f) + 1);
        }
        list.setPadding(list_pad, dpToPx(2), list_pad, dpToPx(2));

        list.setSelector(createRoundedBackground(colors.surface, 14, null));
        // With the header at adapter position 0, item i sits at position i + 1, and every position
        // check in this class subtracts or adds that 1.
        list.addHeaderView(header, null, true);

        boolean noItemIsFirstOption;
        // The flag is true only when at least one item is checked; an empty list gives false.
        if (params.items.isEmpty()) {
            noItemIsFirstOption = false;
        } else {
            noItemIsFirstOption = false;
            for (Object item : params.items) {
                if (((ButtonItem) item).checked) {
                    noItemIsFirstOption = true;
                    break;
                }
            }
        }

        list.setAdapter(new BaseAdapter2(this, noItemIsFirstOption));

        list.setOnItemClickListener(new ItemClickListener(this));

        list.setOnItemSelectedListener(new OptionsSelection(this, 0));

        list.setOnFocusChangeListener(new ListFocusListener(this, 1));

        // A height of 0 with weight 1 lets the list take whatever vertical space the handle and
        // confirm button leave.
        panel.addView(list, new LinearLayout.LayoutParams(
            -1, // MATCH_PARENT
            0,
            1f
        ));
        String cb_text = this.params.confirmText;
        if (cb_text != null && cb_text.length() != 0) {
            Button savebutton = new Button(this.activity);
            savebutton.setId(View.generateViewId());
            savebutton.setText(this.params.confirmText);
            savebutton.setAllCaps(false);
            savebutton.setTextSize(this.large ? 20f : 16f);
            savebutton.setMinHeight(dpToPx(48));
            savebutton.setPadding(dpToPx(14), dpToPx(10), dpToPx(14), dpToPx(10));
            // Removing the state list animator and elevation keeps the button flat when pressed.
            savebutton.setStateListAnimator(null);
            savebutton.setElevation(0f);
            savebutton.setTranslationZ(0f);
            savebutton.setTextColor(this.colors.text);
            DialogColors cs1 = this.colors;
            savebutton.setBackground(createRoundedBackground(
                cs1.surface,
                14,
                this.params.outlined ? Integer.valueOf(cs1.border) : null
            ));
            savebutton.setOnClickListener(new DialogClickListener(this, 1));
            savebutton.setOnFocusChangeListener(new ButtonFocusListener(1, savebutton, this));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                -1, // MATCH_PARENT
                -2  // WRAP_CONTENT
            );
            lp.topMargin = dpToPx(8);
            if (this.large) {
                // In large mode the margins match list_pad, so the button lines up with the list
                // items and has room for the focus scale.
                lp.leftMargin = list_pad;
                lp.rightMargin = list_pad;
                lp.bottomMargin = dpToPx(2);
            }
            panel.addView(savebutton, lp);
            this.confirmButton = savebutton;
        }
        // Keep horizontal focus inside the dialog
        list.setNextFocusLeftId(list.getId());
        list.setNextFocusRightId(list.getId());
        Button confirm = this.confirmButton;
        // Forward focus goes from the list to the confirm button if there is one; otherwise it
        // loops back to the list.
        list.setNextFocusForwardId(confirm != null ? confirm.getId() : list.getId());
        if (confirm != null) {
            confirm.setNextFocusUpId(list.getId());
            // Down, left and right point to the button itself, so focus can leave it only upward
            // or forward to the list.
            confirm.setNextFocusDownId(confirm.getId());
            confirm.setNextFocusLeftId(confirm.getId());
            confirm.setNextFocusRightId(confirm.getId());
            confirm.setNextFocusForwardId(list.getId());
        }
        setContentView(root);
        setOnShowListener(new DialogShowListener(this, 0));
        setOnDismissListener(new DialogDismissListener(this, 0));
    }

    /**
     * Builds the visible text of an item. A checked item starts with a check mark and two spaces,
     * and a non-empty detail goes on a second line. Example: checked "Foo" with detail "bar" gives
     * "✓  Foo\nbar" (length 10), and both spans cover 7 to 10, leaving out the newline at 6. A
     * plain String comes back when there is no detail, which styleButton relies on before casting.
     */
    public final CharSequence buildLabel(ButtonItem item) {
        boolean selected = item.checked;
        String detail = item.detail;

        String label = StringConcat.concat(selected ? "\u2713  " : "", item.label);
        if (detail.length() == 0) {
            return label;
        } else {
            SpannableString msball = new SpannableString(StringConcat.concat3(label, "\n", detail));
            msball.setSpan(
                new RelativeSizeSpan(0.8f),
                label.length() + 1,
                msball.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            msball.setSpan(
                new ForegroundColorSpan(colors.secondaryText),
                label.length() + 1,
                msball.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            return msball;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Calling getClass throws a NullPointerException when event is null.
        event.getClass();
        // While dismissing, every key falls through to the final return true and is consumed.
        if (!dismissing) {
            // 111 = Escape
            if (event.getKeyCode() == 111) {
                // Escape acts on release; the matching down event is consumed, and cancel does
                // nothing unless the dialog is cancelable.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    cancel();
                    return true;
                }
            } else if (
                event.getKeyCode() != 21
                    && event.getKeyCode() != 22
            ) {
                // 21/22 = D-pad left/right, swallowed below
                int keyCode = event.getKeyCode();
                Button confirm = this.confirmButton;
                DialogParams params = this.params;
                ListView listView = list;
                // 19/20 = D-pad up/down
                if (keyCode == 19 || event.getKeyCode() == 20) {
                    // Releases are consumed. Moves happen on the down event, repeats included.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                    boolean down = event.getKeyCode() == 20;
                    // -1 means no enabled item has been found yet.
                    int lastControllableIndex = -1;
                    if (confirm != null && confirm.hasFocus()) {
                        // Going up from the confirm button selects the last enabled item
                        if (!down) {
                            listView.requestFocus();
                            // After previous(), nextIndex() is the index of the element just
                            // returned. Example: with three items where only item 1 is enabled,
                            // the scan skips item 2, stops at item 1 and selects position 2. If
                            // every item is disabled the result is position 0, the header.
                            for (ListIterator it2 = params.items.listIterator(params.items.size());
                                 it2.hasPrevious();
                            ) {
                                if (!((ButtonItem) it2.previous()).disabled) {
                                    lastControllableIndex = it2.nextIndex();
                                    break;
                                }
                            }
                            listView.setSelection(lastControllableIndex + 1);
                            return true;
                        }
                        // Pressing down on the confirm button is consumed, so focus stays on the
                        // button.
                        return true;
                    }
                    View first = listView.getChildAt(0);
                    // The header is selected: scroll through it before moving into the items
                    if (listView.getSelectedItemPosition() == 0
                        && listView.getFirstVisiblePosition() == 0
                        && first != null
                    ) {
                        // Example: a list 500px high scrolls 300px per step. At density 2 a 60px
                        // list gives 36px, which is raised to the 96px minimum.
                        int span = (int) (listView.getHeight() * 0.6f);
                        int minSpan = dpToPx(48);
                        if (span < minSpan) {
                            span = minSpan;
                        }
                        if (down && first.getBottom() > listView.getHeight()) {
                            // The scroll stops at the header's overflow, so it never passes the
                            // header's bottom.
                            listView.scrollListBy(Math.min(span, first.getBottom() - listView.getHeight()));
                            return true;
                        }
                        if (down) {
                            int firstEnabled = -1;
                            int index = 0;
                            for (Object item : params.items) {
                                if (!((ButtonItem) item).disabled) {
                                    firstEnabled = index;
                                    break;
                                }
                                index++;
                            }
                            // Adding 1 turns the item index into a list position. When every item
                            // is disabled, focus jumps to the confirm button if there is one;
                            // either way the key is consumed.
                            if (firstEnabled >= 0) {
                                listView.setSelection(firstEnabled + 1);
                                return true;
                            }
                            if (confirm != null) {
                                confirm.requestFocusFromTouch();
                                return true;
                            }
                            return true;
                        }
                        // Scrolls back up until the header's top is no longer hidden above the top
                        // padding.
                        if (!down && first.getTop() < listView.getPaddingTop()) {
                            listView.scrollListBy(-Math.min(span, listView.getPaddingTop() - first.getTop()));
                            return true;
                        }
                    }
                    int firstControllableIndex = -1;
                    int position = 0;
                    for (Object item : params.items) {
                        if (!((ButtonItem) item).disabled) {
                            firstControllableIndex = position;
                            break;
                        }
                        position++;
                    }
                    // Going up from the first enabled item shows the header again
                    if (
                        !down
                            && listView.getSelectedItemPosition() == firstControllableIndex + 1
                    ) {
                        // Selects the header and places it flush with the top of the list.
                        listView.setSelectionFromTop(0, 0);
                        return true;
                    }
                    for (ListIterator it = params.items.listIterator(params.items.size()); it.hasPrevious();) {
                        if (!((ButtonItem) it.previous()).disabled) {
                            lastControllableIndex = it.nextIndex();
                            break;
                        }
                    }
                    // Going down from the last enabled item moves to the confirm button
                    if (
                        down
                            && listView.getSelectedItemPosition() == lastControllableIndex + 1
                            && confirm != null
                    ) {
                        confirm.requestFocus();
                        return true;
                    }
                }
                // D-pad center, Enter, numpad Enter and Space activate the selection
                if (!CollectionsKt.listOf(new Integer[]{23, 66, 160, 62}).contains(event.getKeyCode())) {
                    return super.dispatchKeyEvent(event);
                }
                int index;
                if (confirm != null && confirm.hasFocus()) {
                    // Integer.MAX_VALUE marks the confirm button as the target and cannot clash
                    // with any list position.
                    index = Integer.MAX_VALUE;
                } else {
                    index = listView.getSelectedItemPosition();
                }
                int action = event.getAction();
                TaggedHolder3 state = touchState;
                if (action == KeyEvent.ACTION_DOWN) {
                    // Only the first down event records a press. Repeats, and presses with no
                    // selected view, reach the final return true and are consumed.
                    if (event.getRepeatCount() <= 0) {
                        state.value = new KeyPressKey(
                                event.getDownTime(),
                                event.getKeyCode(),
                                event.getDeviceId(),
                                index
                        );
                        View sv = listView.getSelectedView();
                        if (sv != null) {
                            sv.setPressed(true);
                            return true;
                        }
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    View sv = listView.getSelectedView();
                    if (sv != null) {
                        sv.setPressed(false);
                    }
                    // Only a release that matches the recorded press activates
                    boolean results_are_defined = event.isCanceled();
                    KeyPressKey fkfg = (KeyPressKey) state.value;
                    state.value = null;
                    if (
                        !results_are_defined
                            && fkfg != null
                            && fkfg.equals(new KeyPressKey(
                                event.getDownTime(),
                                event.getKeyCode(),
                                event.getDeviceId(),
                                index
                            ))
                    ) {
                        if (index == Integer.MAX_VALUE) {
                            if (confirm != null) {
                                confirm.performClick();
                                return true;
                            }
                        } else if (index > 0) {
                            int size = params.items.size();
                            int list_idx = index - 1;
                            if (
                                list_idx >= 0
                                    && list_idx < size
                                    && !((ButtonItem) params.items.get(list_idx)).disabled
                            ) {
                                dismissWithResult(list_idx);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final void cancel() {
        // A dialog that is not cancelable ignores cancel entirely; otherwise the result is -1.
        if (params.cancelable) {
            dismissWithResult(-1);
        }
    }

    @Override
    public final void dismiss() {
        // Every platform dismiss goes through the result logic and exit animation with result -1;
        // the window itself is closed by calls to super.dismiss elsewhere in this class.
        dismissWithResult(-1);
    }

    /**
     * Only the first call with no stored result takes effect. The list and button are disabled so
     * that nothing can be activated while the exit animation runs.
     */
    public final void dismissWithResult(int result) {
        if (! dismissing) {
            DialogResult holder = this.resultHolder;
            if ((Integer) holder.result == null && ! holder.delivered) {
                holder.result = result;
                dismissing = true;

                list.setEnabled(false);
                Button confirm = this.confirmButton;
                if (confirm != null) {
                    confirm.setEnabled(false);
                }
                animateDismiss(false);
            }
        }
    }

    public final void forceDismiss() {
        dismissing = true;
        DialogResult holder = this.resultHolder;
        if ((Integer) holder.result == null && !holder.delivered) {
            // An existing result is kept; -1 is stored only when none was recorded yet.
            holder.result = -1;
        }
        Animator running = animator;
        if (running != null) {
            // Listeners are removed before the cancel, so the listeners added in animateDismiss
            // are not notified of this cancellation.
            running.removeAllListeners();
        }
        ValueAnimator runningAnimator = animator;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        animator = null;
        // super.dismiss skips this class's dismiss override and closes the window at once.
        super.dismiss();
    }

    /**
     * Runs the entry animation when entering is true and the exit animation otherwise.
     */
    public final void animateDismiss(boolean entering) {
        ValueAnimator previous = animator;
        if (previous != null) {
            previous.cancel();
        }
        boolean affectslayout = areAnimationsEnabled();
        // With animations off, the final shown state is applied at once: the scrim and an
        // untransformed panel. An exit then closes the window straight away.
        if (!affectslayout) {
            // No animation: jump straight to the final state
            int end_color = Color.argb(110, 0, 0, 0);
            root.setBackgroundColor(end_color);
            panel.setAlpha(1f);
            panel.setTranslationX(0f);
            panel.setTranslationY(0f);
            panel.setScaleX(1f);
            panel.setScaleY(1f);
            if (!entering) {
                super.dismiss();
            }
            return;
        }
        // Entry runs from 0 to 1 over 260 ms; exit runs from the current progress to 0 over 140
        // ms. Example: an exit at progress 0.5 runs from 0.5 to 0, still over 140 ms.
        ValueAnimator anim = ValueAnimator.ofFloat(entering ? 0f : progress, entering ? 1f : 0f);
        anim.setDuration(entering ? 260L : 140L);
        anim.setInterpolator(new PathInterpolator(0.2f, 0.8f, 0.2f, 1f));
        anim.addUpdateListener(new AnimationUpdateListener(this, 2));
        if (!entering) {
            // Only the exit animation gets this completion listener.
            anim.addListener(new Sensor(this, 3));
        }
        anim.start();
        // Stored so that a later animateDismiss or forceDismiss can cancel it.
        animator = anim;
    }

    /**
     * Restyles only the visible rows. The header child is a LinearLayout rather than a Button, so
     * it is skipped, and an index with no item from ListUtils.getOrNull is skipped too. A row
     * counts as focused only while the list has focus and that row's position is selected.
     */
    public static final void updateButtonStates(OptionDialog dialog) {
        ListView listcont = dialog.list;
        int childCount = listcont.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Adapter positions are shifted by one for the header
            int position = listcont.getFirstVisiblePosition() + i;
            int itemIndex = position - 1;
            View listc1namest = listcont.getChildAt(i);
            Button entry;
            if (listc1namest instanceof Button) {
                entry = (Button) listc1namest;
            } else {
                entry = null;
            }
            if (entry != null) {
                ButtonItem item = (ButtonItem) ListUtils.getOrNull(itemIndex, dialog.params.items);
                if (item != null) {
                    dialog.styleButton(
                        entry,
                        item,
                        listcont.hasFocus() && listcont.getSelectedItemPosition() == position,
                        false
                    );
                }
            }
        }
    }

    public static final void finishDismiss(OptionDialog dialog) {
        // A static route to Dialog.dismiss that skips this class's dismiss override.
        dialog.superDismiss();
    }

    /**
     * Colours one item button. Focused or active wins (accent background), then checked (a tinted
     * background), then the pressed or outlined surface colour, and otherwise the plain
     * background.
     */
    public final void styleButton(
        Button keyboardls,
        ButtonItem item,
        boolean focused,
        boolean pressed
    ) {
        boolean bad_state = focused || item.active;
        boolean good_state = item.checked && ! bad_state;
        DialogParams params = this.params;
        DialogColors colors = this.colors;
        int bg;
        if (bad_state) {
            bg = colors.accent;
        } else if (good_state) {
            // Background with a light tint of the accent colour
            int base = colors.background;
            int tint = colors.accent;
            // Each channel is 88% background plus 12% accent. Example: a white background and
            // accent (0,100,200) give (224,236,248).
            float xf = Color.red(base) * 0.88f;
            int red = MathKt.roundToInt(Color.red(tint) * 0.12f + xf);
            float yf = Color.green(base) * 0.88f;
            int green = MathKt.roundToInt(Color.green(tint) * 0.12f + yf);
            float zf = Color.blue(base) * 0.88f;
            bg = Color.rgb(red, green, MathKt.roundToInt(Color.blue(tint) * 0.12f + zf));
        } else if (
            ! pressed
                && ! params.outlined
        ) {
            bg = colors.background;
        } else {
            bg = colors.surface;
        }
        keyboardls.setBackground(createRoundedBackground(
            bg,
            14,
            focused ? colors.highlight : params.outlined && ! bad_state ? colors.border : bg
        ));
        keyboardls.setTextColor(
            bad_state ? colors.onAccent
                : item.warning ? colors.warningText
                : good_state ? colors.highlight
                : colors.text
        );
        // The text is rebuilt only for items with a detail; when the detail is empty the existing
        // text is left alone.
        if (item.detail.length() > 0) {
            SpannableString ss = (SpannableString) buildLabel(item);
            if (bad_state) {
                // This span is laid over the secondary-colour span from buildLabel, so the detail
                // line turns the accent foreground colour too.
                ss.setSpan(
                    new ForegroundColorSpan(colors.onAccent),
                    StringsKt.indexOf(ss, '\n', 0, false) + 1,
                    ss.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            keyboardls.setText(ss);
        }
        // The constructor sizes the large list padding to leave room for this 1.025 focus scale.
        float zoom = focused ? 1.025f : 1f;
        // Any running scale animation is cancelled first. The scale then animates only if
        // animations are on and it differs from the target; otherwise it is set directly.
        keyboardls.animate().cancel();
        if (areAnimationsEnabled()
            && (keyboardls.getScaleX() != zoom || keyboardls.getScaleY() != zoom)) {
            keyboardls.animate().scaleX(zoom).scaleY(zoom).setDuration(140L).start();
            return;
        }
        keyboardls.setScaleX(zoom);
        keyboardls.setScaleY(zoom);
    }

    /**
     * The radius is given in dp and converted. A non-null border adds a 1dp stroke.
     */
    public final GradientDrawable createRoundedBackground(
        int fill,
        int radius_dp,
        Integer border_c
    ) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(dpToPx(radius_dp));

        if (border_c != null) {
            drawable.setStroke(dpToPx(1), border_c.intValue());
        }
        return drawable;
    }

    public final boolean areAnimationsEnabled() {
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 on, the platform reports this directly. Before that, the global animator
            // duration scale (default 1) is read, and a scale of 0 means animations are off.
            return ValueAnimator.areAnimatorsEnabled();
        } else {
            float scale = Settings.Global.getFloat(
                activity.getContentResolver(),
                "animator_duration_scale",
                1f
            );
            return scale > 0f;
        }
    }

    public final int dpToPx(int dp) {
        // Example: 12dp at density 2.75 is 33px.
        return MathKt.roundToInt((float) dp * density);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Drop any pending key press when the window loses focus
        if (!hasFocus) {
            // Clearing the recorded press means a release that arrives after focus returns cannot
            // activate anything.
            touchState.value = null;
            list.setPressed(false);
            View selected = list.getSelectedView();
            if (selected != null) {
                selected.setPressed(false);
            }
            Button confirm = this.confirmButton;
            if (confirm != null) {
                confirm.setPressed(false);
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void superDismiss() {
        // Lets the static finishDismiss reach Dialog.dismiss while skipping this class's override.
        super.dismiss();
    }

}
