package unnamed;

/**
 * Content kept in a composition's slots under a key: composing it composes its current block in a
 * group of that key. The block is replaced when the caller composes again with a new one.
 */
public final class ComposableBody implements Content {
    public final int key;
    private Content block;

    public ComposableBody(int key, Content block) {
        this.key = key;
        this.block = block;
    }

    public void update(Content block) {
        this.block = block;
    }

    @Override
    public void invoke(UiComposer composer, int changed) {
        composer.startReplaceGroup(key);
        block.invoke(composer, changed);
        composer.end(false);
    }
}
