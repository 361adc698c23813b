package unnamed;

/**
 * The context a chain's stages run in: the chain itself, and through it the source whose
 * documents they see.
 */
public final class EmptyJournalSupplier {
    public final ProcessorChain chain;

    public EmptyJournalSupplier(ProcessorChain chain) {
        this.chain = chain;
    }
}
