package unnamed;

/** Supplies the current value of one configuration flag. */
public interface ConfigValueSource {
    Object getConfig();
}
