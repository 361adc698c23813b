package unnamed;

/** Where a config's values come from; MultiRoleHandler's config holder starts empty whatever it is. */
public interface ConfigSource {
}
