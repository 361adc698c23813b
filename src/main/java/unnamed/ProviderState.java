package unnamed;

/** Whether a buffer provider hands out buffers (ACTIVE) or refuses them for now (INACTIVE). */
public enum ProviderState {
    ACTIVE,
    INACTIVE
}
