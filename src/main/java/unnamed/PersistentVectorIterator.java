/*
 * List iterator over a persistent vector stored as a trie of full 32-element blocks plus a tail
 * array. It walks the trie through TrieIterator first and then indexes the tail.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {

    public final Object[] tail;
    public final TrieIterator trieIterator;

    public PersistentVectorIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32 to get the trie's element count. For example,
        // size 70 gives 64 in the trie and 6 in the tail, and size 32 gives 0, which leaves all 32
        // elements in the tail.
        int rootSize = (size - 1) & -32;
        // A start position inside the tail puts the trie iterator at its end.
        int trieIndex = index > rootSize ? rootSize : index;
        this.trieIterator = new TrieIterator(root, trieIndex, rootSize, height);
    }
    @Override
    public Object next() {
        if (hasNext()) {
            if (trieIterator.hasNext()) {
                index++;
                return trieIterator.next();
            } else {
                // Past the trie, the index is shifted by the trie size into the tail, e.g. index
                // 66 with 64 trie elements reads tail[2].
                int tailIndex = index++ - trieIterator.size;
                return tail[tailIndex];
            }
        } else {
            Diagnostics.noSuchElement();
            return null;
        }
    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            if (index > trieIterator.size) {
                index--;
                return tail[index - trieIterator.size];
            } else {
                index--;
                return trieIterator.previous();
            }
        } else {
            Diagnostics.noSuchElement();
            return null;
        }
    }
}
