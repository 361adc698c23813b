/*
 * Tints a drawable from the host's ColorStateList, choosing the colour that matches the host's
 * current drawable state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class TintApplier {
    public TintSource tintSource;
    public final TintHost host;

    public TintApplier(TintHost host) {
        this.host = host;
    }

    public final void applyTint(Drawable drawable) {
        TintHost host = this.host;
        ColorStateList colorStateList = host.tintList;
        if (colorStateList != null) {
            // A state with no entry in the list falls back to the default colour; a null list
            // leaves the drawable untouched.
            drawable.setTint(colorStateList.getColorForState(host.drawableState, colorStateList.getDefaultColor()));
        }
    }
}
