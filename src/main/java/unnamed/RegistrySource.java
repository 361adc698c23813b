package unnamed;

/** Gives the settings registry it works with. */
public interface RegistrySource {
    SettingsRegistry registry();
}
