package unnamed;

import java.util.function.Consumer;

/**
 * Follows the system's cross-window blur switch: the popup's blur and fill are set again each
 * time it changes.
 */
public final class BlurChangeListener implements Consumer<Boolean> {
    public final PopupMenuDialog dialog;
    public final int kind;

    public BlurChangeListener(PopupMenuDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean enabled) {
        dialog.applyWindowBlur(enabled);
    }
}
