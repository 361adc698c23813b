/*
 * Iterates the keys of a TrieMapBuilder along the PathEntry levels kept by IndexedArgumentsBase,
 * and supports remove during iteration. next checks the builder's modCount against the iterator's
 * copy and records the key it returns. remove deletes that key through the builder and, when keys
 * remain, rebuilds the path from the new root down to the key that was next, then takes the
 * builder's new modCount.
 */
package unnamed;

public class PersistentMapIterator extends IndexedArgumentsBase {
    public Object lastIteratedKey;
    public final TrieMapBuilder map;
    public int modCount;
    public boolean nextWasInvoked;

    public PersistentMapIterator(TrieMapBuilder builder, PathEntry[] pathEntries) {
        super(builder.root, pathEntries);
        this.map = builder;
        this.modCount = builder.modCount;
    }

    // Rebuilds the iteration path from the given node down to the key.
    public final void insert(int keyHash, TrieMapNode node, Object key, int pathIndex) {
        // Each trie level uses 5 hash bits; past shift 30 the node is treated as a collision node
        // whose buffer is scanned in key/value pairs, index += 2, until the key is found.
        int shift = pathIndex * 5;
        PathEntry[] entries = path;
        if (shift > 30) {
            PathEntry pathEntry = entries[pathIndex];
            Object[] nodeBuffer = node.buffer;
            pathEntry.insertEntry(nodeBuffer, nodeBuffer.length, 0);
            while (true) {
                PathEntry current = entries[pathIndex];
                if (ObjectEquality.equal(current.buffer[current.index], key)) {
                    break;
                }
                entries[pathIndex].index += 2;
            }
            pathLastIndex = pathIndex;
            return;
        }
        // When the hash fragment's bit is not a data entry, the key sits under a child node: the
        // level is set at the child's slot, after the bitCount(dataMap)*2 data cells, and the
        // descent goes one level deeper.
        int mask = 1 << BitOps.indexFor(keyHash, shift);
        if (!node.hasEntry(mask)) {
            int nodeIndex = node.nodeIndex(mask);
            TrieMapNode child = node.nodeAt(nodeIndex);
            entries[pathIndex].insertEntry(node.buffer, Integer.bitCount(node.dataMap) * 2, nodeIndex);
            insert(keyHash, child, key, pathIndex + 1);
        } else {
            int entryIndex = node.entryIndex(mask);
            entries[pathIndex].insertEntry(node.buffer, Integer.bitCount(node.dataMap) * 2, entryIndex);
            pathLastIndex = pathIndex;
        }
    }

    @Override
    public final Object next() {
        if (this.map.modCount == this.modCount) {
            if (hasNext) {
                PathEntry pathEntry = path[pathLastIndex];
                this.lastIteratedKey = pathEntry.buffer[pathEntry.index];
                this.nextWasInvoked = true;
                return super.next();
            }
            EntitlementFailure.fail();
            return null;
        }
        ModificationFailure.fail();
        return null;
    }

    @Override
    public final void remove() {
        if (this.nextWasInvoked) {
            boolean hasNext = this.hasNext;
            TrieMapBuilder map = this.map;
            if (hasNext) {
                if (!hasNext) {
                    EntitlementFailure.fail();
                    return;
                }
                PathEntry pathEntry = path[pathLastIndex];
                Object key = pathEntry.buffer[pathEntry.index];
                Object lastKey = this.lastIteratedKey;
                MapCasts.asMutableMap(map).remove(lastKey);
                // The key read before removal is the one that would have come next; locating it
                // again from the changed root lets iteration continue where it stopped.
                insert(key != null ? key.hashCode() : 0, map.root, key, 0);
            } else {
                Object lastKey = this.lastIteratedKey;
                MapCasts.asMutableMap(map).remove(lastKey);
            }
            this.lastIteratedKey = null;
            this.nextWasInvoked = false;
            this.modCount = map.modCount;
            return;
        }
        RemoveFailure.fail();
    }
}
