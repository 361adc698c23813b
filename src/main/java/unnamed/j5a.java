package unnamed;

import org.json.JSONObject;

/**
 * Builds settings from a settings JSON document.
 */
public interface j5a {
    /**
     * The settings that the JSON describes, with an expiry counted from the clock's time.
     */
    d5a h(dya dyaVar, JSONObject jSONObject);
}
