package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The Android view that hosts a tree of layout nodes and owns the services the tree uses. */
public abstract class OwnerView extends ViewGroup {
    public OwnerView(Context context) {
        super(context);
    }

    /** The helper that reports this view's content to content capture and translation. */
    public abstract ContentCaptureHelper getContentCaptureManager$ui();

    /** The scope the root's children are placed in when no modifier gives one. */
    public abstract PlacementScope getPlacementScope();
}
