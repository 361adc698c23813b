/*
 * Merges two FieldValues into one read-only, insertion-ordered map that an EventTarget can replay.
 * For single keys the second set's value overwrites the first. For repeated keys the second set's
 * values are appended after the first set's, and each list is then made unmodifiable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MergedValues extends EventSink {
    public final Map values;

    public MergedValues(FieldValues first, FieldValues second) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        mergeInto(linkedHashMap, first);
        mergeInto(linkedHashMap, second);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            FieldKey fieldKey = (FieldKey) entry.getKey();
            if (fieldKey.repeated) {
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        this.values = Collections.unmodifiableMap(linkedHashMap);
    }

    /**
     * Each value is cast to its key's type, so a mismatched value throws ClassCastException here.
     * A repeated key gets a fresh list the first time it is seen; for example, key r with 1 in the
     * first set and 2 in the second ends as [1, 2].
     */
    public static void mergeInto(LinkedHashMap linkedHashMap, FieldValues fieldSet) {
        for (int i = 0; i < fieldSet.size(); i++) {
            FieldKey key = fieldSet.keyAt(i);
            Object existing = linkedHashMap.get(key);
            boolean repeated = key.repeated;
            Class type = key.type;
            if (repeated) {
                List list = (List) existing;
                if (list == null) {
                    list = new ArrayList();
                    linkedHashMap.put(key, list);
                }
                list.add(type.cast(fieldSet.valueAt(i)));
            } else {
                linkedHashMap.put(key, type.cast(fieldSet.valueAt(i)));
            }
        }
    }

    /**
     * Repeated keys are written once, with an iterator over their whole list; single keys are
     * written with their one value. Keys go out in insertion order.
     */
    @Override
    public final void dispatch(EventTarget eventTarget, EventPayload eventPayload) {
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            FieldKey fieldKey = (FieldKey) entry.getKey();
            Object value = entry.getValue();
            if (fieldKey.repeated) {
                List list = (List) value;
                eventTarget.writeAll(fieldKey, list.iterator(), eventPayload);
            } else {
                eventTarget.write(fieldKey, value, eventPayload);
            }
        }
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    @Override
    public final Set keys() {
        return this.values.keySet();
    }
}
