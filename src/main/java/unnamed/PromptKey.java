package unnamed;

/** The key a prompt is cached under. */
public final class PromptKey {
    public final String value;

    public PromptKey(String value) {
        this.value = value;
    }
}
