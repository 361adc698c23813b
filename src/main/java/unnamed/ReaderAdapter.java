package unnamed;

/**
 * Adds no state or behavior of its own; the source is only passed to ViewHolderBase.
 */
public final class ReaderAdapter extends ViewHolderBase {
    public ReaderAdapter(ViewHolderSource source) {
        super(source);
    }
}
