package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/** Reads a mute reason from the ad's config. */
public final class MuteReasonParser {
    private MuteReasonParser() {
    }

    /** The reason described by json's "reason", or null when json is null or names none. */
    public static MuteReason parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        String description = json.optString("reason");
        return TextUtils.isEmpty(description) ? null : new MuteReason(description);
    }
}
