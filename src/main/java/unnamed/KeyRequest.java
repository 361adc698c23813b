package unnamed;

/** A key that wraps data keys made from a template (params) with its own key bytes (keyValue). */
public final class KeyRequest implements KeyMessage {
    public final KeyTemplateParams params;
    public final SecretBytes keyValue;

    public KeyRequest(KeyTemplateParams params, SecretBytes keyValue) {
        this.params = params;
        this.keyValue = keyValue;
    }
}
