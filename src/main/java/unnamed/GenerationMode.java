package unnamed;

/** How a prompt cache's content is produced. */
public enum GenerationMode {
    GENERATION_MODE_REGENERATIVE
}
