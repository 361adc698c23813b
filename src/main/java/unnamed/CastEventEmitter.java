/*
 * Turns Chromecast callbacks into React Native events that are emitted through the shared
 * CastModule. onTracksJson, onError, onMediaProgress and onMediaStateChanged first check that the
 * module's session has Chromecast as its active protocol, and they drop the callback otherwise.
 * onConnectionChanged instead asks the session to update its connection state, and stops if that
 * update returns false. onTracksJson can also move the module's AccessGuard deadline earlier
 * before it forwards the raw string. Every payload is built with Arguments.createMap and handed to
 * CastModule.emit under a fixed event name.
 */
package unnamed;

import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.cast.CastModule;

import org.json.JSONObject;

public final class CastEventEmitter {
    public final CastModule module;

    public CastEventEmitter(CastModule castModule) {
        this.module = castModule;
    }

    // Also applies cast access updates carried in the payload before forwarding it.
    public final void onTracksJson(String str) {
        // Throws a NullPointerException on a null payload before any other work is done.
        str.getClass();
        CastModule castModule = this.module;
        if (!castModule.session.isActive(DeviceProtocol.CHROMECAST)) {
            return;
        }
        AccessGuard guard = castModule.accessGuard;
        guard.getClass();
        Object parsed;
        // A parse failure is caught and wrapped in a ResultFailure rather than thrown. Malformed
        // JSON therefore skips the access handling but is still forwarded as CastAudioTracks
        // below.
        try {
            parsed = new JSONObject(str);
        } catch (Throwable th) {
            parsed = new ResultFailure(th);
        }
        JSONObject jSONObject = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
        if (jSONObject != null) {
            String type = jSONObject.optString("type");
            String sessionId = guard.sessionId;
            // The payload is applied only when its type is castAccess and its sessionId matches
            // the guard's current sessionId, which must be non-null. Any other payload is only
            // forwarded.
            if (ObjectEquality.areEqual(type, "castAccess") && sessionId != null && ObjectEquality.areEqual(jSONObject.optString("sessionId"), guard.sessionId)) {
                String state = jSONObject.optString("state");
                if (ObjectEquality.areEqual(state, "failed")) {
                    guard.onAccessFailed();
                } else {
                    Object remaining = jSONObject.opt("remainingMs");
                    Number number = null;
                    if (remaining instanceof Number) {
                        number = (Number) remaining;
                    }
                    // remainingMs must be a finite number in the range (0, 120000] ms, the state
                    // must be "active", and the guard must not be revoked. The Math.abs(...) <=
                    // Double.MAX_VALUE test rejects NaN and both infinities.
                    if (number != null && ObjectEquality.areEqual(state, "active") && !guard.revoked && Math.abs(number.doubleValue()) <= Double.MAX_VALUE && number.doubleValue() > 0.0d && number.doubleValue() <= 120000.0d) {
                        // The deadline can only move earlier. Example: elapsedRealtime is
                        // 1,000,000 and remainingMs is 30000, giving 1,030,000. A current deadline
                        // of 1,050,000 becomes 1,030,000, while a current deadline of 1,020,000
                        // stays as it is. longValue drops any fractional milliseconds.
                        guard.deadlineMs = Math.min(guard.deadlineMs, SystemClock.elapsedRealtime() + number.longValue());
                        guard.warningShown = false;
                        guard.reschedule();
                    }
                }
            }
        }
        // This runs whether or not the access update was applied, so listeners always get the raw
        // JSON.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("tracksJson", str);
        castModule.emit("CastAudioTracks", writableMap);
    }

    public final void onConnectionChanged(String str, UnifiedDevice unifiedDevice) {
        CastModule castModule = this.module;
        boolean connected;
        // The state counts as connected only when it is exactly "connected" and a device is given,
        // so "connected" with a null device counts as not connected. The separate "disconnected"
        // flag lets the session tell an explicit disconnect apart from other states.
        if (str.equals("connected") && unifiedDevice != null) {
            connected = true;
        } else {
            connected = false;
        }
        if (!castModule.session.updateConnection(DeviceProtocol.CHROMECAST, connected, str.equals("disconnected"))) {
            return;
        }
        if (connected) {
            CastModule target = this.module;
            String deviceId = null;
            if (unifiedDevice != null) {
                deviceId = unifiedDevice.deviceId;
            }
            target.activeDeviceId = deviceId;
        } else if (str.equals("disconnected") && this.module.session.activeProtocol == null) {
            this.module.activeDeviceId = null;
        }
        CastModule emitter = this.module;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("state", str);
        // The "device" key is always present, and it holds null when no device is given.
        if (unifiedDevice != null) {
            writableMap.putMap("device", unifiedDevice.toWritableMap());
        } else {
            writableMap.putNull("device");
        }
        emitter.emit("CastConnectionChanged", writableMap);
    }

    public final void onError(int code, String message) {
        CastModule castModule = this.module;
        if (!castModule.session.isActive(DeviceProtocol.CHROMECAST)) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("code", code);
        writableMap.putString("message", message);
        castModule.emit("CastError", writableMap);
    }

    public final void onMediaProgress(long positionMs, long durationMs) {
        CastModule castModule = this.module;
        if (!castModule.session.isActive(DeviceProtocol.CHROMECAST)) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        // The long millisecond values are stored as doubles, which are exact up to 2^53.
        writableMap.putDouble("positionMs", positionMs);
        writableMap.putDouble("durationMs", durationMs);
        castModule.emit("CastMediaProgress", writableMap);
    }

    public final void onMediaStateChanged(String state) {
        CastModule castModule = this.module;
        if (!castModule.session.isActive(DeviceProtocol.CHROMECAST)) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("state", state);
        castModule.emit("CastMediaStateChanged", writableMap);
    }
}
