package unnamed;

import androidx.collection.MutableObjectIntMap;

/** The alignment-line positions a lookahead pass cached, by line. */
public final class LookaheadCache {
    public final MutableObjectIntMap<Object> positions = new MutableObjectIntMap<>(6);
}
