package unnamed;

import android.content.res.ColorStateList;

/** A view's tint state: its tint list (null when untinted) and the drawable state to pick a color for. */
public class TintHost {
    public ColorStateList tintList;
    public int[] drawableState;
}
