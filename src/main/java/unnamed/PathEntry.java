package unnamed;

/**
 * One level of an iteration through a hash trie: the buffer of the node at that level, how many
 * of its slots are key/value pairs (dataSize; the child nodes follow them) and the slot the
 * iteration is at.
 */
public final class PathEntry {
    public Object[] buffer = new Object[0];
    public int dataSize;
    public int index;

    /** Starts this level at slot index of buffer, whose first dataSize slots hold pairs. */
    public void insertEntry(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public boolean hasNextKey() {
        return this.index < this.dataSize;
    }

    /** The key at the current slot; moves on to the next pair. */
    public Object nextKey() {
        Object key = this.buffer[this.index];
        this.index += 2;
        return key;
    }

    public boolean hasNextNode() {
        return this.index >= this.dataSize && this.index < this.buffer.length;
    }

    public TrieMapNode currentNode() {
        return (TrieMapNode) this.buffer[this.index];
    }

    public void moveToNextNode() {
        this.index++;
    }
}
