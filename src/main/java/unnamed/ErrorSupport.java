package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Turns the parts of an error answer into codes and plain Java values. */
public final class ErrorSupport {
    public static ErrorCode fromHttpStatus(int status) {
        return ErrorCode.Companion.fromHttpStatus(status);
    }

    /** JSON objects become maps, arrays lists, JSON null null; other values stay as they are. */
    public static Object parseError(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, parseError(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(parseError(array.opt(i)));
            }
            return list;
        }
        return value;
    }
}
