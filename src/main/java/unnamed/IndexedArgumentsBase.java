package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the keys of a hash trie depth first. path holds one {@link PathEntry} for each level
 * (seven trie levels and the level of colliding keys), pathLastIndex the level of the next key,
 * and hasNext whether there is one.
 */
public abstract class IndexedArgumentsBase implements Iterator<Object> {
    private static final int TRIE_MAX_HEIGHT = 7;

    public final PathEntry[] path;
    public int pathLastIndex;
    public boolean hasNext = true;

    public IndexedArgumentsBase(TrieMapNode root, PathEntry[] path) {
        this.path = path;
        path[0].insertEntry(root.buffer, 2 * Integer.bitCount(root.dataMap), 0);
        this.pathLastIndex = 0;
        ensureNextEntryIsReady();
    }

    /** The level at or below pathIndex that has the next key, or -1 when its subtree has none. */
    private int moveToNextNodeWithData(int pathIndex) {
        PathEntry entry = this.path[pathIndex];
        if (entry.hasNextKey()) {
            return pathIndex;
        }
        if (entry.hasNextNode()) {
            TrieMapNode node = entry.currentNode();
            if (pathIndex == TRIE_MAX_HEIGHT - 1) {
                this.path[pathIndex + 1].insertEntry(node.buffer, node.buffer.length, 0);
            } else {
                this.path[pathIndex + 1].insertEntry(node.buffer, 2 * Integer.bitCount(node.dataMap), 0);
            }
            return moveToNextNodeWithData(pathIndex + 1);
        }
        return -1;
    }

    private void ensureNextEntryIsReady() {
        if (this.path[this.pathLastIndex].hasNextKey()) {
            return;
        }
        for (int i = this.pathLastIndex; i >= 0; i--) {
            int result = moveToNextNodeWithData(i);
            if (result == -1 && this.path[i].hasNextNode()) {
                this.path[i].moveToNextNode();
                result = moveToNextNodeWithData(i);
            }
            if (result != -1) {
                this.pathLastIndex = result;
                return;
            }
            if (i > 0) {
                this.path[i - 1].moveToNextNode();
            }
            this.path[i].insertEntry(TrieMapNode.EMPTY.buffer, 0, 0);
        }
        this.hasNext = false;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Object next() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        Object key = this.path[this.pathLastIndex].nextKey();
        ensureNextEntryIsReady();
        return key;
    }
}
