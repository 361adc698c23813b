package unnamed;

import org.json.JSONObject;

/** Converts values to and from JSON objects. */
public interface JsonConverter {
    Object fromJson(JSONObject object);

    JSONObject toJson(Object value);
}
