/*
 * Constructs a PersistentHashMapBaseIterator over a TrieNode and an array of TrieNodeBaseIterator,
 * adding no behavior of its own; all iteration comes from the superclass.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class IndexedArguments extends PersistentHashMapBaseIterator {
    public IndexedArguments(TrieNode expression, TrieNodeBaseIterator[] args) {
        super(expression, args);
    }
}
