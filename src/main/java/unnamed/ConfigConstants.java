/*
 * Holds ConfigValue.STANDARD as the shared default ConfigValue.
 */
package unnamed;

public interface ConfigConstants {
    ConfigValue DEFAULT = ConfigValue.STANDARD;
}
