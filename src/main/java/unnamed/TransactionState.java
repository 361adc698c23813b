package unnamed;

import java.util.HashMap;

/** The versions a transaction has read, by document key. */
public final class TransactionState {
    public final HashMap<DocumentKey, SnapshotVersion> versions = new HashMap<>();
}
