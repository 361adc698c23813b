package unnamed;

import org.json.JSONObject;

/** A key read from its JSON form; the object is kept as it came. */
public final class JsonKey {
    public final JSONObject json;

    public JsonKey(JSONObject json) {
        this.json = json;
    }
}
