/*
 * Sends one view's command text to JS as the topCommand event, addressed by surface and view id.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/** "topCommand": a view's long-press command, sent to JS with the command text. */
public final class CommandEvent extends Event<CommandEvent> {
    public final int kind;
    public final String command;

    public CommandEvent(int surfaceId, int viewId, int kind, String command) {
        super(surfaceId, viewId);
        this.kind = kind;
        this.command = command;
    }

    @Override
    public String getEventName() {
        return "topCommand";
    }

    @Override
    protected WritableMap getEventData() {
        // The payload holds only the command string; kind is kept on the event but not sent.
        WritableMap data = Arguments.createMap();
        data.putString("command", command);
        return data;
    }
}
