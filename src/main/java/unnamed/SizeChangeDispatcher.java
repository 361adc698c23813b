/*
 * Turns pairs of ints for a ReactEditText into ReactTextInputSelectionEvents, sending one only
 * when the sorted pair differs from the last. The constructor resolves the view's ReactContext
 * once and keeps its event dispatcher and a tag from it; dispatchSizeChanged sorts its inputs,
 * compares them with lastMin and lastMax, dispatches, then records them.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.textinput.ReactEditText;
import com.facebook.react.views.textinput.ReactTextInputSelectionEvent;

/**
 * Sends a selection event for the text input whenever its selection changes: the two ends, the
 * smaller first.
 */
public final class SizeChangeDispatcher implements SizeObserver,
                                    BoundsObserver,
                                    ViewObserver {
    public final ReactEditText view;
    public final EventDispatcher dispatcher;
    public final int viewTag;

    /**
     * Both start at 0, so a first call with 0 and 0 sends nothing.
     */
    public int lastMin = 0;
    public int lastMax = 0;

    public SizeChangeDispatcher(ReactEditText view, int variance) {
        // All three branches do the same work, so variance does not change the result.
        switch (variance) {
            case 0:
                this.view = view;
                ReactContext reactContext = ReactHelpers.contextOf(view);
                this.dispatcher = ReactHelpers.dispatcherOf(reactContext);
                this.viewTag = ReactHelpers.tagOf(reactContext);
                break;
            case 1:
                this.view = view;
                ReactContext reactContext2 = ReactHelpers.contextOf(view);
                this.dispatcher = ReactHelpers.dispatcherOf(reactContext2);
                this.viewTag = ReactHelpers.tagOf(reactContext2);
                break;
            default:
                this.view = view;
                ReactContext reactContext3 = ReactHelpers.contextOf(view);
                this.dispatcher = ReactHelpers.dispatcherOf(reactContext3);
                this.viewTag = ReactHelpers.tagOf(reactContext3);
                break;
        }
    }

    public void dispatchSizeChanged(int w, int h) {
        // Sorting makes 7,3 and 3,7 the same pair, min 3 and max 7.
        int min = (int) Math.min((double) w, (double) h);
        int max = (int) Math.max((double) w, (double) h);
        if (lastMin == min && lastMax == max)
            return;

        EventDispatcher dispatcher = this.dispatcher;
        // Without a dispatcher nothing is sent, but the pair is still recorded below.
        if (dispatcher != null)
            dispatcher.dispatchEvent(new ReactTextInputSelectionEvent(viewTag, view.getId(), min, max));

        lastMin = min;
        lastMax = max;
    }
}
