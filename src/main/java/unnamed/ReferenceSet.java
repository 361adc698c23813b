package unnamed;

/**
 * The documents each local view holds, as {@link gw2} references kept twice: added and removed
 * are both updated on every change, so either set answers whether a reference is held.
 */
public final class ReferenceSet {
    public DocumentKeySet added = new DocumentKeySet();
    public DocumentKeySet removed = new DocumentKeySet();
}
