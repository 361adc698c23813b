package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view hosting a semantics tree. Layout work is done by its delegate; after a pass it checks the
 * tree for changes and, while content capture is on, queues change events for them.
 */
public class ComposeHostView extends View {
    public final MeasureLayoutDelegate delegate = new MeasureLayoutDelegate();
    public final SemanticsOwner semanticsOwner;
    public final ContentCaptureTracker contentCapture;
    public boolean measureAndLayoutPosted;

    public ComposeHostView(Context context, SemanticsNode root) {
        super(context);
        this.semanticsOwner = new SemanticsOwner(root);
        this.contentCapture = new ContentCaptureTracker(this);
    }

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    public void measureAndLayout(boolean sendPointerUpdate) {
        delegate.measureAndLayout(sendPointerUpdate);
    }

    public void checkForSemanticsChanges() {
        if (contentCapture.isEnabled()) {
            contentCapture.sendChangeEvents(contentCapture.currentNodes());
            contentCapture.updateSnapshot();
        }
    }
}
