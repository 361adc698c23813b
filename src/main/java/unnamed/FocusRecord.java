package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One space press that MainActivity re-sends to a focused TV menu view as DPAD_CENTER: the press
 * (device and down time), the view it went to and that view's menu tag. MultiHandler keeps it in
 * second while the press lasts; released is set once the press is let go, after which no more
 * events are sent to the view.
 */
public final class FocusRecord {
    public final int deviceId;
    public final long downTime;
    public final WeakReference<View> viewRef;
    public final String tag;
    public boolean released;

    public FocusRecord(int deviceId, long downTime, WeakReference<View> viewRef, String tag) {
        this.deviceId = deviceId;
        this.downTime = downTime;
        this.viewRef = viewRef;
        this.tag = tag;
    }
}
