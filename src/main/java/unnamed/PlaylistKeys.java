package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class PlaylistKeys {
    public final ArrayList keys;

    public PlaylistKeys(String hash) {
        hash.getClass();

        Pattern pattern = Pattern.compile("");
        pattern.getClass();

        if (!pattern.matcher(hash).matches()) {
            Preconditions2.illegalArgument("Failed requirement.");
            throw null;
        }

        cc5 range = MathUtils.range(0, 16);
        ArrayList keyList = new ArrayList<>(
                ArrayUtils2.sizeOrDefault(range, 10)
        );

        Iterator iterator = range.iterator();

        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
            if (!rangeIterator.hasNext) {
                break;
            }

            int index = rangeIterator.nextInt();
            String entry = "seeclap.playlist.keys.v1." + hash + "." + index;
            keyList.add(entry);
        }

        this.keys = keyList;
    }

    public static List parseKeys(byte[] bytes) {
        ArrayList list = null;

        if (bytes != null) {
            Iterable tokens = StringUtils.split(new String(bytes, fc1.a), new char[]{});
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
            return b73.a;
        }

        return list;
    }

    public final List collect(Map map) {
        map.getClass();

        ArrayList keyList = this.keys;
        ArrayList collected = new ArrayList<>();

        for (String key : (ArrayList<String>) keyList) {
            byte[] bytes = (byte[]) map.get(key);
            CollectionUtil.addAll(collected, parseKeys(bytes));
        }

        return CollectionUtils.toList(CollectionUtils.toUniqueSet(collected));
    }

}
