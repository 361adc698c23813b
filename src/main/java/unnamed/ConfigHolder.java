/*
 * Holds one ConfigData reference, fixed once the constructor assigns it.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigData config;

    public ConfigHolder(ConfigData configData) {
        this.config = configData;
    }
}
