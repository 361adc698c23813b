package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

/**
 * The rows of an OptionDialog: one Button per item of params.items. The buttons take neither
 * focus nor clicks, so the list keeps selection and item clicks. hasChecked (some item is checked)
 * lines the labels up at the start so the check marks form a column; otherwise they are centred.
 */
public final class BaseAdapter2 extends BaseAdapter {
    public final OptionDialog dialog;
    public final boolean hasChecked;

    public BaseAdapter2(OptionDialog dialog, boolean hasChecked) {
        this.dialog = dialog;
        this.hasChecked = hasChecked;
    }

    @Override
    public int getCount() {
        return dialog.params.items.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.params.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !((ButtonItem) getItem(position)).disabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionDialog dialog = this.dialog;
        ButtonItem item = (ButtonItem) getItem(position);
        Button button;
        if (convertView instanceof Button) {
            button = (Button) convertView;
        } else {
            button = new Button(parent.getContext());
            button.setAllCaps(false);
            button.setFocusable(false);
            button.setClickable(false);
            button.setStateListAnimator(null);
            button.setElevation(0f);
            button.setTextSize(dialog.large ? 20f : 16f);
            button.setMinHeight(dialog.dpToPx(48));
            button.setPadding(dialog.dpToPx(14), dialog.dpToPx(10), dialog.dpToPx(14), dialog.dpToPx(10));
            button.setGravity(hasChecked ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            button.setLayoutParams(new ListView.LayoutParams(-1, -2));
        }
        button.setText(dialog.buildLabel(item));
        button.setEnabled(!item.disabled);
        button.setAlpha(item.disabled ? 0.45f : 1f);
        ListView list = dialog.list;
        // The list position is one past the item index because of the header.
        dialog.styleButton(button, item, list.hasFocus() && list.getSelectedItemPosition() == position + 1, false);
        return button;
    }
}
