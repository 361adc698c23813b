/*
 * React Native event sent from a web view. One class covers many event kinds, picked by an integer
 * variant. The constructors set the variant and payload, and variant 12 also writes default
 * navigation fields into the map. getEventName maps variants to names. Coalescing, event data and
 * dispatch are overridden for most variants and left to the base ChannelEvent for the rest,
 * variant 1 in particular.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public final class WebViewEvent extends ChannelEvent {
    // Selects which event this instance represents; see getEventName()
    public final int variant;
    public final WritableMap eventData;

    public WebViewEvent(int viewId, int actionType, WritableMap data) {
        super(viewId, actionType);
        // Fixed at variant 0, the native event, with an action type passed to the base.
        this.variant = 0;
        this.eventData = data;
    }

    public WebViewEvent(int viewId, WritableMap data, int variant) {
        super(viewId);
        this.variant = variant;
        // Variant 12 writes navigationType "other" and isTopFrame true into the caller's own map,
        // which this event then holds. A null map throws at putString.
        if (variant == 12) {
            this.eventData = data;
            data.putString("navigationType", "other");
            data.putBoolean("isTopFrame", true);
        } else {
            // Other variants reject a null map with NullPointerException before storing it.
            data.getClass();
            this.eventData = data;
        }
    }

    public WebViewEvent(int viewId, WritableMap data, int variant, boolean unused) {
        // Stores the map as given, with no null check and no added fields, for any variant.
        super(viewId);
        this.variant = variant;
        this.eventData = data;
    }

    public WebViewEvent(WritableMap data, int viewId, int actionType) {
        super(viewId, actionType);
        // Fixed at variant 1, which names the accessibility action event.
        this.variant = 1;
        this.eventData = data;
    }

    @Override
    public final String getEventName() {
        // Values outside 0 to 11, including 12 and any unknown value, all name
        // topShouldStartLoadWithRequest.
        switch (this.variant) {
            case 0: return "topNativeEvent";
            case 1: return "topAccessibilityAction";
            case 2: return "topLoadingSubResourceError";
            case 3: return "topCustomMenuSelection";
            case 4: return "topHttpError";
            case 5: return "topLoadingError";
            case 6: return "topLoadingFinish";
            case 7: return "topLoadingProgress";
            case 8: return "topLoadingStart";
            case 9: return "topMessage";
            case 10: return "topOpenWindow";
            case 11: return "topRenderProcessGone";
            default: return "topShouldStartLoadWithRequest";
        }
    }

    @Override
    public short getCoalescingKey() {
        // Each listed variant returns key 0. Variant 1 and any value outside 0 to 12 use the base
        // key.
        switch (this.variant) {
            case 0: return 0;
            case 2: return 0;
            case 3: return 0;
            case 4: return 0;
            case 5: return 0;
            case 6: return 0;
            case 7: return 0;
            case 8: return 0;
            case 9: return 0;
            case 10: return 0;
            case 11: return 0;
            case 12: return 0;
            default: return super.getCoalescingKey();
        }
    }

    @Override
    public WritableMap getEventData() {
        // Only variants 0 and 1 expose the stored map here; the rest take the base data. dispatch
        // hands the field straight on for 2 to 12.
        switch (this.variant) {
            case 0: return this.eventData;
            case 1: return this.eventData;
            default: return super.getEventData();
        }
    }

    @Override
    public boolean canCoalesce() {
        // Variants 0 and 2 to 12 report false; variant 1 and unknown values defer to the base.
        switch (this.variant) {
            case 0: return false;
            case 2: return false;
            case 3: return false;
            case 4: return false;
            case 5: return false;
            case 6: return false;
            case 7: return false;
            case 8: return false;
            case 9: return false;
            case 10: return false;
            case 11: return false;
            case 12: return false;
            default: return super.canCoalesce();
        }
    }

    @Override
    public void dispatch(RCTEventEmitter emitter) {
        WritableMap data = this.eventData;
        // Variants 2 to 12 send eventData under the view tag. Variants 9 and 12 pass literal names
        // and the rest pass the compat name. Variants 0, 1 and unknown values use the base
        // dispatch.
        switch (this.variant) {
            case 2:
                // A null emitter throws NullPointerException before any event is sent.
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 3:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 4:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 5:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 6:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 7:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 8:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 9:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), "topMessage", data);
                return;
            case 10:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 11:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), internal_getEventNameCompat(), data);
                return;
            case 12:
                emitter.getClass();
                emitter.receiveEvent(getViewTag(), "topShouldStartLoadWithRequest", data);
                return;
            default:
                super.dispatch(emitter);
                return;
        }
    }
}
