package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Describes a referenced view for logs: its class and id, or that it has been collected.
 */
public final class ViewInfo {
    private ViewInfo() {
    }

    public static String describe(ViewRef ref) {
        TextView view = ref.viewReference.get();
        if (view == null) {
            return "TextView(released)";
        }
        int id = view.getId();
        String idText = id == View.NO_ID ? "no-id" : "0x" + Integer.toHexString(id);
        return view.getClass().getSimpleName() + "(" + idText + ", attached=" + view.isAttachedToWindow() + ")";
    }
}
