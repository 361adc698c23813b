package unnamed;

/**
 * Thrown right after a call that never returns normally; reaching it means that call returned.
 * site tells the places apart.
 */
public final class UnreachableException extends IllegalStateException {
    public final int site;

    public UnreachableException(int site) {
        super("A call that never returns returned (site " + site + ")");
        this.site = site;
    }
}
