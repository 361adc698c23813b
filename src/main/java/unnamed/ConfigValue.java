package unnamed;

/**
 * The kinds of configuration value; STANDARD is the shared default.
 */
public enum ConfigValue {
    STANDARD
}
