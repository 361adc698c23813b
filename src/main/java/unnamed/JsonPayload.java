package unnamed;

import org.json.JSONException;

/** Something sent as a JSON request body. */
public interface JsonPayload {
    String toJson() throws JSONException;
}
