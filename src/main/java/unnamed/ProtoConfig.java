package unnamed;

/** The nested configuration message of a {@link GeneratedConfigMessage}. */
public final class ProtoConfig {
}
