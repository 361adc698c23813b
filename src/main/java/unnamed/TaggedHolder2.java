/*
 * Holds one of several unrelated states, chosen by kind and kept in the shared payload, flag and
 * count fields. As an animation listener (kind 1) it shows an action bar context view on start
 * and, unless cancelled, sets the view's final visibility on end. With kind 5 it collects JSON
 * object samples, and buildSummaryJson turns them into a size-capped JSON summary of field paths
 * and value types through the recursive collectFieldTypes walk. Kind 3 describes call options and
 * retry attempts in toString; kind 4 only stores a color value, count and flag.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder2 implements AnimationEvents {
    public static final int[] BIT_FLAGS = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048};
    public final int kind;
    /**
     * Its type follows kind: a JSONObject sample list for 5, an ActionBarContextView for 1,
     * CallSettings for 3 and a ColorValue for 4.
     */
    public Object payload;
    /**
     * Means truncated for kind 5, cancelled for kind 1 and transparent retry for kind 3.
     */
    public boolean flag;
    public int count;

    /**
     * Records the JSON type of {@code value} under {@code path} and walks into arrays (up to four
     * evenly spread samples) and objects, marking the holder as truncated when a limit is hit.
     */
    public static final void collectFieldTypes(IntCounter counter, TaggedHolder2 holder, TreeMap fieldTypes, Object value, String path, int depth) {
        // Per-sample limits are at most 128 visited values (counter is reset for each sample),
        // depth 8 and a path length of 160. Breaking any of them sets the truncated flag and
        // records nothing.
        if (++counter.value <= 128 && depth <= 8 && path.length() <= 160) {
            String type = value != null && !value.equals(JSONObject.NULL)
                    ? value instanceof Boolean ? "boolean"
                    : value instanceof Number ? "number"
                    : value instanceof String ? "string" : value instanceof JSONArray ? "array" : "object" : "null";
            // Once 64 distinct paths exist, new paths are dropped and flagged, while paths already
            // known still gain types.
            if (!fieldTypes.containsKey(path) && fieldTypes.size() >= 64) {
                holder.flag = true;
                return;
            }
            Object types = fieldTypes.get(path);
            if (types == null) {
                types = new TreeSet<>();
                fieldTypes.put(path, types);
            }
            ((TreeSet) types).add(type);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                if (array.length() > 0) {
                    // Splits the array into up to four even buckets and recurses on one random
                    // element from each. For example, length 10 gives bounds 0-2, 2-5, 5-7 and
                    // 7-10. An empty array records only its own type.
                    int samples = Math.min(4, array.length());
                    int index = 0;
                    while (index < samples) {
                        int start = array.length() * index / samples;
                        index++;
                        int end = array.length() * index / samples;
                        collectFieldTypes(counter, holder, fieldTypes, array.opt(Randoms.DEFAULT.nextInt(start, end)), path.concat("/*"), depth + 1);
                    }
                    return;
                }
            }
            if (value instanceof JSONObject) {
                // Keys below these paths are arbitrary ids, so they are sampled and folded into "*".
                boolean wildcard = Texts.endsWith(path, "/episodes", false) || Texts.endsWith(path, "/links", false);
                JSONObject object = (JSONObject) value;
                Iterator<String> keyIterator = object.keys();
                IteratorAdapter adapter = new IteratorAdapter(keyIterator, 4);
                IteratorSequence sequence = new IteratorSequence(adapter);
                List keys = MathUtils2.sorted(SequenceUtils.toList((Object) sequence instanceof ConstrainableSequence
                        ? ((ConstrainableSequence) (Object) sequence).take()
                        : new OnceOnlySequence(sequence)));
                // More than 64 keys only marks truncation; the walk still continues over the keys
                // taken.
                if (object.length() > 64) {
                    holder.flag = true;
                }
                // Keeps four spread keys, at index size*p/4 for each position p of the range. For
                // example, 10 keys give indexes 0, 2, 5 and 7.
                if (wildcard && keys.size() > 4) {
                    IntInterval range = Ranges.until(0, 4);
                    ArrayList sampled = new ArrayList<>(CollectionHelpers.sizeOrDefault(range, 10));
                    Iterator rangeIterator = range.iterator();
                    while (true) {
                        IntIntervalIterator cursor = (IntIntervalIterator) rangeIterator;
                        if (!cursor.hasNext) {
                            break;
                        }
                        int position = cursor.nextInt();
                        sampled.add((String) keys.get(keys.size() * position / 4));
                    }
                    keys = sampled;
                }
                for (String key : (List<String>) keys) {
                    // The shared counter grows inside each child walk, so the budget is rechecked
                    // before every key.
                    if (counter.value >= 128) {
                        holder.flag = true;
                        return;
                    }
                    String name;
                    if (wildcard) {
                        name = "*";
                    } else if (key.length() == 0 || key.length() > 64) {
                        name = "unknown_field";
                    } else {
                        // Letters and '_' anywhere; digits, '-' and '.' only after the first character.
                        name = key;
                        for (int i = 0; i < key.length(); i++) {
                            char ch = key.charAt(i);
                            boolean letter = ('A' <= ch && ch <= 'Z') || ('a' <= ch && ch <= 'z') || ch == '_';
                            boolean inner = i > 0 && (('0' <= ch && ch <= '9') || ch == '-' || ch == '.');
                            if (!letter && !inner) {
                                name = "unknown_field";
                                break;
                            }
                        }
                    }
                    // Children of the root path get "/name" rather than "/_root/name"; for
                    // example, key id under the root becomes "/id".
                    String childPath = path.equals("/_root") ? "/".concat(name) : StringConcat.concat3(path, "/", name);
                    Object child = object.opt(key);
                    // Contents under rejected keys are replaced by empty containers, so only the
                    // container's own type is recorded.
                    if (name.equals("unknown_field")) {
                        if (child instanceof JSONArray) {
                            child = new JSONArray();
                        } else if (child instanceof JSONObject) {
                            child = new JSONObject();
                        }
                    }
                    collectFieldTypes(counter, holder, fieldTypes, child, childPath, depth + 1);
                }
            }
            return;
        }
        holder.flag = true;
    }

    @Override
    public void onCancel() {
        // Cancelling makes onEnd skip the final visibility change.
        this.flag = true;
    }

    @Override
    public void onStart() {
        // Clearing flag after showing the view lets a new run apply its end visibility even after
        // an earlier cancel.
        ActionBarVisibility.showForAnimation((ActionBarContextView) this.payload);
        this.flag = false;
    }

    @Override
    public void onEnd() {
        // count holds the visibility value applied once the animation finishes without being
        // cancelled.
        if (!this.flag) {
            ActionBarContextView actionBarContextView = (ActionBarContextView) this.payload;
            ActionBarVisibility.clearAnimation(actionBarContextView);
            actionBarContextView.setVisibility(this.count);
        }
    }

    public String buildSummaryJson() throws JSONException {
        Pair[] pairs = new Pair[0];
        TreeMap fieldTypes = new TreeMap();
        MapUtils2.putAll(fieldTypes, pairs);
        IntCounter counter = new IntCounter();
        // Payload must be the kind 5 list; any other kind fails this cast.
        ArrayList jsonObjects = (ArrayList) this.payload;
        Iterator sampleIterator = jsonObjects.iterator();
        sampleIterator.getClass();
        while (sampleIterator.hasNext()) {
            Object next = sampleIterator.next();
            next.getClass();
            // The visit budget restarts for each sample, while fieldTypes accumulates across all
            // samples.
            counter.value = 0;
            collectFieldTypes(counter, this, fieldTypes, (JSONObject) next, "/_root", 0);
        }
        int sampleCount = jsonObjects.size();
        // Samples and the truncated flag are consumed here, so the next call summarizes only newly
        // added samples; no samples yields null.
        jsonObjects.clear();
        boolean truncated = this.flag;
        this.flag = false;
        if (sampleCount == 0) {
            return null;
        }
        // Builds {"fields":[[path,[types]]...],"samples":n,"truncated":b}, with paths and types in
        // sorted order. If the result is longer than 4096 characters, it drops the last path, sets
        // truncated and retries, returning null once no paths remain.
        while (true) {
            if (fieldTypes.isEmpty()) {
                return null;
            }
            JSONArray fields = new JSONArray();
            Iterator entryIterator = fieldTypes.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                String path = (String) entry.getKey();
                TreeSet types = (TreeSet) entry.getValue();
                JSONArray field = new JSONArray().put(path);
                types.getClass();
                fields.put(field.put(new JSONArray(MathUtils2.toList((Set) types))));
            }
            String json = new JSONObject().put("fields", fields).put("samples", sampleCount).put("truncated", truncated).toString();
            json.getClass();
            if (json.length() <= 4096) {
                return json;
            }
            fieldTypes.remove(fieldTypes.lastKey());
            truncated = true;
        }
    }

    @Override
    public String toString() {
        // Only kind 3 has a custom description, listing call options, previous attempts and the
        // transparent retry flag.
        switch (this.kind) {
            case 3:
                FieldPrinter printer = FieldPrinters.of(this);
                printer.add((CallSettings) this.payload, "callOptions");
                printer.addText("previousAttempts", String.valueOf(this.count));
                printer.addFlag("isTransparentRetry", this.flag);
                return printer.toString();
            default:
                return super.toString();
        }
    }

    public TaggedHolder2(int kind) {
        this.kind = kind;
        // Kind 2 leaves payload null, kind 5 starts an empty sample list and every other kind gets
        // twelve NaN floats.
        switch (kind) {
            case 2:
                return;
            case 5:
                this.payload = new ArrayList(4);
                return;
            default:
                this.payload = new float[]{Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN};
                return;
        }
    }

    public TaggedHolder2(CallSettings callOptions, int previousAttempts, boolean transparentRetry) {
        this.kind = 3;
        // callOptions must be non-null before it is stored; count and flag carry the attempt
        // number and retry flag that toString prints.
        Checks.checkNotNull(callOptions, "callOptions");
        this.payload = callOptions;
        this.count = previousAttempts;
        this.flag = transparentRetry;
    }

    public TaggedHolder2(ActionBarContextView actionBarContextView) {
        this.kind = 1;
        this.payload = actionBarContextView;
        this.flag = false;
    }

    public TaggedHolder2(ColorValue colorValue, int count, boolean flag) {
        this.kind = 4;
        this.payload = colorValue;
        this.count = count;
        this.flag = flag;
    }
}
