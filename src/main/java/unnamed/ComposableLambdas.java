package unnamed;

/** Composable content kept across passes of a composition. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * The content kept at the current place of composer under key, made the first time and given
     * block on later passes.
     */
    public static ComposableBody create(int key, Content block, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            ComposableBody body = new ComposableBody(key, block);
            composer.updateRememberedValue(body);
            return body;
        }
        ComposableBody body = (ComposableBody) remembered;
        body.update(block);
        return body;
    }
}
