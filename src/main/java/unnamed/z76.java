package unnamed;

/**
 * What one local view changed: a is its target id, b whether the view came from cache only, c the
 * keys it now holds that it did not, d the keys it dropped.
 */
public final class z76 {
    public final int a;
    public final boolean b;
    public final DocumentKeySet c;
    public final DocumentKeySet d;

    public z76(int targetId, boolean fromCache, DocumentKeySet added, DocumentKeySet removed) {
        this.a = targetId;
        this.b = fromCache;
        this.c = added;
        this.d = removed;
    }
}
