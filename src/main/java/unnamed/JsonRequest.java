package unnamed;

import org.json.JSONException;

/** A request body that writes itself out as a JSON string. */
public interface JsonRequest {
    String toJson() throws JSONException;
}
