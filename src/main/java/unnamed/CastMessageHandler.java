/*
 * Parses JSON messages that a Cast receiver sends and routes them to the session's module
 * callbacks, updating flags on the shared CastSessionManager along the way. Each payload is first
 * checked against the session's current media id and then dispatched by its "type" field. Any
 * exception from parsing or from a callback is caught and dropped, so a bad message is silently
 * ignored.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class CastMessageHandler implements Cast.MessageReceivedCallback {
    public final CastSessionManager session;

    public CastMessageHandler(CastSessionManager session) {
        this.session = session;
    }

    @Override
    public final void onMessageReceived(CastDevice device, String namespace, String payload) {
            CastSessionManager session = this.session;
            try {
                JSONObject msg = new JSONObject(payload);
                // Messages tagged with a different media id are dropped, which keeps updates for
                // other media away from the module; untagged messages pass through, as does every
                // message while the session has no media id.
                if (msg.has("mediaId")) {
                    String expected = session.mediaId;
                    if (expected != null) {
                        String incoming = msg.optString("mediaId");
                        if (!ObjectEquality.areEqual(incoming, expected)) {
                            return;
                        }
                    }
                }

                String type = msg.optString("type");
                if (ObjectEquality.areEqual(type, "accessCapabilities")) {
                    // This runs before the switch, so an accessCapabilities message both sets this
                    // flag and is forwarded below; for example, version 2 with localTrials true
                    // gives true, while version 1 gives false.
                    session.isSessionEnding = msg.optInt("version") == 2 && msg.optBoolean("localTrials");
                }

                switch (type) {
                    case "progress":
                        session.module.onMediaProgress(
                                msg.optLong("positionMs", 0L),
                                msg.optLong("durationMs", 0L));
                        break;
                    case "mediaState": {
                        String state = msg.optString("state", "");
                        if (state.length() > 0) {
                            // Any other non-empty state marks the receiver inactive, and an empty
                            // state leaves the flag unchanged.
                            session.isReceiverActive = state.equals("playing")
                                    || state.equals("paused")
                                    || state.equals("buffering")
                                    || state.equals("loading");
                            session.module.onMediaStateChanged(state);
                        }
                        long durationMs = msg.optLong("durationMs", 0L);
                        // A state message without a positive durationMs triggers no progress
                        // callback, since the duration defaults to 0.
                        if (durationMs > 0L) {
                            session.module.onMediaProgress(
                                    msg.optLong("positionMs", 0L),
                                    durationMs);
                        }
                        break;
                    }
                    case "error": {
                        // Missing fields fall back to code -1 and a generic message.
                        int code = msg.optInt("code", -1);
                        String errMsg = msg.optString("message", "Receiver error");
                        session.module.onError(code, errMsg);
                        break;
                    }
                    case "audioTracks":
                    case "textTracks":
                    case "textTrackAdded":
                    case "textTrackFailed":
                    case "trackSelectionResult":
                    case "castAccess":
                    case "accessCapabilities":
                        // The raw payload string is passed on, leaving parsing of these types to
                        // the module.
                        session.module.onTracksJson(payload);
                        break;
                    case "audioTrackSelected":
                        // Acknowledged but not forwarded.
                        break;
                    case "trace":
                        Pattern URL_RE = Pattern.compile("https?://[^\\s\"']+");
                        String scrubbed = URL_RE.matcher(payload).replaceAll("<url>");
                        Log.i("SeeClapCast", "[trace] " + scrubbed);

                }
            } catch (Exception ignored) {
            }
    }
}
