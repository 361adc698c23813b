package unnamed;

/**
 * Walks the leaves of a persistent vector's trie, of the given height, from position index; size
 * counts the elements the trie holds. The walk itself is Compose runtime's copy of the immutable
 * collections' trie iterator.
 */
public final class TrieIterator extends IndexedListIterator {
    private final androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.TrieIterator walk;

    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.walk = new androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.TrieIterator(root, index, size, height);
    }

    @Override
    public Object next() {
        Object element = walk.next();
        index = walk.getIndex();
        return element;
    }

    @Override
    public Object previous() {
        Object element = walk.previous();
        index = walk.getIndex();
        return element;
    }
}
