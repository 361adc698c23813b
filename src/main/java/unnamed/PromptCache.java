package unnamed;

/**
 * Caches one prompt: entry is the entry last made for it. On the legacy flow the prompt's own text
 * is its key.
 */
public final class PromptCache {
    public final String prompt;
    public volatile CachedPrompt entry;

    public PromptCache(String prompt) {
        this.prompt = prompt;
    }

    public PromptKey legacyKey() {
        return new PromptKey(prompt);
    }
}
