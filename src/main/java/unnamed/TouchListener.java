package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Guards taps on a live menu whose rows can be replaced while a finger is down. The key of the row
 * under the finger is kept in pressedKey at the press; if the row under the finger on release has
 * another key (the rows changed) the release becomes a cancel, so the tap cannot choose a row the
 * user never pressed. A gesture that scrolled the list clicks nothing anyway and drops the key.
 */
public final class TouchListener implements View.OnTouchListener {
    public final ErrorHolder pressedKey;
    public final ScrollFlag scrolling;
    public final MenuListView listView;
    public final PopupMenuDialog dialog;

    public TouchListener(ErrorHolder pressedKey, ScrollFlag scrolling, MenuListView listView, PopupMenuDialog dialog) {
        this.pressedKey = pressedKey;
        this.scrolling = scrolling;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedKey.value = keyAt(event);
                return false;
            case MotionEvent.ACTION_UP: {
                Object pressed = pressedKey.value;
                pressedKey.value = null;
                if (scrolling.value || pressed == null) {
                    return false;
                }
                if (!pressed.equals(keyAt(event))) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                pressedKey.value = null;
                return false;
            default:
                return false;
        }
    }

    // The key of the live row under the event, or null over the header, padding or no row.
    private String keyAt(MotionEvent event) {
        List rows = dialog.items;
        if (rows == null) {
            return null;
        }
        int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
        int index = position - listView.getHeaderViewsCount();
        if (position < 0 || index < 0 || index >= rows.size()) {
            return null;
        }
        return ((LiveMenuRow) rows.get(index)).key;
    }
}
