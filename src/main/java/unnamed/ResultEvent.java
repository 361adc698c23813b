/*
 * Builds the bridge event that answers an earlier request, tagged with its requestId. The kind
 * field alone picks both the event name and how the payload fills the map. Kind 0 writes a
 * CaretRect into the map, and every other kind adds a markdown string.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.swmansion.enriched.markdown.input.model.CaretRect;

public final class ResultEvent extends ChannelEvent {
    public final int kind;
    public final int requestId;
    public final  Object payload;
    @Override
    public final WritableMap getEventData() {
        switch (this.kind) {
            case 0: {
                WritableMap caretMap = Arguments.createMap();
                caretMap.putInt("requestId", this.requestId);
                // When kind is 0 the payload must be a CaretRect, or this cast throws
                // ClassCastException.
                CaretRect resultBundle = (CaretRect)this.payload;
                resultBundle.putInto(caretMap);
                return caretMap;
            }
            default: {
                WritableMap markdownMap = Arguments.createMap();
                markdownMap.putInt("requestId", this.requestId);
                // Any kind other than 0 lands here, so the payload must then be a String.
                String markdown = (String)this.payload;
                markdownMap.putString("markdown", markdown);
                return markdownMap;
            }
        }
    }

    @Override
    public final String getEventName() {
        // This uses the same kind switch as getEventData, so the name and the data always match: 0
        // with caret data, anything else with markdown.
        switch (this.kind) {
            case 0:
                return "onRequestCaretRectResult";
            default:
                return "onRequestMarkdownResult";
        }
    }

    public ResultEvent(Object payload, int dispatchId, int surfaceId, int requestId, int kind) {
        super(dispatchId, surfaceId);
        this.kind = kind;
        this.requestId = requestId;
        this.payload = payload;
    }
}
