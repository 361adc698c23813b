package unnamed;

/** The configuration of one inference; the prompt-cache logger only checks that there is one. */
public final class InferenceConfig {
}
