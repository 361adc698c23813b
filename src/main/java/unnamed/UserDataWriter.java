package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

/**
 * Turns a document's stored fields into the plain maps and lists handed to callers: nested maps
 * and lists are copied, so callers never change the stored document.
 */
public final class UserDataWriter {
    public final FirebaseFirestore firestore;
    public final int serverTimestampBehavior;

    public UserDataWriter(FirebaseFirestore firestore, int serverTimestampBehavior) {
        this.firestore = firestore;
        this.serverTimestampBehavior = serverTimestampBehavior;
    }

    public HashMap f(Map<String, Object> fields) {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            result.put(entry.getKey(), convert(entry.getValue()));
        }
        return result;
    }

    private Object convert(Object value) {
        if (value instanceof Map) {
            return f((Map<String, Object>) value);
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(convert(item));
            }
            return list;
        }
        return value;
    }
}
