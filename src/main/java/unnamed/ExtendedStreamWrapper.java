package unnamed;

/**
 * Adds nothing to ViewHolderBase beyond being a distinct type.
 */
public final class ExtendedStreamWrapper extends ViewHolderBase {
    public ExtendedStreamWrapper( 
            ViewHolderSource source) {
        super(source);
    }
}
