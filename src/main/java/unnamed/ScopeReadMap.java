package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;

/**
 * Which values each observed scope read, and which scopes read each value. currentScope,
 * currentToken and currentReads describe the scope being observed now (currentReads is that
 * scope's entry in scopeToReads, made on its first read).
 */
public final class ScopeReadMap {
    public Object currentScope;
    public int currentToken = -1;
    public MutableObjectIntMap currentReads;
    public final MutableScatterMap scopeToReads = new MutableScatterMap();
    public final MutableScatterMap valueToScopes = new MutableScatterMap();

    /**
     * Records that scope read value during the observation numbered token. A value read for the
     * first time by the scope also lists the scope among the value's readers.
     */
    public void recordRead(Object value, int token, Object scope, MutableObjectIntMap reads) {
        int previousToken = reads.put(value, token, -1);
        if (previousToken == -1) {
            MutableScatterSet scopes = (MutableScatterSet) valueToScopes.get(value);
            if (scopes == null) {
                scopes = new MutableScatterSet();
                valueToScopes.set(value, scopes);
            }
            scopes.add(scope);
        }
    }
}
