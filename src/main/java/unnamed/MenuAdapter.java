/*
 * Adapts one of two row sources to a list view. Every lookup reads dialog.items again, so the
 * adapter switches to the live rows as soon as the dialog sets that list, and it uses buttonItems
 * while that list is null. getView builds or reuses a two-level row, a rule above a horizontal
 * icon-and-label line. It then restyles every part from the current entry, so a recycled row keeps
 * nothing from its earlier position. isEnabled tests entries the same way getView does, which
 * keeps headings and disabled items from being chosen.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of a PopupMenuDialog: the live rows in dialog.items when the menu has them, otherwise
 * the fixed buttonItems. A row is a rule (shown above a live row that starts a section), then an
 * icon from the dialog's icon font (live rows with a glyph) and the label, with the detail on a
 * smaller second line. Text is in the content colour, warning rows in warningColor, checked rows
 * get a check mark, disabled rows are faded, and section headings are small, bold and not
 * choosable. With a title the labels line up with it.
 */
public final class MenuAdapter extends BaseAdapter {
    public final PopupMenuDialog dialog;
    public final List buttonItems;
    public final MenuListView listView;
    public final int warningColor;
    public final int contentColor;
    public final String title;

    public MenuAdapter(PopupMenuDialog dialog, List buttonItems, MenuListView listView, int warningColor, int contentColor, String title) {
        this.dialog = dialog;
        this.buttonItems = buttonItems;
        this.listView = listView;
        this.warningColor = warningColor;
        this.contentColor = contentColor;
        this.title = title;
    }

    @Override
    public int getCount() {
        List rows = dialog.items;
        return rows != null ? rows.size() : buttonItems.size();
    }

    @Override
    public Object getItem(int position) {
        List rows = dialog.items;
        return rows != null ? rows.get(position) : buttonItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list view ask isEnabled for each row, which is how headings
        // and disabled rows refuse clicks.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object entry = getItem(position);
        if (entry instanceof LiveMenuRow) {
            LiveMenuRow row = (LiveMenuRow) entry;
            return !row.isHeader && !row.item.disabled;
        }
        // Entries that are not LiveMenuRow must be ButtonItem, or this cast throws
        // ClassCastException.
        return !((ButtonItem) entry).disabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupMenuDialog dialog = this.dialog;
        LinearLayout container;
        View rule;
        TextView icon;
        TextView label;
        // A view is reused only if it has this shape, a LinearLayout with exactly two children.
        // Its children are read by position, so the build order below must stay the same.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
            container = (LinearLayout) convertView;
            rule = container.getChildAt(0);
            LinearLayout line = (LinearLayout) container.getChildAt(1);
            icon = (TextView) line.getChildAt(0);
            label = (TextView) line.getChildAt(1);
        } else {
            container = new LinearLayout(parent.getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            rule = new View(parent.getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the rule spans the width at 1 dp tall,
            // inset 8 dp at each side and 4 dp above and below.
            LinearLayout.LayoutParams ruleParams = new LinearLayout.LayoutParams(-1, dialog.dpToPx(1));
            ruleParams.setMargins(dialog.dpToPx(8), dialog.dpToPx(4), dialog.dpToPx(8), dialog.dpToPx(4));
            container.addView(rule, ruleParams);
            LinearLayout line = new LinearLayout(parent.getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            // The start padding is 14 dp with a title and 12 dp without; title is final, so every
            // recycled row has the same padding.
            int start = dialog.dpToPx(TextUtils.isEmpty(title) ? 12 : 14);
            line.setPadding(start, dialog.dpToPx(10), dialog.dpToPx(12), dialog.dpToPx(10));
            icon = new TextView(parent.getContext());
            icon.setTextSize(18f);
            icon.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dialog.dpToPx(24), -2);
            iconParams.setMarginEnd(dialog.dpToPx(10));
            line.addView(icon, iconParams);
            label = new TextView(parent.getContext());
            // Zero width with weight 1 gives the label all the space left after the 24 dp icon and
            // its 10 dp margin.
            line.addView(label, new LinearLayout.LayoutParams(0, -2, 1f));
            container.addView(line, new LinearLayout.LayoutParams(-1, -2));
        }
        Object entry = getItem(position);
        ButtonItem item;
        boolean heading = false;
        boolean sectionStart = false;
        // Button items keep these defaults: no heading, no rule and no icon.
        int glyph = 0;
        if (entry instanceof LiveMenuRow) {
            LiveMenuRow row = (LiveMenuRow) entry;
            item = row.item;
            heading = row.isHeader;
            // The first row needs no rule above it.
            sectionStart = row.sectionStart && position > 0;
            glyph = row.glyph;
        } else {
            item = (ButtonItem) entry;
        }
        // The rule takes the colour of the dialog's stroke paint, which is read again on every
        // bind.
        rule.setBackgroundColor(dialog.strokePaint.getColor());
        rule.setVisibility(sectionStart ? View.VISIBLE : View.GONE);
        Typeface iconTypeface = dialog.iconTypeface;
        if (iconTypeface != null && glyph != 0) {
            icon.setTypeface(iconTypeface);
            // The glyph is a code point, so Character.toChars gives one char, or a surrogate pair
            // for a value above 0xFFFF.
            icon.setText(new String(Character.toChars(glyph)));
            icon.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text and hiding the icon resets a recycled row that showed an icon
            // before.
            icon.setText("");
            icon.setVisibility(View.GONE);
        }
        // Example: a checked item labelled Sort shows the check mark, two spaces, then Sort.
        String text = item.checked ? "\u2713  " + item.label : item.label;
        if (item.detail.length() > 0) {
            SpannableString spannable = new SpannableString(text + "\n" + item.detail);
            // The span starts after text and its newline, so only the detail line shrinks to 80%;
            // for text "Sort" it runs from index 5 to the end. The detail must not be null.
            spannable.setSpan(new RelativeSizeSpan(0.8f), text.length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            label.setText(spannable);
        } else {
            label.setText(text);
        }
        label.setTextSize(heading ? 12f : 15f);
        // The style is set on every bind from the label's current face, so a reused heading row
        // goes back to normal weight.
        label.setTypeface(Typeface.create(label.getTypeface(), heading ? Typeface.BOLD : Typeface.NORMAL));
        int color = item.warning ? warningColor : contentColor;
        label.setTextColor(color);
        icon.setTextColor(color);
        // Disabled wins over heading: a disabled heading is drawn at 0.4, an enabled heading at
        // 0.7, and every other row fully opaque.
        float alpha = item.disabled ? 0.4f : heading ? 0.7f : 1f;
        label.setAlpha(alpha);
        icon.setAlpha(alpha);
        return container;
    }
}
