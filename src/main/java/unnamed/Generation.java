package unnamed;

/**
 * Entry point of the on-device generative model (ML Kit GenAI's Generation.getClient()). This build
 * holds no on-device model service, so the client it gives finds the feature unavailable.
 */
public final class Generation {

    private Generation() {
    }

    public static cel getClient() {
        return new cel(cel.UNAVAILABLE);
    }
}
