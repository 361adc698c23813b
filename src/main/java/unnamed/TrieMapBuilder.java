/*
 * A mutable Map over the immutable TrieMapNode trie: put and remove ask root for a changed node
 * and replace root only when a different node comes back, so a write that changes nothing leaves
 * root and modCount as they are. The node methods raise or lower size themselves as they add or
 * drop a key, so keys reach the trie only through these calls. Iteration copies every pair into a
 * list first, and removing through the iterator goes back through remove. A null key hashes to 0,
 * the same hash TrieMapNode gives a null key when it splits a slot.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map kept in a hash trie of {@link TrieMapNode}s, rooted at root. modCount counts the changes,
 * so iterators can tell when the map changed under them.
 */
public final class TrieMapBuilder extends AbstractMap<Object, Object> {
    public TrieMapNode root = TrieMapNode.EMPTY;
    public int modCount;
    int size;

    private static int hash(Object key) {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean containsKey(Object key) {
        return this.root.containsKey(hash(key), key, 0);
    }

    @Override
    public Object get(Object key) {
        return this.root.get(hash(key), key, 0);
    }

    @Override
    public Object put(Object key, Object value) {
        // Read first so the old value can be returned; it is null both for an absent key and for a
        // key mapped to null.
        Object previous = get(key);
        TrieMapNode changed = this.root.put(hash(key), key, value, 0, this);
        // replaceValue hands back the same node when the very same value object is stored again,
        // so such a put counts no change.
        if (changed != this.root) {
            this.root = changed;
            this.modCount++;
        }
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = get(key);
        TrieMapNode changed = this.root.remove(hash(key), key, 0, this);
        if (changed != this.root) {
            this.root = changed;
            this.modCount++;
        }
        return previous;
    }

    @Override
    public void clear() {
        this.root = TrieMapNode.EMPTY;
        // Dropping the root removes no pairs through the nodes, so size has to be reset here by
        // hand.
        this.size = 0;
        this.modCount++;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public int size() {
                return TrieMapBuilder.this.size;
            }

            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                // The entries are gathered once, so changes made to the map after this call are
                // not seen; they are immutable entries, so setValue on them throws.
                List<Map.Entry<Object, Object>> entries = new ArrayList<>(TrieMapBuilder.this.size);
                collect(TrieMapBuilder.this.root, entries);
                Iterator<Map.Entry<Object, Object>> snapshot = entries.iterator();
                return new Iterator<Map.Entry<Object, Object>>() {
                    private Map.Entry<Object, Object> last;

                    @Override
                    public boolean hasNext() {
                        return snapshot.hasNext();
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        this.last = snapshot.next();
                        return this.last;
                    }

                    @Override
                    public void remove() {
                        // Without a preceding next, or on a second remove for the same entry, this
                        // throws, as the Iterator contract asks.
                        if (this.last == null) {
                            throw new IllegalStateException();
                        }
                        TrieMapBuilder.this.remove(this.last.getKey());
                        this.last = null;
                    }
                };
            }
        };
    }

    private static void collect(TrieMapNode node, List<Map.Entry<Object, Object>> entries) {
        Object[] buffer = node.buffer;
        // A node with both maps empty is either EMPTY or a collision node, whose whole buffer is
        // pairs; otherwise the pairs come first. For example, three bits in dataMap give pairs =
        // 6, so indices 0 to 5 are pairs and the rest are child nodes.
        int pairs = node.dataMap == 0 && node.nodeMap == 0 ? buffer.length : 2 * Integer.bitCount(node.dataMap);
        for (int i = 0; i < pairs; i += 2) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(buffer[i], buffer[i + 1]));
        }
        for (int i = pairs; i < buffer.length; i++) {
            collect((TrieMapNode) buffer[i], entries);
        }
    }
}
