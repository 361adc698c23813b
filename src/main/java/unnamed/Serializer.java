package unnamed;

/**
 * The options value of an API that takes no options: it carries nothing, and the one shared
 * instance is {@link Defaults#DEFAULT}.
 */
public final class Serializer implements Defaults {
    Serializer() {
    }
}
