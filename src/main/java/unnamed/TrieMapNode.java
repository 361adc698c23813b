package unnamed;

import java.util.Arrays;

/**
 * A node of a hash trie of 32 slots. dataMap marks the slots that hold a key/value pair,
 * nodeMap those that hold a child node; buffer holds the pairs first, in slot order, then the
 * children in reverse slot order. Below the last level (shift over 30) a node holds the pairs of
 * keys whose hashes collide, with both maps empty. Nodes are not changed once made: a change
 * makes a new node.
 */
public final class TrieMapNode {
    public static final TrieMapNode EMPTY = new TrieMapNode(0, 0, new Object[0]);
    private static final int MAX_SHIFT = 30;

    public final int dataMap;
    public final int nodeMap;
    public final Object[] buffer;

    public TrieMapNode(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    /** Whether the slot of mask holds a pair. */
    public boolean hasEntry(int mask) {
        return (this.dataMap & mask) != 0;
    }

    private boolean hasNode(int mask) {
        return (this.nodeMap & mask) != 0;
    }

    /** Where in buffer the key of the slot of mask is. */
    public int entryIndex(int mask) {
        return 2 * Integer.bitCount(this.dataMap & (mask - 1));
    }

    /** Where in buffer the child of the slot of mask is. */
    public int nodeIndex(int mask) {
        return this.buffer.length - 1 - Integer.bitCount(this.nodeMap & (mask - 1));
    }

    public TrieMapNode nodeAt(int index) {
        return (TrieMapNode) this.buffer[index];
    }

    public boolean isEmpty() {
        return this.buffer.length == 0;
    }

    public Object get(int hash, Object key, int shift) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < this.buffer.length; i += 2) {
                if (ObjectEquality.equal(this.buffer[i], key)) {
                    return this.buffer[i + 1];
                }
            }
            return null;
        }
        int mask = 1 << BitOps.indexFor(hash, shift);
        if (hasEntry(mask)) {
            int i = entryIndex(mask);
            return ObjectEquality.equal(this.buffer[i], key) ? this.buffer[i + 1] : null;
        }
        if (hasNode(mask)) {
            return nodeAt(nodeIndex(mask)).get(hash, key, shift + 5);
        }
        return null;
    }

    public boolean containsKey(int hash, Object key, int shift) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < this.buffer.length; i += 2) {
                if (ObjectEquality.equal(this.buffer[i], key)) {
                    return true;
                }
            }
            return false;
        }
        int mask = 1 << BitOps.indexFor(hash, shift);
        if (hasEntry(mask)) {
            return ObjectEquality.equal(this.buffer[entryIndex(mask)], key);
        }
        return hasNode(mask) && nodeAt(nodeIndex(mask)).containsKey(hash, key, shift + 5);
    }

    /** The node with key mapped to value; a new key counts one more in builder's size. */
    public TrieMapNode put(int hash, Object key, Object value, int shift, TrieMapBuilder builder) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < this.buffer.length; i += 2) {
                if (ObjectEquality.equal(this.buffer[i], key)) {
                    return replaceValue(i + 1, value);
                }
            }
            Object[] grown = Arrays.copyOf(this.buffer, this.buffer.length + 2);
            grown[this.buffer.length] = key;
            grown[this.buffer.length + 1] = value;
            builder.size++;
            return new TrieMapNode(0, 0, grown);
        }
        int mask = 1 << BitOps.indexFor(hash, shift);
        if (hasEntry(mask)) {
            int i = entryIndex(mask);
            Object existing = this.buffer[i];
            if (ObjectEquality.equal(existing, key)) {
                return replaceValue(i + 1, value);
            }
            // Two keys in one slot move down into a child node.
            TrieMapNode child = makeNode(existing == null ? 0 : existing.hashCode(), existing, this.buffer[i + 1], hash, key, value, shift + 5);
            builder.size++;
            return entryToNode(mask, i, child);
        }
        if (hasNode(mask)) {
            int ni = nodeIndex(mask);
            TrieMapNode child = nodeAt(ni);
            TrieMapNode changed = child.put(hash, key, value, shift + 5, builder);
            if (changed == child) {
                return this;
            }
            Object[] copy = this.buffer.clone();
            copy[ni] = changed;
            return new TrieMapNode(this.dataMap, this.nodeMap, copy);
        }
        int i = entryIndex(mask);
        Object[] grown = new Object[this.buffer.length + 2];
        System.arraycopy(this.buffer, 0, grown, 0, i);
        grown[i] = key;
        grown[i + 1] = value;
        System.arraycopy(this.buffer, i, grown, i + 2, this.buffer.length - i);
        builder.size++;
        return new TrieMapNode(this.dataMap | mask, this.nodeMap, grown);
    }

    /** The node without key; a removed key counts one less in builder's size. */
    public TrieMapNode remove(int hash, Object key, int shift, TrieMapBuilder builder) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < this.buffer.length; i += 2) {
                if (ObjectEquality.equal(this.buffer[i], key)) {
                    builder.size--;
                    return new TrieMapNode(0, 0, without(i, 2));
                }
            }
            return this;
        }
        int mask = 1 << BitOps.indexFor(hash, shift);
        if (hasEntry(mask)) {
            int i = entryIndex(mask);
            if (!ObjectEquality.equal(this.buffer[i], key)) {
                return this;
            }
            builder.size--;
            return new TrieMapNode(this.dataMap ^ mask, this.nodeMap, without(i, 2));
        }
        if (hasNode(mask)) {
            int ni = nodeIndex(mask);
            TrieMapNode child = nodeAt(ni);
            TrieMapNode changed = child.remove(hash, key, shift + 5, builder);
            if (changed == child) {
                return this;
            }
            if (changed.isEmpty()) {
                return new TrieMapNode(this.dataMap, this.nodeMap ^ mask, without(ni, 1));
            }
            Object[] copy = this.buffer.clone();
            copy[ni] = changed;
            return new TrieMapNode(this.dataMap, this.nodeMap, copy);
        }
        return this;
    }

    private TrieMapNode replaceValue(int valueIndex, Object value) {
        if (this.buffer[valueIndex] == value) {
            return this;
        }
        Object[] copy = this.buffer.clone();
        copy[valueIndex] = value;
        return new TrieMapNode(this.dataMap, this.nodeMap, copy);
    }

    private Object[] without(int index, int count) {
        Object[] shrunk = new Object[this.buffer.length - count];
        System.arraycopy(this.buffer, 0, shrunk, 0, index);
        System.arraycopy(this.buffer, index + count, shrunk, index, this.buffer.length - index - count);
        return shrunk;
    }

    /** Replaces the pair at entry index i of the slot of mask with child. */
    private TrieMapNode entryToNode(int mask, int i, TrieMapNode child) {
        Object[] pairsRemoved = without(i, 2);
        int newNodeMap = this.nodeMap | mask;
        // Children sit at the end in reverse slot order: the new one goes before the children of
        // lower slots, as nodeIndex finds it.
        int childrenBelow = Integer.bitCount(this.nodeMap & (mask - 1));
        int at = pairsRemoved.length - childrenBelow;
        Object[] grown = new Object[pairsRemoved.length + 1];
        System.arraycopy(pairsRemoved, 0, grown, 0, at);
        grown[at] = child;
        System.arraycopy(pairsRemoved, at, grown, at + 1, pairsRemoved.length - at);
        return new TrieMapNode(this.dataMap ^ mask, newNodeMap, grown);
    }

    private static TrieMapNode makeNode(int hash1, Object key1, Object value1, int hash2, Object key2, Object value2, int shift) {
        if (shift > MAX_SHIFT) {
            return new TrieMapNode(0, 0, new Object[] {key1, value1, key2, value2});
        }
        int index1 = BitOps.indexFor(hash1, shift);
        int index2 = BitOps.indexFor(hash2, shift);
        if (index1 != index2) {
            Object[] pairs = index1 < index2
                    ? new Object[] {key1, value1, key2, value2}
                    : new Object[] {key2, value2, key1, value1};
            return new TrieMapNode((1 << index1) | (1 << index2), 0, pairs);
        }
        TrieMapNode child = makeNode(hash1, key1, value1, hash2, key2, value2, shift + 5);
        return new TrieMapNode(0, 1 << index1, new Object[] {child});
    }
}
