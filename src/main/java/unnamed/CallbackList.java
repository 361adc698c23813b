package unnamed;

import androidx.collection.ArrayMap;

/** A small map kept in arrays (androidx's ArrayMap), started with the given capacity. */
public class CallbackList extends ArrayMap<Object, Object> {
    public CallbackList(int capacity) {
        super(capacity);
    }
}
