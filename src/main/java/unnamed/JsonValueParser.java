package unnamed;

import org.json.JSONObject;

/** Builds a value from its JSON form. */
public interface JsonValueParser {
    Object parseValue(JSONObject object);
}
