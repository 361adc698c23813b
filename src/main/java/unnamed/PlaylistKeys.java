/*
 * Builds 16 storage keys from a hash and reads playlist entries stored under them. The constructor
 * checks the hash against a pattern and derives keys ending in ".0" through ".15". collect looks
 * up each key in a map of byte arrays, splits each value into tokens with parseKeys, and returns
 * the distinct tokens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class PlaylistKeys {
    public final ArrayList<String> keys;

    public PlaylistKeys(String hash) {
        hash.getClass();

        Pattern pattern = Pattern.compile("");
        pattern.getClass();

        // A hash that does not fully match the pattern fails the requirement, and no keys are
        // built.
        if (!pattern.matcher(hash).matches()) {
            Preconditions2.fail("Failed requirement.");
            throw null;
        }

        // until(0, 16) excludes 16, so the indexes run from 0 to 15 and a hash h yields keys
        // ending in h.0 through h.15.
        IntRange range = MathUtils.until(0, 16);
        ArrayList<String> keyList = new ArrayList<>(
                CollectionUtils.defaultCapacity(range, 10)
        );

        Iterator iterator = range.iterator();

        while (true) {
            IntProgressionIterator rangeIterator = (IntProgressionIterator) iterator;
            if (!rangeIterator.hasNext()) {
                break;
            }

            int index = rangeIterator.nextInt();
            String entry = "seeclap.playlist.keys.v1." + hash + "." + index;
            keyList.add(entry);
        }

        this.keys = keyList;
    }

    /**
     * A null array yields the shared empty list; otherwise the bytes are decoded with charset
     * fc1.a, split on the given delimiters, and empty tokens are dropped.
     */
    public static List<String> parseKeys(byte[] bytes) {
        ArrayList list = null;

        if (bytes != null) {
            Iterable tokens = StringUtils.splitBy(new String(bytes, fc1.a), new char[]{});
            ArrayList filtered = new ArrayList<>();

            for (Object element : tokens) {
                String token = (String) element;
                if (token.length() > 0) {
                    filtered.add(token);
                }
            }

            list = filtered;
        }

        if (list == null) {
            return EmptyList.INSTANCE;
        }

        return list;
    }

    public final List<String> collect(Map map) {
        map.getClass();

        ArrayList keyList = this.keys;
        ArrayList collected = new ArrayList<>();

        for (String key : (ArrayList<String>) keyList) {
            // A key absent from the map returns null, which parseKeys turns into no tokens.
            byte[] bytes = (byte[]) map.get(key);
            CollectionUtil.addAll(collected, parseKeys(bytes));
        }

        // toMutableSet drops duplicates while keeping first-seen order, so tokens from key .0 come
        // before new tokens from key .1.
        return CollectionHelpers.toList(CollectionsKt.toMutableSet(collected));
    }

}
