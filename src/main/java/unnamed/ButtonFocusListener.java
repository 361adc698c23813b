package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Gives an OptionDialog's confirm button the focused look of a row while it has focus: accent
 * fill, highlight stroke, onAccent text and the 1.025 scale; without focus it goes back to the
 * surface fill (border stroke when outlined) and the plain text colour.
 */
public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Button button;
    public final OptionDialog dialog;

    public ButtonFocusListener(int kind, Button button, OptionDialog dialog) {
        this.kind = kind;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        OptionDialog dialog = this.dialog;
        DialogColors colors = dialog.colors;
        Button button = this.button;
        if (hasFocus) {
            button.setBackground(dialog.createRoundedBackground(colors.accent, 14, colors.highlight));
            button.setTextColor(colors.onAccent);
        } else {
            button.setBackground(dialog.createRoundedBackground(colors.surface, 14, dialog.params.outlined ? Integer.valueOf(colors.border) : null));
            button.setTextColor(colors.text);
        }
        float zoom = hasFocus ? 1.025f : 1f;
        button.animate().cancel();
        if (dialog.areAnimationsEnabled()) {
            button.animate().scaleX(zoom).scaleY(zoom).setDuration(140L).start();
        } else {
            button.setScaleX(zoom);
            button.setScaleY(zoom);
        }
    }
}
